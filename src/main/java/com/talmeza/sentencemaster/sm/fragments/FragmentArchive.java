package com.talmeza.sentencemaster.sm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.TestHelper;

import java.util.ArrayList;

/**
 * Past test results: every group whose test has a stored result (TestHelper), with its stars,
 * comment and "correct/total date" line. A reset group has no date and is left out.
 */
public class FragmentArchive extends Fragment {

    private View layout;

    public static FragmentArchive newInstance() {
        return new FragmentArchive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_archive, container, false);

        // The test ids are the group names the practice list uses.
        ArrayList<String> testIds = new ArrayList<>();
        for (String group : GroupHelper.getGroupNamesWithOutAll("##group ")) {
            // An empty date marks a group with no stored result, so that group gets no row.
            if (!TestHelper.getDateAsString(getActivity(), group).isEmpty()) {
                testIds.add(group);
            }
        }

        // The empty text shows only when no group has a result. Otherwise it is gone and takes no
        // space.
        layout.findViewById(R.id.tvEmpty).setVisibility(testIds.isEmpty() ? View.VISIBLE : View.GONE);
        ((ListView) layout.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.fragment_archive_item, R.id.tv, testIds) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may hand back a recycled row with the group name filled into
                // R.id.tv. The stars and sub-info are therefore set again on every bind to replace
                // what that row showed before.
                View view = super.getView(position, convertView, parent);
                String testId = getItem(position);
                TestHelper.setUpStarViews(getContext(), testId, view);
                TestHelper.setUpTestResultSubInfoText(getContext(), testId, view);
                return view;
            }
        });

        return layout;
    }
}
