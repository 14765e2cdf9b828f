/*
 * Keeps a filtered copy of the loaded sentences in data and shows it through the inner adapter.
 * The arguments are read in onCreate, the views are wired in onCreateView, and updateList is the
 * one place that rebuilds data and refreshes the count and empty message. It runs on every search
 * edit, on resume, and when outside code reports that parsing is done. playingSentenceId is shared
 * by actionPlay and the row binding to highlight the row being read. layout is cleared when the
 * view goes, so later refresh calls do nothing.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityInstantPractice;
import com.talmeza.sentencemaster.sm.activities.ActivitySentenceViewpager;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.FontSizeUtil;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.helper.ReadSentenceHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.TextUtil;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list of the loaded sentences (ContentHelper.sentences) with a search box. Each row plays
 * its sentence, edits its custom note, switches its bookmark and tag, and opens the sentence in
 * the page of the key style given to newInstance (1 the instant info page, 2 the flashcards of
 * its group).
 */
public class FragmentSentences extends Fragment {
    /**
     * Bundle keys for the three newInstance values, so they survive the fragment being recreated.
     */
    private static final String ARG_IS_MAIN_TAB = "arg is main tab";
    private static final String ARG_IS_INSTANT = "arg is instant";
    private static final String ARG_KEY_STYLE = "arg key style";

    private View layout;
    private SentenceAdapter adapter;
    /**
     * The rows the adapter shows. It is the same list object throughout, cleared and refilled by
     * updateList, so the adapter never needs a new reference.
     */
    private final ArrayList<Sentence> data = new ArrayList<>();
    /**
     * Already trimmed, so a query of only spaces counts as empty and shows every sentence.
     */
    private String searchText = "";
    private boolean isMainTab;
    private boolean isInstant;
    private int keyStyle;
    /**
     * -1 means no row is being read; any other value is compared with tempSentenceIDForUse when
     * rows are bound.
     */
    private int playingSentenceId = -1;

    /**
     * @param isMainTab true when the list is a tab of the home screen, which has its own bar
     * @param isInstant true inside the instant panel, where the search box takes the focus at once
     * @param keyStyle  the page a row opens: 1 the instant info page, 2 the flashcards
     */
    public static FragmentSentences newInstance(boolean isMainTab, boolean isInstant, int keyStyle) {
        // Values go through the arguments Bundle rather than fields, because the system rebuilds
        // fragments with the no-argument constructor and only the Bundle is restored.
        FragmentSentences fragment = new FragmentSentences();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_MAIN_TAB, isMainTab);
        args.putBoolean(ARG_IS_INSTANT, isInstant);
        args.putInt(ARG_KEY_STYLE, keyStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, since getArguments() is used without a
        // null check. A missing key style falls back to 1, the instant info page.
        isMainTab = getArguments().getBoolean(ARG_IS_MAIN_TAB, false);
        isInstant = getArguments().getBoolean(ARG_IS_INSTANT, false);
        keyStyle = getArguments().getInt(ARG_KEY_STYLE, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout must be set before iniView and iniList, because both look up their views in it.
        layout = inflater.inflate(R.layout.fragment_sentences, container, false);
        iniView();
        iniList();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks, tags and notes may have changed on another screen.
        updateList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With layout null, updateList returns at once, so a late parse-finished call or a resume
        // cannot touch views that no longer exist.
        layout = null;
    }

    /**
     * Called when the background parsing of the content has finished, so the list shows every
     * sentence.
     */
    public void updateListWhenAllDataAreParsed() {
        updateList();
    }

    private void iniView() {
        Context context = getActivity();
        // Gradient themes get a drawable background; every other theme gets plain white.
        if (ThemeUtils.isGradient(context)) {
            layout.setBackground(ThemeUtils.getBackgroundGradientDrawable(context));
        } else {
            layout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        int textColor = ThemeUtils.getTextColorSentenceList(context);
        ((TextView) layout.findViewById(R.id.fsIconClose)).setTextColor(textColor);
        ((TextView) layout.findViewById(R.id.fsTvTitle)).setTextColor(textColor);
        ((TextView) layout.findViewById(R.id.fsTvCount)).setTextColor(textColor);
        ((TextView) layout.findViewById(R.id.fsTvEmpty)).setTextColor(textColor);

        // The home tab and the instant panel have their own way out.
        layout.findViewById(R.id.fsIconClose).setVisibility(isMainTab || isInstant ? View.GONE : View.VISIBLE);
        // The close icon is hidden on the home tab and in the instant panel, so this back action
        // only applies on a standalone screen.
        layout.findViewById(R.id.fsIconClose).setOnClickListener(v -> getActivity().onBackPressed());

        final EditText etSearch = layout.findViewById(R.id.fsEtSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke re-filters the whole list; there is no delay or batching.
                searchText = editable.toString().trim();
                updateList();
            }
        });
        // Setting the text to empty triggers afterTextChanged, which clears searchText and refills
        // the list, so no separate refresh is needed.
        layout.findViewById(R.id.fsIconClearSearch).setOnClickListener(v -> etSearch.setText(""));

        if (isInstant) {
            etSearch.requestFocus();
            // Posting defers the keyboard request until the view is attached, because
            // showSoftInput on a view that is not yet in the window usually does nothing.
            etSearch.post(() -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    private void iniList() {
        RecyclerView recyclerView = layout.findViewById(R.id.fsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SentenceAdapter();
        recyclerView.setAdapter(adapter);
        // First fill. It can only run here, once the adapter exists, since updateList returns
        // early while adapter is null.
        updateList();
    }

    /**
     * Fills the list with the loaded sentences whose text or custom note contains the search
     * text, ignoring case.
     */
    private void updateList() {
        // Returns before onCreateView (no adapter) and after onDestroyView (no layout).
        if (layout == null || adapter == null) return;
        Context context = getActivity();
        data.clear();
        // A null array means the content is still loading. The list then stays empty and the empty
        // text says it is loading.
        if (ContentHelper.sentences != null) {
            for (Sentence sentence : Arrays.asList(ContentHelper.sentences)) {
                // For example, the search "cat" keeps a sentence "The Cat sat", and also a
                // sentence whose custom note is "CAT words" even if its text has no match.
                if (searchText.isEmpty()
                        || TextUtil.checkContainIgnoreCase(sentence.getSentence(context), searchText)
                        || TextUtil.checkContainIgnoreCase(sentence.getCustomNote(context), searchText)) {
                    data.add(sentence);
                }
            }
        }
        // A full refresh, because filtering can add, remove and reorder any rows at once.
        adapter.notifyDataSetChanged();

        ((TextView) layout.findViewById(R.id.fsTvCount)).setText(data.size() + (data.size() == 1 ? " sentence" : " sentences"));
        // The same empty view covers two cases: content not loaded yet, or loaded but nothing
        // matches.
        TextView tvEmpty = layout.findViewById(R.id.fsTvEmpty);
        tvEmpty.setText(ContentHelper.sentences == null ? "Loading sentences..." : "No sentence found");
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void actionPlay(Sentence sentence) {
        // Marks the row before reading starts, and the full refresh also removes the highlight
        // from any row marked earlier.
        playingSentenceId = sentence.tempSentenceIDForUse;
        adapter.notifyDataSetChanged();
        ReadSentenceHelper.readSentence(getActivity(), sentence, PlaySpeedUtils.getPlaySpeedAsString(getActivity()), ok -> {
            // Another row may have started meanwhile; only the row still marked is cleared.
            if (playingSentenceId == sentence.tempSentenceIDForUse) {
                // Unmarks the row once reading finishes, then redraws so its highlight goes away.
                playingSentenceId = -1;
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }, true, false);
    }

    private void actionOpen(Sentence sentence) {
        Intent intent;
        // Key style 2 opens the flashcards for the sentence's whole group, unfiltered. Any other
        // value opens the instant info page for this one sentence by its id.
        if (keyStyle == 2) {
            intent = new Intent(getActivity(), ActivitySentenceViewpager.class);
            intent.putExtra(ActivitySentenceViewpager.INTENT_EXTRA_QUIZ_KIND, "all, no filter");
            intent.putExtra(ActivitySentenceViewpager.INTENT_EXTRA_GROUP, GroupHelper.getGroupName(sentence));
        } else {
            intent = new Intent(getActivity(), ActivityInstantPractice.class);
            intent.putExtra(ActivityInstantPractice.INTENT_EXTRA_INSTANT_CASE, ActivityInstantPractice.INFO);
            intent.putExtra("extra list view item", sentence.tempSentenceIDForUse);
        }
        // Both destinations are told they were opened from inside the app.
        intent.putExtra(ActivityInstantPractice.INTENT_EXTRA_OPEN_FROM_APP, true);
        startActivity(intent);
    }

    /**
     * Reads data, searchText and playingSentenceId straight from the fragment, so updateList and
     * actionPlay only have to notify it.
     */
    private class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> {

        @Override
        public SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SentenceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sentence, parent, false));
        }

        @Override
        public void onBindViewHolder(SentenceViewHolder holder, int position) {
            Context context = getActivity();
            Sentence sentence = data.get(position);
            // The numeric id as a string is the key used for bookmark lookups and switching.
            String id = "" + sentence.tempSentenceIDForUse;

            // The row being read is marked with the play-list highlight and dark text.
            boolean isPlaying = sentence.tempSentenceIDForUse == playingSentenceId;
            holder.itemView.setBackgroundColor(isPlaying ? getResources().getColor(ThemeUtils.getPlayListHighlightColor(context)) : Color.TRANSPARENT);
            // The playing row uses dark text over the highlight; other rows use the theme's list
            // text colour.
            int textColor = isPlaying ? getResources().getColor(R.color.dark) : ThemeUtils.getTextColorSentenceList(context);

            holder.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.getTextSizeSentenceListItemInSP(context, true));
            // The matching part of the sentence is bolded and highlighted; with an empty search,
            // searchText is passed as "".
            holder.tvSentence.setText(TextUtil.makeSectionOfTextBoldAndHighlight(context, sentence.getSentence(context), searchText));
            holder.tvSentence.setTextColor(textColor);

            // The translation line is trimmed and hidden when blank, so rows without one take no
            // extra space.
            String sub = sentence.getSentenceWhichIsAsATranslationRoleToShow(context).trim();
            holder.tvSub.setText(sub);
            holder.tvSub.setVisibility(sub.isEmpty() ? View.GONE : View.VISIBLE);
            holder.tvSub.setTextColor(textColor);

            for (TextView tv : new TextView[]{holder.btnPlay, holder.btnNote, holder.btnOpen, holder.tvTag}) {
                tv.setTextColor(textColor);
            }
            holder.btnBookmark.setBackgroundResource(BookmarkHelper.containedSentence(context, id) ? R.drawable.ic_bookmark_filled_50_red_2 : R.drawable.ic_bookmark_filled_50_gray);
            holder.imvTag.setBackground(TagHelper.getTagColorDrawableIcon(context, sentence));
            holder.tvTag.setText(TagHelper.getTag(context, sentence));

            // Tapping anywhere on the row plays it, the same as the play button.
            holder.itemView.setOnClickListener(v -> actionPlay(sentence));
            holder.btnPlay.setOnClickListener(v -> actionPlay(sentence));
            // The dialog callback looks up the holder's current position rather than the position
            // it was bound at, so a row that has moved since binding is still the one redrawn.
            holder.btnNote.setOnClickListener(v ->
                    FragmentSentencePagerItem.showCustomNoteDialog(getActivity(), sentence, ok -> notifyItemChanged(holder.getAdapterPosition())));
            holder.btnBookmark.setOnClickListener(v -> {
                // The stored bookmark state flips, then only this row is redrawn to show the new
                // icon.
                BookmarkHelper.switchBookmarkASentence(getActivity(), null, id);
                notifyItemChanged(holder.getAdapterPosition());
            });
            holder.btnTag.setOnClickListener(v ->
                    TagHelper.showSelectTagDialog(getActivity(), sentence, ok -> notifyItemChanged(holder.getAdapterPosition())));
            holder.btnOpen.setOnClickListener(v -> actionOpen(sentence));
        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, not all the loaded sentences.
            return data.size();
        }

        /**
         * Looks up each row's views once when the row is inflated, so rebinding a recycled row
         * only sets values.
         */
        class SentenceViewHolder extends RecyclerView.ViewHolder {
            final TextView tvSentence;
            final TextView tvSub;
            final TextView btnPlay;
            final TextView btnNote;
            final View btnBookmark;
            final View btnTag;
            final View imvTag;
            final TextView tvTag;
            final TextView btnOpen;

            SentenceViewHolder(View itemView) {
                super(itemView);
                tvSentence = itemView.findViewById(R.id.rowTvSentence);
                tvSub = itemView.findViewById(R.id.rowTvSub);
                btnPlay = itemView.findViewById(R.id.rowBtnPlay);
                btnNote = itemView.findViewById(R.id.rowBtnNote);
                btnBookmark = itemView.findViewById(R.id.rowBtnBookmark);
                btnTag = itemView.findViewById(R.id.rowBtnTag);
                imvTag = itemView.findViewById(R.id.rowImvTag);
                tvTag = itemView.findViewById(R.id.rowTvTag);
                btnOpen = itemView.findViewById(R.id.rowBtnOpen);
            }
        }
    }
}
