/*
 * Stores the widget's filter choice and redraws the home-screen widget from it. The settings icon
 * opens a menu that depends on the series code. Each choice writes one string under the same
 * preference key: "all", "auto", "group_" plus a list index, or "tag_" plus a tag name. Each write
 * then calls updateWidget. That call tells every widget instance to reload its list and repaints
 * the two header labels. The label text comes from the stored string, and a separate bookmark flag
 * decides which label is highlighted.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;

public class WidgetHelper {
    public static final String TAG = "widget";
    public static final String ALL = "all";
    public static final String EXTRA_LIST_VIEW_ROW_NUMBER = "extra list view item";
    static final String WIDGET_ID = "widget id";
    /**
     * Preference key for a boolean that updateWidget reads, default false, to choose which header
     * label is drawn in white.
     */
    static final String PREF_KEY_SHOW_BOOKMARK = "pref key show bookmarked";

    static final String EXTRA_BOOKMARKED = "extra bookmarked";

    /**
     * Has no effect while StackWidgetService.get() returns null. Otherwise it reloads and repaints
     * every placed widget.
     */
    public static void updateWidget(Context context) {

        if (StackWidgetService.get() == null) return;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // A fresh RemoteViews that holds only the text and colour changes below. Because it is
        // sent as a partial update, the list adapter and click intents already set on the widget
        // are kept.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_appwidget_transparent);

        // Finds every placed instance of AppWidgetProvider. With none placed the array is empty,
        // and the notify and update calls reach no widget.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class));
        final ComponentName name = new ComponentName(context, AppWidgetProvider.class);

        // Tells each instance's collection on widget_listView to fetch its data again, so the list
        // follows the new filter setting.
        appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_listView);
        rv.setTextViewText(R.id.widget_tv2, getGroupTextToShowOnWidgetBasedOnSetting(context));

        // Worked case: with the flag true, widget_tv1 turns White and widget_tv2 light gray. With
        // it false, or never set, the colours are swapped.
        boolean b = SharedPreferencesUtils.getBoolean(context, PREF_KEY_SHOW_BOOKMARK, false);
        rv.setTextColor(R.id.widget_tv1, context.getResources().getColor(b ? R.color.White : R.color.textColorLightGray));
        rv.setTextColor(R.id.widget_tv2, context.getResources().getColor(b ? R.color.textColorLightGray : R.color.White));
        // Every instance of the provider gets the same changes, merged into the views it has.
        appWidgetManager.partiallyUpdateAppWidget(ids, rv);
    }

    /**
     * Request code 0 and the same flags mean intents that differ only in their action still resolve
     * to separate PendingIntents, because the action is part of intent equality. Immutable, as an
     * app targeting Android 12 or later must say.
     */
    static PendingIntent getPendingSelfIntent(Context context, String action, Class<? extends AppWidgetProvider> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Attaches the given PendingIntent to the view with this id. The change only takes effect once
     * these RemoteViews are pushed to the widget.
     */
    static void actionSetOnClick(RemoteViews remoteViews, int resourceId, PendingIntent pendingIntent) {
        remoteViews.setOnClickPendingIntent(resourceId, pendingIntent);
    }

    /**
     * Prefixes used to build the stored setting: a group choice becomes "group_" plus its list
     * position, and a tag choice becomes "tag_" plus a tag name.
     */
    static final String GROUP = "group";
    static final String AUTO = "auto";
    static final String TAGS = "tag";

    /**
     * Shows the filter menu for the current series. Every choice except cancel stores a new
     * setting, which also redraws the widget, then calls listener.action(false). Cancel only calls
     * the listener. The group and tag dialogs cast the context to Activity, so it must be one. A
     * series code that matches no case shows nothing and never calls the listener.
     */
    public static void actionClickWidgetSettingIcon(Context context, CustomActionListener listener) {

        switch (MultiAppManager.defineSeriesCode(context)) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                // The SM and WIP series offer all, group, tag, auto and cancel, with one listener
                // for each item in that order.
                DialogUtils.showCustomContextMenu(context,
                        false,
                        "#all", "#group", "#tag", "#auto",
                        "cancel",
                        -1, -1, -1, -1, -1,
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                setGroupToShowSetting(context, ALL);
                                listener.action(false);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                //==== SHOW GROUP SELECT DIALOG ====//
                                int selected = ArrayUtil.arrayAsList(GroupHelper.getGroupNames(context)).indexOf(PlayControlHelper.getSavedPlayListCategory(context));
                                // The saved play-list category's position among the group names is
                                // preselected. indexOf gives -1 when it is not among them.
                                DialogUtils.showCustomListDialog((Activity) context, false, "Select group", GroupHelper.getGroupNames(context), selected, false,
                                        new ListSelectListener() {
                                            @Override
                                            public void action(DialogInterface dialog, String selected, int which) {
                                                // Stores the row index rather than the name. Picking
                                                // the third group stores "group_2", so the setting
                                                // follows list order: it points to a different group
                                                // if the group list is reordered.
                                                setGroupToShowSetting(context, GROUP + "_" + which);
                                                listener.action(false);
                                            }
                                        },
                                        null);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                //==== SHOW TAG SELECT DIALOG ====//
                                Drawable[] icons = TagHelper.getTagDrawableIcons(context);
                                String[] texts = TagHelper.getTagsText(context);
                                // Tag picker built from TagHelper's icons and texts. Only the
                                // first entry of the selected array is used.
                                DialogUtils.showCustomListDialog((Activity) context, "Select tags", texts, new String[]{"", "", ""},
                                        null, icons, null, 0,
                                        new ListSelectListener2() {
                                            @Override
                                            public void action(DialogInterface dialog, String[] selected, int which) {
                                                // Picking a tag whose text is "New" stores
                                                // "tag_New". The header later strips the prefix and
                                                // shows "#New".
                                                setGroupToShowSetting(context, TAGS + "_" + selected[0]);
                                                listener.action(false);
                                            }
                                        }, null, null);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                // Auto stores "auto". The header then shows the saved play-list
                                // category instead of a fixed filter.
                                setGroupToShowSetting(context, AUTO);
                                listener.action(false);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                listener.action(false);
                            }
                        });

                break;
            // The GK series passes null as the fourth label and listener, so it has no auto entry.
            // Its tags come from a fixed submenu instead of TagHelper.
            case MultiAppManager.SERIES_3_GK:
                DialogUtils.showCustomContextMenu(context,
                        false,
                        "#all", "#group", "#tag",
                        null,
                        "cancel",
                        -1, -1, -1, -1, -1,
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                setGroupToShowSetting(context, ALL);
                                listener.action(false);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                //==== SHOW GROUP SELECT DIALOG ====//
                                int selected = ArrayUtil.arrayAsList(GroupHelper.getGroupNames(context)).indexOf(PlayControlHelper.getSavedPlayListCategory(context));
                                DialogUtils.showCustomListDialog((Activity) context, false, "Select group", GroupHelper.getGroupNames(context), selected, false,
                                        new ListSelectListener() {
                                            @Override
                                            public void action(DialogInterface dialog, String selected, int which) {
                                                setGroupToShowSetting(context, GROUP + "_" + which);
                                                listener.action(false);
                                            }
                                        },
                                        null);
                            }
                        },
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                //==== SHOW TAG SELECT DIALOG ====//
                                DialogUtils.showCustomContextMenu(context,
                                        false,
                                        "#New", "#Learn", "#Remember",
                                        "cancel",
                                        null,
                                        -1, -1, -1, -1, -1,
                                        new CustomContextMenuListener() {
                                            @Override
                                            public void onClick() {
                                                // "#New" is not stored as a tag: it resets the
                                                // filter to all.
                                                setGroupToShowSetting(context, ALL);
                                                listener.action(false);
                                            }
                                        }, new CustomContextMenuListener() {
                                            @Override
                                            public void onClick() {
                                                // "#Learn" is stored under the name Easy.
                                                // getGroupTextToShowOnWidgetBasedOnSetting turns it
                                                // back into Learn for display.
                                                setGroupToShowSetting(context, TAGS + "_Easy");
                                                listener.action(false);
                                            }
                                        }, new CustomContextMenuListener() {
                                            @Override
                                            public void onClick() {
                                                // "#Remember" is stored as "tag_Medium" and shown
                                                // again as "#Remember".
                                                setGroupToShowSetting(context, TAGS + "_Medium");
                                                listener.action(false);
                                            }
                                        }, new CustomContextMenuListener() {
                                            @Override
                                            public void onClick() {
                                                listener.action(false);
                                            }
                                        },
                                        null);
                            }
                        },
                        null,
                        new CustomContextMenuListener() {
                            @Override
                            public void onClick() {
                                listener.action(false);
                            }
                        });

                break;

        }


    }

    /**
     * Every menu choice goes through here. Writing the key and then calling updateWidget right
     * away means the header and list show the new filter at once.
     */
    private static void setGroupToShowSetting(Context context, String text) {
        SharedPreferencesUtils.setString(context, "pref key widget play group", text);
        updateWidget(context);
    }

    /**
     * Returns the raw stored setting, such as "group_2" or "tag_Easy". It defaults to "all" when
     * nothing has been saved.
     */
    static String getGroupToShowOnWidgetBasedOnSetting(Context context) {
        return SharedPreferencesUtils.getString(context, "pref key widget play group", ALL);
    }


    /**
     * Builds the header text from the stored setting. It adds "#", removes the "tag_" prefix, and
     * in GK maps the stored names back to the menu words. Trace for GK: "tag_Medium" becomes
     * "#tag_Medium", then "#Medium", then "#Remember". Group settings keep their index form, such
     * as "#group_2".
     */
    static String getGroupTextToShowOnWidgetBasedOnSetting(Context context) {
        String text = "#" + SharedPreferencesUtils.getString(context, "pref key widget play group", ALL);

        switch (MultiAppManager.defineSeriesCode(context)) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                if (text.contains(TAGS + "_"))
                    text = text.replace(TAGS + "_", "");
                break;
            case MultiAppManager.SERIES_3_GK:
                if (text.contains(TAGS + "_"))
                    text = text.replace(TAGS + "_", "");

                // Undoes the Learn/Remember to Easy/Medium naming used when GK stores its tags.
                text = text.replace("Easy", "Learn").replace("Medium", "Remember");
                break;

        }

        //==== Check if auto ====//
        if (text.equals("#" + AUTO)) text = PlayControlHelper.getSavedPlayListCategory(context);

        // When the setting is auto, the returned text is the saved play-list category itself,
        // without a leading "#".
        return text;
    }


}
