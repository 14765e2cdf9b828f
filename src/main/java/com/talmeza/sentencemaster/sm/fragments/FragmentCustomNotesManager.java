/*
 * Lists every sentence, visible or hidden, for which checkSentenceHasCustomNoted is true, and lets
 * the user rewrite or clear its note through DefinitionHelper.setCreatedDef. onCreateView builds
 * the list at once, or, when ContentHelper.sentences is still null, first parses the data on a
 * background AsyncTask and builds the list in onPostExecute. The edit and delete dialogs both
 * write through setCreatedDef keyed by tempSentenceIDForUse and then call iniList, which rebuilds
 * the whole list. As a result, the rows are re-read from the stored notes after every change.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's custom notes (DefinitionHelper, one per sentence id): every sentence that has one,
 * with its note, to edit or delete.
 */
public class FragmentCustomNotesManager extends Fragment {

    private View layout;

    public static FragmentCustomNotesManager newInstance() {
        return new FragmentCustomNotesManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_custom_notes_manager, container, false);

        // The sentences are parsed here only when the app has not loaded them yet.
        if (ContentHelper.sentences == null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // iniList reads ContentHelper.sentences straight after this task ends, so this
                    // call is what must fill it.
                    new ContentHelper().prepareData(layout.getContext(), true, null);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // The task can finish after the user has left this screen; without this check
                    // iniList would run while getActivity() returns null.
                    if (isAdded()) {
                        iniList();
                    }
                }
            }.execute();
        } else {
            iniList();
        }

        return layout;
    }

    /**
     * Precondition: ContentHelper.sentences is non-null, since Arrays.asList is given it directly.
     * Both lists are scanned in full on every call.
     */
    private void iniList() {
        // Hidden sentences keep their notes too.
        ArrayList<Sentence> all = new ArrayList<>(Arrays.asList(ContentHelper.sentences));
        // Hidden sentences are appended after the visible ones, so noted hidden sentences are
        // listed last, in their stored order.
        all.addAll(ContentHelper.hiddenSentences);
        ArrayList<Sentence> noted = new ArrayList<>();
        for (Sentence sentence : all) {
            if (sentence.checkSentenceHasCustomNoted(getActivity())) {
                noted.add(sentence);
            }
        }

        layout.findViewById(R.id.tvEmpty).setVisibility(noted.isEmpty() ? View.VISIBLE : View.GONE);
        ((ListView) layout.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<Sentence>(getActivity(), R.layout.fragment_custom_notes_manager_item, R.id.tvSentence, noted) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Final because both click listeners below capture it.
                final Sentence sentence = getItem(position);
                ((TextView) view.findViewById(R.id.tvSentence)).setText(sentence.getSentence(getContext()));
                ((TextView) view.findViewById(R.id.tvNote)).setText(sentence.getCustomNote(getContext()));
                // The listeners are set again on every getView call because rows are recycled; a
                // reused row must act on its new sentence, not the one it showed before.
                view.findViewById(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionEdit(sentence);
                    }
                });
                view.findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionDelete(sentence);
                    }
                });
                return view;
            }
        });
    }

    private void actionEdit(final Sentence sentence) {
        // The box starts with the current note. The saved text is stored as typed, without
        // trimming.
        final EditText editText = new EditText(getActivity());
        editText.setText(sentence.getCustomNote(getActivity()));
        new AlertDialog.Builder(getActivity())
                .setTitle(sentence.getSentence(getActivity()))
                .setView(editText)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DefinitionHelper.setCreatedDef(getActivity(), "" + sentence.tempSentenceIDForUse, editText.getText().toString());
                        iniList();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void actionDelete(final Sentence sentence) {
        new AlertDialog.Builder(getActivity())
                .setMessage("Delete this note?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Delete stores an empty note through the same setCreatedDef call the edit
                        // dialog uses, rather than calling a separate removal method.
                        DefinitionHelper.setCreatedDef(getActivity(), "" + sentence.tempSentenceIDForUse, "");
                        iniList();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
