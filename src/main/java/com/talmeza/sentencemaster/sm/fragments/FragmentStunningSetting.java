/*
 * A fragment that only inflates the fragment_stunning_setting layout and returns it, with no logic
 * of its own.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;

public class FragmentStunningSetting extends Fragment {

    /**
     * Holds the inflated root view; nothing else in the class reads it.
     */
    private View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout=inflater.inflate(R.layout.fragment_stunning_setting,container,false);
        return layout;
    }
}
