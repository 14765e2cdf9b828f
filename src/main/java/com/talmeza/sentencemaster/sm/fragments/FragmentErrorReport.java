/*
 * Shows ErrorRecordHelper's answer records with a three-way filter. Each filter button sets the
 * showing field and calls iniList. iniList recolours the buttons, fetches either all records or
 * those matching the chosen correct state, sorts them by timeStamp descending and rebuilds the
 * adapter. Delete all asks for confirmation and rebuilds the list only once
 * ErrorRecordHelper.deleteAll reports back through its listener. The showing field is the only
 * state kept between calls, and it starts at SHOW_ALL for each new instance.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ErrorRecordHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The answers recorded by ErrorRecordHelper during practice, newest first: all of them, only the
 * wrong ones or only the right ones; they can all be deleted.
 */
public class FragmentErrorReport extends Fragment {

    /**
     * Filter codes held in showing. Only SHOW_CORRECT maps to true in the correct-state query.
     */
    private static final int SHOW_ALL = 0;
    private static final int SHOW_INCORRECT = 1;
    private static final int SHOW_CORRECT = 2;

    private View layout;
    private int showing = SHOW_ALL;

    public static FragmentErrorReport newInstance() {
        return new FragmentErrorReport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_error_report, container, false);

        iniFilter(R.id.tvAll, SHOW_ALL);
        iniFilter(R.id.tvIncorrect, SHOW_INCORRECT);
        iniFilter(R.id.tvCorrect, SHOW_CORRECT);

        layout.findViewById(R.id.tvDeleteAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Delete all answer records?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list is rebuilt inside the callback rather than right after
                                // the call, so it reads the records once deleteAll has finished;
                                // the callback's boolean is not used.
                                ErrorRecordHelper.deleteAll(getActivity(), new CustomActionListener() {
                                    @Override
                                    public void action(boolean boo) {
                                        iniList();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });

        iniList();
        return layout;
    }

    /**
     * Called by ActivityFragmentContainer on back: closes the screen.
     */
    public void onBackPress() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.drop_style_abc_fade_in, R.anim.drop_style_abc_fade_out);
    }

    /**
     * Each button captures its own filter value, so a click only swaps the mode and rebuilds the
     * list.
     */
    private void iniFilter(int id, final int filter) {
        layout.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showing = filter;
                iniList();
            }
        });
    }

    private void iniList() {
        // The active filter is drawn in the brand colour and the other two in the dark colour.
        int selected = getResources().getColor(R.color.brandColor);
        int normal = getResources().getColor(R.color.dark);
        ((TextView) layout.findViewById(R.id.tvAll)).setTextColor(showing == SHOW_ALL ? selected : normal);
        ((TextView) layout.findViewById(R.id.tvIncorrect)).setTextColor(showing == SHOW_INCORRECT ? selected : normal);
        ((TextView) layout.findViewById(R.id.tvCorrect)).setTextColor(showing == SHOW_CORRECT ? selected : normal);

        // SHOW_INCORRECT passes false and SHOW_CORRECT passes true; the null second argument is
        // passed unchanged to both queries.
        ArrayList<AnswerRecordModal> records = showing == SHOW_ALL
                ? ErrorRecordHelper.getAnswerRecordModals(getActivity(), null)
                : ErrorRecordHelper.getAnswerRecordModalsByCorrectState(getActivity(), null, showing == SHOW_CORRECT);
        // The stored list is not kept in date order.
        Collections.sort(records, new Comparator<AnswerRecordModal>() {
            @Override
            public int compare(AnswerRecordModal o1, AnswerRecordModal o2) {
                // The arguments are reversed to put the newest first; e.g. with stamps 100 and
                // 250, Long.compare(250, 100) is positive, so the 250 record comes first.
                // Long.compare avoids the overflow that subtracting and casting to int could hit.
                return Long.compare(o2.timeStamp, o1.timeStamp);
            }
        });

        layout.findViewById(R.id.tvEmpty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        ((ListView) layout.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<AnswerRecordModal>(getActivity(), R.layout.fragment_error_report_item, R.id.tv, records) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row text is set from getContent, replacing the toString text the base
                // adapter puts into R.id.tv.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.tv)).setText(getItem(position).getContent(getContext()));
                return view;
            }
        });
    }
}
