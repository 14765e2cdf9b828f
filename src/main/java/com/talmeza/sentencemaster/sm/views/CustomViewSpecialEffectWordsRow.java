/*
 * Lays out a list of words across three stacked word rows and can play a staggered animation over
 * the words that end up visible. Every constructor inflates a layout into this view and then fills
 * the rows with a two-word sample. Callers can refill the rows later through initData. It picks a
 * per-row word limit from orientation and the app language, splits the list in order, and hands
 * each slice to one child row. animateWords reads the visible pieces back from the same three
 * rows, so it acts on whatever the last initData call supplied.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.AnimationUtils;
import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener4;

import java.util.ArrayList;

public class CustomViewSpecialEffectWordsRow extends RelativeLayout implements View.OnClickListener {
    private View view;
    /**
     * Kept from initUI so animateWords can build its animation helper without taking a context
     * argument.
     */
    private Context context;

    public CustomViewSpecialEffectWordsRow(Context context) {
        super(context);
        initUI(context);
    }

    public CustomViewSpecialEffectWordsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public CustomViewSpecialEffectWordsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    // NOTE : This constructor will requires API Level 21
    public CustomViewSpecialEffectWordsRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Because every constructor ends here, the child rows exist and hold the sample words before
     * any caller can reach initData. Attaching the inflated layout to this view is what lets the
     * later findViewById calls find row1, row2 and row3.
     */
    public void initUI(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_custom_product_price, this, true);
        this.context = context;
        view = findViewById(R.id.layout);

        int seed = 16;
        String arrWord[] = new String[2];
        arrWord[0] = "Lorem";
        arrWord[1] = "ipsum";
        int gravity = Gravity.LEFT;

        initData(seed, arrWord, false, gravity, true, 0, false, null);
    }

    public void initData(int seed, String arrWord[], boolean need_only_one_line_words, int gravity, boolean is_landscape_app, int margin_left, boolean need_to_set_id_to_subviews, CustomListener4 listener) {
        ArrayList<String> arrWordRow1 = new ArrayList<>();
        ArrayList<String> arrWordRow2 = new ArrayList<>();
        ArrayList<String> arrWordRow3 = new ArrayList<>();

        // The starting 4 is always replaced by one of the two branches below.
        int maxWordsPerRow = 4; // MAX = 8, the slots of a row
        // The per-row limit depends on orientation and language: chinese, japanese, korean and
        // greek get 8. Any other language gets 4 in landscape and 6 otherwise.
        if(is_landscape_app) {
            int lan = -1;
            switch (MultiAppManager.getLanguage()) {
                case "korean":
                    lan = 2;
                    break;
                case "japanese":
                    lan = 1;
                    break;
                case "greek":
                    lan = 3;
                    break;
                case "chinese":
                    lan = 0;
                    break;
            }
            if(lan == 0 || lan == 1 || lan == 2 || lan == 3) maxWordsPerRow = 8;
            else maxWordsPerRow = 4;
        }
        else {
            int lan = -1;
            switch (MultiAppManager.getLanguage()) {
                case "korean":
                    lan = 2;
                    break;
                case "japanese":
                    lan = 1;
                    break;
                case "greek":
                    lan = 3;
                    break;
                case "chinese":
                    lan = 0;
                    break;
            }
            if(lan == 0 || lan == 1 || lan == 2 || lan == 3) maxWordsPerRow = 8;
            else maxWordsPerRow = 6;
        }

        // Words fill rows in input order. With a limit of 6 and ten words, indexes 0 to 5 go to
        // row 1 and 6 to 9 go to row 2, leaving row 3 empty. Everything from index 2 × limit
        // onward lands in row 3 with no further limit.
        for (int i = 0; i < arrWord.length; ++i) {
            if(i < maxWordsPerRow) arrWordRow1.add(arrWord[i]);
            else if(i < maxWordsPerRow * 2) arrWordRow2.add(arrWord[i]);
            else arrWordRow3.add(arrWord[i]);
        }

        // Each row gets its slice as an array, which may be empty, together with the shared
        // gravity and listener.
        this.<CustomView10WordsRow>findViewById(R.id.row1).initData(ArrayUtil.listAsArray(arrWordRow1), gravity, null, -1, 0, false, listener);
        this.<CustomView10WordsRow>findViewById(R.id.row2).initData(ArrayUtil.listAsArray(arrWordRow2), gravity, null, -1, 0, false, listener);
        this.<CustomView10WordsRow>findViewById(R.id.row3).initData(ArrayUtil.listAsArray(arrWordRow3), gravity, null, -1, 0, false, listener);
    }

    /**
     * Collects the visible pieces row by row, top row first, and starts the same animation on
     * each. The offset grows by 20 per word, so the first word gets 20, the second 40 and the
     * fifth 100.
     */
    public void animateWords() {
        AnimationUtils animationUtils = new AnimationUtils(context);

        ArrayList<View> arrVisibleWord = new ArrayList<>();
        arrVisibleWord.addAll(((CustomView10WordsRow) findViewById(R.id.row1)).getVisibleWordPiece());
        arrVisibleWord.addAll(((CustomView10WordsRow) findViewById(R.id.row2)).getVisibleWordPiece());
        arrVisibleWord.addAll(((CustomView10WordsRow) findViewById(R.id.row3)).getVisibleWordPiece());

        int duration_offset = 0;
        for (View v : arrVisibleWord) {
            duration_offset += 20;
            animationUtils.animation3(v, R.anim.vibrate4, duration_offset, 0, null);
        }
    }

    public void reset() {

    }

    @Override
    public void onClick(View view) {

    }
}
