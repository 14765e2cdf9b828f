/*
 * Renders one sentence, fetched by id from ContentHelper in onCreate, either as an action page or
 * as a two-faced flashcard. iniView picks the mode from the style argument, wires the buttons or
 * the card tap, and calls updateContentView, which decides part by part what to show. Later
 * changes such as a flip, a saved note, a bookmark or a tag re-run the matching update method.
 * isFront is the shared face state: actionFlip toggles it before redrawing, and the async
 * dictionary callback compares against it to drop stale results. layout is cleared in
 * onDestroyView, so updateTheme, actionFlip, the note callback and the dictionary callback check
 * it for null first.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityInstantPractice;
import com.talmeza.sentencemaster.sm.activities.ActivitySentenceViewpager;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ConstantUtils;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.FlashCardHelper;
import com.talmeza.sentencemaster.sm.helper.GoogleTranslateUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.helper.ReadSentenceHelper;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.Sound;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.WordDefinitionHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

/**
 * One sentence page. Style 1 is the instant info page of ActivityInstantPractice (all the
 * sentence's content with play, translate, note, bookmark and tag); style 2 is a flashcard of
 * ActivitySentenceViewpager whose two faces show what FlashCardHelper allows for each side.
 */
public class FragmentSentencePagerItem extends Fragment {
    /**
     * Argument keys; the bundle passed to newInstance must use these exact strings.
     */
    private static final String EXTRA_ITEM_ID = "extra list view item";
    private static final String EXTRA_OPEN_FROM_APP = "intent extra open from app";
    private static final String EXTRA_KEY_STYLE = "intent extra key style";
    /**
     * Style 1 is also the default when the bundle carries no style.
     */
    private static final int STYLE_INSTANT_INFO = 1;
    private static final int STYLE_FLASHCARD = 2;

    private View layout;
    /**
     * The id must name a loaded sentence, because every update method uses this field without a
     * null check.
     */
    private Sentence sentence;
    private int keyStyle;
    private boolean isOpenFromApp;
    /**
     * The flashcard's current face. It starts at FlashCardHelper's default face and only
     * actionFlip changes it.
     */
    private boolean isFront;
    /**
     * Created on the first flip that has sound turned on, then reused for later flips on this
     * page.
     */
    private Sound flipSound;

    public static FragmentSentencePagerItem newInstance(Bundle bundle) {
        FragmentSentencePagerItem fragment = new FragmentSentencePagerItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edits the custom note of a sentence in a text box; an empty text clears the note. The
     * listener hears true once the note is saved.
     */
    static void showCustomNoteDialog(Activity activity, Sentence sentence, CustomActionListener customActionListener) {
        // The box starts with the stored note. The text is trimmed before saving, so a box holding
        // only spaces saves an empty note.
        final EditText editText = new EditText(activity);
        editText.setText(DefinitionHelper.getCreatedDef(activity, "" + sentence.tempSentenceIDForUse));
        editText.setHint("Your note for this sentence");
        new AlertDialog.Builder(activity)
                .setTitle("Custom note")
                .setMessage(sentence.getSentence(activity))
                .setView(editText)
                .setPositiveButton("Save", (dialog, which) -> {
                    DefinitionHelper.setCreatedDef(activity, "" + sentence.tempSentenceIDForUse, editText.getText().toString().trim());
                    // The listener may be null. Cancel never calls it, so callers redraw only
                    // after a save.
                    if (customActionListener != null) {
                        customActionListener.action(true);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The id is stored as an int in the arguments but looked up as a string; 0 is used when it
        // is missing.
        sentence = ContentHelper.getSentenceBySentenceId("" + args.getInt(EXTRA_ITEM_ID, 0));
        isOpenFromApp = args.getBoolean(EXTRA_OPEN_FROM_APP, false);
        keyStyle = args.getInt(EXTRA_KEY_STYLE, STYLE_INSTANT_INFO);
        // Set once in onCreate, so when only the view is rebuilt the card keeps the face it last
        // showed.
        isFront = FlashCardHelper.getDefaultFace(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_sentence_pager_item, container, false);
        iniView();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks, such as a dictionary result or the note dialog, can see
        // the view is gone and skip updating it.
        layout = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager marks its current page visible, possibly before the page is attached, so the
        // flashcard screen's note button is brought up to date here as well.
        if (getUserVisibleHint()) {
            updateCustomDefViewOfActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps this from reaching the activity before the page is attached. Turning
        // visibility off does nothing here.
        if (isVisibleToUser && isResumed()) {
            updateCustomDefViewOfActivity();
        }
    }

    private void iniView() {
        // The flashcard hides the action row and flips when the card is tapped. The theme is
        // applied only in this mode, so style 1 keeps the layout's own colours.
        if (keyStyle == STYLE_FLASHCARD) {
            layout.findViewById(R.id.fpLayoutActions).setVisibility(View.GONE);
            layout.findViewById(R.id.fpCard).setOnClickListener(v -> actionFlip());
            updateTheme();
        } else {
            layout.findViewById(R.id.fpLayoutActions).setVisibility(View.VISIBLE);
            iniActionsView();
        }
        updateContentView();
    }

    private void iniActionsView() {
        // Play and translate act on the sentence at click time. The bookmark button toggles first
        // and then re-reads the stored state to redraw its icon.
        layout.findViewById(R.id.fpBtnPlay).setOnClickListener(v ->
                ReadSentenceHelper.readSentence(getActivity(), sentence, PlaySpeedUtils.getPlaySpeedAsString(getActivity()), null, true, false));
        layout.findViewById(R.id.fpBtnTranslate).setOnClickListener(v ->
                GoogleTranslateUtils.actionSendLessonText(getActivity(), sentence.getSentenceForTranslate()));
        layout.findViewById(R.id.fpBtnNote).setOnClickListener(v -> actionAddCustomDef());
        layout.findViewById(R.id.fpBtnBookmark).setOnClickListener(v -> {
            BookmarkHelper.switchBookmarkASentence(getActivity(), null, "" + sentence.tempSentenceIDForUse);
            updateBookmarkAndTagView();
        });
        layout.findViewById(R.id.fpBtnTag).setOnClickListener(v ->
                TagHelper.showSelectTagDialog(getActivity(), sentence, ok -> updateBookmarkAndTagView()));
        updateBookmarkAndTagView();

        // The links to the other instant modes are for the panel opened from outside the app
        // (the widget); opened from the app they are hidden.
        layout.findViewById(R.id.fpTvInstantPractice).setVisibility(isOpenFromApp ? View.GONE : View.VISIBLE);
        layout.findViewById(R.id.fpTvSearch).setVisibility(isOpenFromApp ? View.GONE : View.VISIBLE);
        layout.findViewById(R.id.fpTvInstantPractice).setOnClickListener(v -> {
            // The instanceof checks leave these links without effect when another activity hosts
            // the page.
            if (getActivity() instanceof ActivityInstantPractice) {
                ((ActivityInstantPractice) getActivity()).actionStartInstantPractice();
            }
        });
        layout.findViewById(R.id.fpTvSearch).setOnClickListener(v -> {
            if (getActivity() instanceof ActivityInstantPractice) {
                ((ActivityInstantPractice) getActivity()).actionStartSearch();
            }
        });
    }

    private void updateBookmarkAndTagView() {
        // The bookmark icon is red while the sentence is bookmarked and gray otherwise.
        layout.findViewById(R.id.fpBtnBookmark).setBackgroundResource(BookmarkHelper.containedSentence(getActivity(), "" + sentence.tempSentenceIDForUse) ? R.drawable.ic_bookmark_filled_50_red_2 : R.drawable.ic_bookmark_filled_50_gray);
        layout.findViewById(R.id.fpImvTag).setBackground(TagHelper.getTagColorDrawableIcon(getActivity(), sentence));
        ((TextView) layout.findViewById(R.id.fpTvTag)).setText(TagHelper.getTag(getActivity(), sentence));
    }

    /**
     * Style 1 shows every part the sentence has. A flashcard shows, on its current face, the parts
     * FlashCardHelper allows for that face, and a hint when none of them has content.
     */
    private void updateContentView() {
        Context context = getActivity();
        boolean isCard = keyStyle == STYLE_FLASHCARD;

        // The pronunciation is trimmed, so whitespace alone counts as none. The translation may be
        // null and is checked before use.
        String pronunciation = sentence.getSentenceWhichIsPronunciation().trim();
        String translation = sentence.getSentenceWhichIsTheSecondLanguage(context);
        String note = DefinitionHelper.getCreatedDef(context, "" + sentence.tempSentenceIDForUse);

        // In style 1, !isCard skips every face check, so each part that has content shows. On a
        // card, a part shows only when its face allows it and it has content; the sentence itself
        // needs only the face's permission. E.g. a face that allows only the translation, for a
        // sentence with a blank translation, shows none of the four parts.
        boolean showSentence = !isCard || FlashCardHelper.showMainLearningContent(isFront, context);
        boolean showPronunciation = (!isCard || FlashCardHelper.showPronunciationOrPinyin(isFront, context)) && !pronunciation.isEmpty();
        boolean showTranslation = (!isCard || FlashCardHelper.showTranslation(isFront, context)) && translation != null && !translation.trim().isEmpty();
        boolean showNote = (!isCard || FlashCardHelper.showCustomDef(isFront, context)) && !note.trim().isEmpty();

        ((TextView) layout.findViewById(R.id.fpTvFace)).setText(isFront ? "Front" : "Back");
        layout.findViewById(R.id.fpTvFace).setVisibility(isCard ? View.VISIBLE : View.GONE);

        ((TextView) layout.findViewById(R.id.fpTvSentence)).setText(sentence.getSentence(context));
        ((TextView) layout.findViewById(R.id.fpTvPronunciation)).setText(pronunciation);
        ((TextView) layout.findViewById(R.id.fpTvTranslation)).setText(showTranslation ? translation : "");
        ((TextView) layout.findViewById(R.id.fpTvNote)).setText(note);
        ((TextView) layout.findViewById(R.id.fpTvGroup)).setText(GroupHelper.getGroupName(sentence));

        layout.findViewById(R.id.fpTvSentence).setVisibility(showSentence ? View.VISIBLE : View.GONE);
        layout.findViewById(R.id.fpTvPronunciation).setVisibility(showPronunciation ? View.VISIBLE : View.GONE);
        layout.findViewById(R.id.fpTvTranslation).setVisibility(showTranslation ? View.VISIBLE : View.GONE);
        layout.findViewById(R.id.fpTvNote).setVisibility(showNote ? View.VISIBLE : View.GONE);
        // The group line appears only in style 1. The dictionary line is hidden on every redraw,
        // so definitions from a previous face never linger after a flip.
        layout.findViewById(R.id.fpTvGroup).setVisibility(isCard ? View.GONE : View.VISIBLE);
        layout.findViewById(R.id.fpTvDictionary).setVisibility(View.GONE);

        // The dictionary counts only when WordDefinitionHelper.wordMap is already loaded;
        // otherwise it is neither requested nor counted in the empty-face check.
        boolean showDictionary = isCard && FlashCardHelper.showDictionary(isFront, context) && WordDefinitionHelper.wordMap != null;
        layout.findViewById(R.id.fpTvEmptyFace).setVisibility(isCard && !showSentence && !showPronunciation && !showTranslation && !showNote && !showDictionary ? View.VISIBLE : View.GONE);

        // The word definitions are built in the background; they are shown only if the page still
        // shows the same face when they arrive.
        if (showDictionary) {
            // Captured at request time; e.g. a request made on the back whose result arrives after
            // a flip to the front is dropped.
            final boolean face = isFront;
            WordDefinitionHelper.getWordsDef(context, sentence, string -> {
                if (layout == null || face != isFront) return;
                ((TextView) layout.findViewById(R.id.fpTvDictionary)).setText(string);
                // An empty result keeps the dictionary line hidden.
                layout.findViewById(R.id.fpTvDictionary).setVisibility(string.isEmpty() ? View.GONE : View.VISIBLE);
                if (!string.isEmpty()) layout.findViewById(R.id.fpTvEmptyFace).setVisibility(View.GONE);
            });
        }
    }

    private void updateCustomDefViewOfActivity() {
        // Only the flashcard activity has a note button to update; other hosts are ignored.
        if (getActivity() instanceof ActivitySentenceViewpager) {
            ((ActivitySentenceViewpager) getActivity()).updateCustomDefView(sentence.checkSentenceHasCustomNoted(getActivity()));
        }
    }

    /**
     * Colours the card from "pref key flashcard theme ": 0 light, 1 dark, 2 the app theme (its
     * gradient when it has one).
     */
    public void updateTheme() {
        // Returns early when no view exists, as between onDestroyView and the next onCreateView.
        if (layout == null) return;
        Context context = getActivity();
        LinearLayout card = layout.findViewById(R.id.fpCard);
        int textColor;
        // 0 is the default, and any value other than 1 or 2 also gets the light colours.
        switch (SharedPreferencesUtils.getInt(context, ActivitySentenceViewpager.PREF_KEY_THEME, 0)) {
            case 1:
                card.setBackgroundColor(getResources().getColor(R.color.dark));
                textColor = getResources().getColor(R.color.white);
                break;
            case 2:
                if (ThemeUtils.isGradient(context)) {
                    card.setBackground(ThemeUtils.getBackgroundGradientDrawable(context));
                } else {
                    card.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // With the app theme the text colour is taken from the sentence-list colour,
                // including when the card falls back to white.
                textColor = ThemeUtils.getTextColorSentenceList(context);
                break;
            default:
                card.setBackgroundColor(getResources().getColor(R.color.white));
                textColor = getResources().getColor(R.color.dark);
                break;
        }
        // The face label, group and empty-face hint keep their layout colours.
        for (int id : new int[]{R.id.fpTvSentence, R.id.fpTvPronunciation, R.id.fpTvTranslation, R.id.fpTvDictionary, R.id.fpTvNote}) {
            ((TextView) layout.findViewById(id)).setTextColor(textColor);
        }
    }

    /**
     * Turns the card to its other face with the flip sound ("pref key flip sound"); when the new
     * face shows the sentence and "play audio when flip" is on, the sentence is read.
     */
    public void actionFlip() {
        // Style 1 pages ignore flips.
        if (layout == null || keyStyle != STYLE_FLASHCARD) return;
        // The face is toggled before the redraw, so updateContentView and the read-aloud check
        // below both see the new face.
        isFront = !isFront;
        updateContentView();

        View card = layout.findViewById(R.id.fpCard);
        // The card is set edge-on at 90 degrees and turns back to 0 over 250 ms. Because the
        // content was switched just before, the new face appears to swing in.
        card.setRotationY(90);
        card.animate().rotationY(0).setDuration(250).start();

        if (SettingHelper.getAppSetting(getActivity(), ConstantUtils.PREF_KEY_FLIP_SOUND, true)) {
            if (flipSound == null) {
                flipSound = new Sound(getActivity(), 4);
            }
            flipSound.play(getActivity());
        }
        // The sentence is read only when the new face shows the main content, so flipping to a
        // face without it stays silent.
        if (FlashCardHelper.playAudioWhenFlip(getActivity()) && FlashCardHelper.showMainLearningContent(isFront, getActivity())) {
            ReadSentenceHelper.readSentence(getActivity(), sentence, PlaySpeedUtils.getPlaySpeedAsString(getActivity()), null, true, false);
        }
    }

    /**
     * Edits this sentence's custom note; the flashcard screen hides its "Add custom note" button
     * once a note exists.
     */
    public void actionAddCustomDef() {
        // After a save the page is redrawn only if its view still exists, but the activity's note
        // button is updated either way.
        showCustomNoteDialog(getActivity(), sentence, ok -> {
            if (layout != null) {
                updateContentView();
            }
            updateCustomDefViewOfActivity();
        });
    }
}
