/*
 * Builds a list screen from the shared ContentHelper sentence store. onCreateView reads the title,
 * the page mode and the sentence id from the arguments, wires the search box and calls iniList,
 * which rebuilds the whole adapter each time it runs. In search mode every edit to the box calls
 * iniList again, so filtering is a fresh scan of ContentHelper.sentences on each change. In
 * single-phrase mode the box is hidden and the list holds at most one item, looked up by id. The
 * fragment keeps no list of its own; rows are always derived from ContentHelper when iniList runs.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The phrase list of the series 2 apps (phrasal verbs, idioms) under the title given in "intent
 * extra app tittle". With "intent extra page" true it shows only the phrase of "intent extra
 * sentence id" with its details; otherwise every loaded phrase, narrowed by the search box.
 */
public class FragmentCommonListWordsPVIdioms extends Fragment {

    private View layout;
    /**
     * Read once in onCreateView; it picks both which sentences are listed and how each row is
     * rendered.
     */
    private boolean isInfoOnMore;
    /**
     * Looked up later as a string id; 0 is used when the argument is absent.
     */
    private int sentenceId;

    public static FragmentCommonListWordsPVIdioms newInstance(Bundle args) {
        FragmentCommonListWordsPVIdioms fragment = new FragmentCommonListWordsPVIdioms();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_common_list_words_pv_idioms, container, false);

        // The arguments are read without a null check, so the fragment must be created through
        // newInstance with a non-null bundle.
        Bundle args = getArguments();
        ((TextView) layout.findViewById(R.id.tvTitle)).setText(args.getString("intent extra app tittle", ""));
        isInfoOnMore = args.getBoolean("intent extra page", false);
        sentenceId = args.getInt("intent extra sentence id", 0);

        EditText editText = layout.findViewById(R.id.editText);
        editText.setVisibility(isInfoOnMore ? View.GONE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the adapter from scratch, so the rows always match the full
                // current text of the box.
                iniList();
            }
        });

        iniList();
        return layout;
    }

    /**
     * Builds the list from the sentences loaded so far; the instant panel calls it again once all
     * of them are parsed.
     */
    public void iniList() {
        ArrayList<Sentence> list = new ArrayList<>();
        // Single-phrase mode: an id with no matching sentence leaves the list empty, so only the
        // empty view shows.
        if (isInfoOnMore) {
            Sentence sentence = ContentHelper.getSentenceBySentenceId("" + sentenceId);
            if (sentence != null) {
                list.add(sentence);
            }
        } else if (ContentHelper.sentences != null) {
            // The query is trimmed and lower-cased with Locale.US, and each sentence is
            // lower-cased the same way, so matching is a case-insensitive substring test; e.g. "
            // Get Up " becomes "get up" and matches "To get up early".
            String query = ((EditText) layout.findViewById(R.id.editText)).getText().toString().trim().toLowerCase(Locale.US);
            for (Sentence sentence : ContentHelper.sentences) {
                // An empty query keeps every sentence. When ContentHelper.sentences is still null
                // the list stays empty until iniList is called again.
                if (query.isEmpty() || sentence.getSentence(getActivity()).toLowerCase(Locale.US).contains(query)) {
                    list.add(sentence);
                }
            }
        }

        layout.findViewById(R.id.tvEmpty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ((ListView) layout.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<Sentence>(getActivity(), R.layout.fragment_common_list_words_pv_idioms_item, R.id.tv, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // In single-phrase mode the row shows getSentenceInfo; otherwise it shows the
                // sentence, plus sentenceContent2 on a second line when that field is non-null.
                Sentence sentence = getItem(position);
                ((TextView) view.findViewById(R.id.tv)).setText(isInfoOnMore
                        ? sentence.getSentenceInfo(getContext())
                        : sentence.getSentence(getContext()) + (sentence.sentenceContent2 != null ? "\n" + sentence.sentenceContent2 : ""));
                return view;
            }
        });
    }

    /**
     * Called by ActivityFragmentContainer on back: closes the screen.
     */
    public void onBackPress() {
        // The fade pair is set right after finish so that it applies to this closing transition.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.drop_style_abc_fade_in, R.anim.drop_style_abc_fade_out);
    }
}
