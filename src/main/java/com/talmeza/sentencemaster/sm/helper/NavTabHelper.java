/*
 * Drives the three-tab bottom bar of the main screen. iniView picks titles and icon pairs for the
 * current app series, stores the bar view and listener in static fields, and wires click handlers
 * on each tab and its image. Every tab change, from a click or from switchToListeningTab or
 * switchToPractiseTab, goes through actionSelectTab, which redraws the bar with updateUITab,
 * notifies the NavTabHelperListener and records currentTab. Tab 3 in series codes 1 and 2 is gated
 * behind a developer-mode check or a premium upgrade prompt. iniView must run before any switching
 * or redrawing call, since they all read the static state it sets.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.PremiumHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.views.CustomFontTextView;

/**
 * to manage the UI and interaction actions of the bottom navigation tab of main activity
 * the NavTab helper must be passed to the main content to communicate with it -> select change tab
 */

public class NavTabHelper {
    /**
     * Number of the tab last selected, 1 to 3. It starts at 1 and is read in actionSelectTab to
     * skip a repeated tab-2 notification and to tell which side tab 2 is entered from.
     */
    public static int currentTab = 1;
    public static final String SR1_TAB1 = "Play List";
    public static final String SR1_TAB2 = "Practice";
    public static final String SR1_TAB3 = "Progress";

    public static final String SR3_TAB1 = "New";
    public static final String SR3_TAB2 = "Learn";
    public static final String SR3_TAB3 = "Remember";

    /**
     * Titles for tabs 1 to 3 in order; set to null for SERIES_4_DP, which makes updateUITab hide
     * the title views.
     */
    public static String[] tabTittle;
    /**
     * One row per tab: column 0 is the icon shown while that tab is selected, column 1 while it is
     * not.
     */
    public static int[][] tabIcons;
    /**
     * Kept from iniView so switchToListeningTab and switchToPractiseTab can switch tabs without
     * being handed the bar or the listener.
     */
    private static NavTabHelperListener navTabHelperListener;
    private static View navTabView;

    /**
     * Returns the enter or exit animation resource for tab 1: a plain fade for SERIES_4_DP,
     * otherwise a slide to or from the left combined with a fade.
     */
    public static int getTab1Anim(Context context, boolean isAppearAnim) {
        int code = MultiAppManager.defineSeriesCode(context);
        if (code == MultiAppManager.SERIES_4_DP) {
            return isAppearAnim ? R.anim.fade_in_normal : R.anim.fade_out_normal;
        }
        else {
            return isAppearAnim ? R.anim.slide_in_from_left_fade_in : R.anim.slide_out_to_left_fade_out;
        }
    }

    /**
     * Same choice as getTab1Anim for tab 2, using the slower fade for SERIES_4_DP and a slide to
     * or from the right otherwise.
     */
    public static int getTab2Anim(Context context, boolean isAppearAnim) {
        int code = MultiAppManager.defineSeriesCode(context);
        if (code == MultiAppManager.SERIES_4_DP) {
            return isAppearAnim ? R.anim.fade_in_normal_slow : R.anim.fade_out_normal_slow;
        }
        else {
            return isAppearAnim ? R.anim.slide_in_from_right_fade_in : R.anim.slide_out_to_right_fade_out;
        }
    }

    /**
     * api for bottomTab switch
     */

    public interface NavTabHelperListener {
        void selectTab1();

        /**
         * isFromRight is true when tab 2 is entered from tab 3 and false when it is entered from
         * tab 1.
         */
        void selectTab2(boolean isFromRight);

        void selectTab3();
    }

    public static void iniView(final Context context, final View view, NavTabHelperListener listener) {
        NavTabHelper.navTabHelperListener = listener;
        navTabView = view;
        int code = MultiAppManager.defineSeriesCode(context);
        // There is no default branch, so a series code outside these cases leaves tabTittle and
        // tabIcons as they were.
        switch (code) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                NavTabHelper.tabTittle = new String[]{SR1_TAB1, SR1_TAB2, SR1_TAB3};
                NavTabHelper.tabIcons = new int[][]{
                        {R.drawable.ic_playlist_48_dg, R.drawable.ic_playlist_48_lg},
                        {R.drawable.ic_practice_48_dg, R.drawable.ic_practice_48_lg},
                        {R.drawable.ic_progress_48_dg, R.drawable.ic_progress_48_lg}
                };
                break;

            case MultiAppManager.SERIES_3_GK:
                NavTabHelper.tabTittle = new String[]{SR3_TAB1, SR3_TAB2, SR3_TAB3};
                NavTabHelper.tabIcons = new int[][]{
                        {R.drawable.ic_tag_yellow, R.drawable.ic_tag_grey},
                        {R.drawable.ic_tag_blue, R.drawable.ic_tag_grey},
                        {R.drawable.ic_tag_red, R.drawable.ic_tag_grey}
                };
                break;

            case MultiAppManager.SERIES_4_DP:
                // Series 4 uses a black bar with no titles and light/dark icon pairs, plus 5 dp of
                // top and bottom padding converted to pixels for the device.
                view.setBackgroundColor(Color.BLACK);
                NavTabHelper.tabTittle = null;
                NavTabHelper.tabIcons = new int[][]{
                        {R.drawable.ic_learning_48_lt, R.drawable.ic_learning_48_dk},
                        {R.drawable.ic_collection_60_lt, R.drawable.ic_collection_60_dk},
                        {R.drawable.ic_settings_filled_50_lt, R.drawable.ic_settings_filled_50_dk}
                };
                view.setPadding(0, MultiDevicesHelper.dpToPx(context, 5), 0, MultiDevicesHelper.dpToPx(context, 5));
                break;
        }

        // Each handler passes the view and listener captured here rather than the static fields,
        // and passes no CustomActionListener, so a click never triggers that callback.
        View.OnClickListener tab1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSelectTab(context, view, 1, listener, null);
            }
        };

        View.OnClickListener tab2Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSelectTab(context, view, 2, listener, null);
            }
        };

        View.OnClickListener tab3Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSelectTab(context, view, 3, listener, null);
            }
        };

        view.findViewById(R.id.bottomTab1).setOnClickListener(tab1Listener);
        view.findViewById(R.id.bottomTab2).setOnClickListener(tab2Listener);
        view.findViewById(R.id.bottomTab3).setOnClickListener(tab3Listener);

        // The image views get the same handlers as their tab containers, so a tap on the icon
        // itself also switches the tab.
        view.findViewById(R.id.bottomTab1Imv).setOnClickListener(tab1Listener);
        view.findViewById(R.id.bottomTab2Imv).setOnClickListener(tab2Listener);
        view.findViewById(R.id.bottomTab3Imv).setOnClickListener(tab3Listener);
    }

    /**
     * Uses the view and listener saved by the last iniView call; customActionListener, if given,
     * is called with false once the switch is done.
     */
    public static void switchToListeningTab(final Context context, CustomActionListener customActionListener) {
        actionSelectTab(context, navTabView, 1, navTabHelperListener, customActionListener);
    }

    public static void switchToPractiseTab(final Context context, CustomActionListener customActionListener) {
        actionSelectTab(context, navTabView, 2, navTabHelperListener, customActionListener);
    }

    /**
     * this is the event for tab switch
     */

    private static void actionSelectTab(final Context context, final View view, int selectTabNum, NavTabHelperListener listener, CustomActionListener customActionListener) {
        // Each branch redraws the bar before notifying the listener and then records the new
        // currentTab; a selectTabNum other than 1, 2 or 3 does nothing.
        switch (selectTabNum) {
            case 1:
                updateUITab(context, view, 1);
                // Tab 1 notifies the listener every time, even when it is already the current tab.
                listener.selectTab1();
                currentTab = 1;
                if (customActionListener != null) {
                    customActionListener.action(false);
                }
                break;

            case 2:
                updateUITab(context, view, 2);
                // The bar is redrawn but the listener is skipped when tab 2 is already current.
                // Coming from tab 3, currentTab > 2 gives selectTab2(true); coming from tab 1 it
                // gives selectTab2(false).
                if (currentTab != 2) {
                    listener.selectTab2(currentTab > 2);
                }
                currentTab = 2;
                if (customActionListener != null) {
                    customActionListener.action(false);
                }
                break;

            case 3:
                // Tab 3 access depends on the raw series code: 1 and 2 are gated, 3 and 4 switch
                // directly, and any other code leaves the bar and currentTab unchanged.
                int code = MultiAppManager.defineSeriesCode(context);
                switch (code) {
                    case 1:
                    case 2:
                        // When the developer-mode check passes, the tab switches at once without
                        // the upgrade prompt.
                        if (DevModeHelper.isOnOtherMode(context, "access progress tab")) {
                            updateUITab(context, view, 3);
                            listener.selectTab3();
                            currentTab = 3;
                        } else {
                            // Otherwise the premium prompt is shown and the switch happens only in
                            // its callback when isUpgraded is true; a rejection leaves the bar,
                            // the listener and currentTab untouched.
                            PremiumHelper.askForUpgrade(false, context, true, new PremiumHelper.PremiumHelperListener() {
                                @Override
                                public void takeAction(boolean isUpgraded) {
                                    if (isUpgraded) {
                                        updateUITab(context, view, 3);
                                        listener.selectTab3();
                                        currentTab = 3;
                                        if (customActionListener != null) {
                                            customActionListener.action(false);
                                        }
                                    }
                                }

                                @Override
                                public void actionReject() {

                                }
                            });
                        }
                        break;

                    case 3:
                    case 4:
                        updateUITab(context, view, 3);
                        listener.selectTab3();
                        currentTab = 3;
                        if (customActionListener != null) {
                            customActionListener.action(false);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * this is the method to update UI for the bottomTab
     */

    public static void updateUITab(final Context context, View view, int selectNumber) {
        ((ImageView) view.findViewById(R.id.bottomTab1Imv)).setImageResource(selectNumber == 1 ? tabIcons[0][0] : tabIcons[0][1]);
        ((ImageView) view.findViewById(R.id.bottomTab2Imv)).setImageResource(selectNumber == 2 ? tabIcons[1][0] : tabIcons[1][1]);
        ((ImageView) view.findViewById(R.id.bottomTab3Imv)).setImageResource(selectNumber == 3 ? tabIcons[2][0] : tabIcons[2][1]);

        // Titles are visible only when tabTittle is set; for series 4 they are hidden and given
        // empty text. The selected tab's title then gets the bold font and dark color, the others
        // the regular font and light gray.
        view.findViewById(R.id.bottomTab1Tv).setVisibility(tabTittle != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.bottomTab2Tv).setVisibility(tabTittle != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.bottomTab3Tv).setVisibility(tabTittle != null ? View.VISIBLE : View.GONE);

        ((CustomFontTextView) view.findViewById(R.id.bottomTab1Tv)).setText(tabTittle == null ? "" : tabTittle[0]);
        ((CustomFontTextView) view.findViewById(R.id.bottomTab2Tv)).setText(tabTittle == null ? "" : tabTittle[1]);
        ((CustomFontTextView) view.findViewById(R.id.bottomTab3Tv)).setText(tabTittle == null ? "" : tabTittle[2]);

        ((CustomFontTextView) view.findViewById(R.id.bottomTab1Tv)).setTypeface(selectNumber == 1 ? FontUtil.brandonBold(context) : FontUtil.brandonReg(context));
        ((CustomFontTextView) view.findViewById(R.id.bottomTab2Tv)).setTypeface(selectNumber == 2 ? FontUtil.brandonBold(context) : FontUtil.brandonReg(context));
        ((CustomFontTextView) view.findViewById(R.id.bottomTab3Tv)).setTypeface(selectNumber == 3 ? FontUtil.brandonBold(context) : FontUtil.brandonReg(context));

        ((CustomFontTextView) view.findViewById(R.id.bottomTab1Tv)).setTextColor(context.getResources().getColor(selectNumber == 1 ? R.color.dark : R.color.tvColorLightGray));
        ((CustomFontTextView) view.findViewById(R.id.bottomTab2Tv)).setTextColor(context.getResources().getColor(selectNumber == 2 ? R.color.dark : R.color.tvColorLightGray));
        ((CustomFontTextView) view.findViewById(R.id.bottomTab3Tv)).setTextColor(context.getResources().getColor(selectNumber == 3 ? R.color.dark : R.color.tvColorLightGray));
    }
}
