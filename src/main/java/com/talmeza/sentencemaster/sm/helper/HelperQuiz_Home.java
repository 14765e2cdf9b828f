/*
 * Runs a menu of sixteen CustomViewGameSession tiles: they start hidden, openLayout animates them
 * in, closeLayout animates the visible ones out, and a tap reports the tile's 1-based position in
 * tvs to the Client. The order of tvs, not the ids, sets each tile's number and its animation
 * group. Both open and close call their listener only from the animation of R.id.tv8b, the last
 * entry.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.views.CustomViewGameSession;

public class HelperQuiz_Home implements View.OnClickListener {

    private final View layout;
    private final Context context;
    private final Client client;
    private final AnimationUtils animation;
    /**
     * Four groups of four ids: indices 0–3 and 4–7 animate in from the left, and 8–11 and 12–15
     * from the right.
     */
    private int[] tvs;

    public HelperQuiz_Home(Context context, View layout, Client client) {
        this.context = context;
        this.layout = layout;
        this.client = client;

        animation = new AnimationUtils(context);

        iniView();
    }

    void prepare() {
    }

    private void iniView() {
        layout.setVisibility(View.GONE);

        tvs = new int[]{
                R.id.tv6, R.id.tv5, R.id.tv7, R.id.tv8,
                R.id.tv2, R.id.tv1, R.id.tv3, R.id.tv4,
                R.id.tv2b, R.id.tv1b, R.id.tv3b, R.id.tv4b,
                R.id.tv6b, R.id.tv5b, R.id.tv7b, R.id.tv8b
        };

        int i = 0;
        for (int id : tvs) {
            // i is 1-based, so tvs[0] (tv6) gets 1 and tvs[15] (tv8b) gets 16; onClick sends the
            // same numbers.
            i += 1;
            ((CustomViewGameSession) layout.findViewById(id)).initData(i, 5);
            // Tiles start invisible so the appear animations in openLayout reveal them.
            layout.findViewById(id).setVisibility(View.INVISIBLE);
            layout.findViewById(id).setOnClickListener(this);
        }
    }

    public void closeLayout(CustomActionListener customActionListener) {
        // If the layout is already gone, the listener is called at once and nothing is animated.
        if (layout.getVisibility() == View.GONE) {
            if (customActionListener != null) customActionListener.action(false);
            return;
        }

        for (int tv : tvs) {
            // Only visible tiles animate out. If tv8b is not visible, no end callback runs, so the
            // layout stays VISIBLE and the listener is not called.
            if (layout.findViewById(tv).getVisibility() == View.VISIBLE)
                animation.animation(false, layout.findViewById(tv),
                        R.anim.disappear_to_hell_dot, 0, 0,
                        tv == R.id.tv8b ? new CustomAnimationListener() {
                            @Override
                            public void onAnimationEnd() {
                                layout.setVisibility(View.GONE);

                                if (customActionListener != null)
                                    customActionListener.action(false);
                            }
                        } : null
                );
        }
    }

    @Override
    public void onClick(View view) {
        // Linear search over the 16 ids; the value sent is i + 1, matching the initData numbering.
        for (int i = 0; i < tvs.length; i++)
            if (view.getId() == tvs[i])
                client.takeAction(i + 1);
    }

    public void openLayout(CustomActionListener customActionListener) {
        layout.setVisibility(View.VISIBLE);

        // Values passed as the fourth argument are 100, 200, 300, 400 for the first group and 200
        // to 500 for the second. Groups three and four repeat this pattern, so each row is
        // staggered 100 ms behind its partner.
        int count = 0;
        for (int i = 0; i < 4; i++) {
            count = count + 100;
            animation.animation(true, layout.findViewById(tvs[i]), R.anim.appear_from_left_vibrate_fast, count, 0, null);
        }
        int count2 = 100;
        for (int i = 4; i < 8; i++) {
            count2 = count2 + 100;
            animation.animation(true, layout.findViewById(tvs[i]), R.anim.appear_from_left_vibrate_fast, count2, 0, null);
        }
        int count3 = 0;
        for (int i = 8; i < 12; i++) {
            count3 = count3 + 100;
            animation.animation(true, layout.findViewById(tvs[i]), R.anim.appear_from_right_vibrate, count3, 0, null);
        }
        int count4 = 100;
        // tv8b sits at index 15, so only the final call in this loop carries the completion
        // listener.
        for (int i = 12; i < tvs.length; i++) {
            count4 = count4 + 100;
            animation.animation(true, layout.findViewById(tvs[i]), R.anim.appear_from_right_vibrate, count4, 0,
                    tvs[i] == R.id.tv8b ? new CustomAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (customActionListener != null)
                                customActionListener.action(false);
                        }
                    } : null
            );
        }
    }

    public interface Client {
        void takeAction(int index);
    }
}
