/*
 * Drives a home-screen widget that shows a list of sentences under a bar of icons. setUpWidget
 * builds the full layout for each widget ID during onUpdate or onEnabled. It wires each icon and
 * both header texts to a broadcast back to this same provider class, and binds the list to a
 * RemoteViewsService whose factory supplies the rows. onReceive turns those broadcasts into
 * activity launches, or into a change of the shared "pref key show bookmarked" preference followed
 * by a list reload and a partial view update. Subclasses swap layouts, view IDs, drawables,
 * colours and the service class by overriding the getters.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityInstantPractice;
import com.talmeza.sentencemaster.sm.activities.ActivityWelcome;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    /**
     * A tap on text 1 sends CLICK_ICON_BOOKMARKED_ACTION and a tap on text 2 sends
     * CLICK_ICON_GROUP_ACTION. onReceive matches every action string exactly, so the text values
     * are only used as keys.
     */
    static final String CLICK_ICON_BOOKMARKED_ACTION = "click icon list";
    static final String CLICK_ICON_GROUP_ACTION = "click icon check";
    static final String CLICK_ICON_REFRESH_ACTION = "click icon refresh from widget";
    public static final String CLICK_ICON_PLAY_FROM_WIDGET = "click icon play from widget";
    public static final String CLICK_ICON_ENLARGE_FROM_WIDGET = "click icon enlarge from widget";
    public static final String CLICK_ICON_SEARCH_FROM_WIDGET = "click icon search from widget";
    public static final String CLICK_ICON_SETTING_FROM_WIDGET = "click icon setting from widget";
    public static final String CLICK_LIST_ITEM_ACTION = "CLICK_LIST_ITEM_ACTION";
    private static final String TAG = AppWidgetProvider.class.getSimpleName();

    /**
     * Binds one widget's list view to getServiceClass() and installs the click template for its
     * rows. It runs inside setUpWidget before the views are pushed, so the template and adapter
     * take effect with that update.
     */
    private void setUpList(Context context, RemoteViews views, int appWidgetId) {
        Log.d("widget", "setUpList");
        // Set up the intent that starts the list service, which will
        // provide the views for this collection.

        Intent intent = new Intent(context, getServiceClass());
        // Add the app widget ID to the intent extras.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("extra bookmarked", true);
        // Writing the intent's own URI form into its data makes the adapter intent differ per
        // widget ID, because Intent equality ignores extras. Without it, widgets of one provider
        // would look like the same adapter to the service.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(appWidgetId, getListId(), intent);
        // Shown in place of the list while the factory reports zero rows.
        views.setEmptyView(getListId(), R.id.widget_empty_list_indicator);

        // Row taps broadcast back to the provider class named by getX. Each row's fill-in intent
        // from the factory adds the sentence ID and whether the row's play button was tapped.
        Intent intentClick = new Intent(context, getX());
        intentClick.setAction(CLICK_LIST_ITEM_ACTION);
        intentClick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // This re-sets the data on the adapter intent, not on intentClick, so every widget's click
        // template shares request code 0 and FLAG_UPDATE_CURRENT replaces its extras. The template
        // is mutable so the rows' fill-in intents can be merged into it.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        final PendingIntent rowClickTemplate = PendingIntent.getBroadcast(
                context, 0, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        views.setPendingIntentTemplate(getListId(), rowClickTemplate);
    }

    //customize layout
    public int getCenterViewDrawable(Context context) {
        // The base variant uses the light centre background on the transparent layout. Every
        // layout-dependent ID or drawable elsewhere goes through these getters, so one code path
        // serves each subclass.
        return R.drawable.widget_background_drawable_light;
    }

    public int getCenterViewId() {
        return R.id.widget_center_view_l;
    }

    public int getLayout() {
        return R.layout.layout_appwidget_transparent;
    }

    public int getListId() {
        return R.id.widget_listView;
    }

    public Class<?> getServiceClass() {
        return StackWidgetService.class;
    }

    public int getTopBarViewDrawable(Context context) {
        return R.drawable.widget_bar_drawable_light;
    }

    public int getTopBarViewId() {
        return R.id.widget_bar_image_background_l;
    }

    public int getTv1() {
        return R.id.widget_tv1;
    }

    public int getTv2() {
        return R.id.widget_tv2;
    }

    /**
     * Names the provider class whose widget IDs onEnabled and onReceive look up, and which
     * receives row-click broadcasts. Each subclass returns itself, so its widgets are refreshed
     * separately from the other variants.
     */
    public Class<?> getX() {
        return AppWidgetProvider.class;
    }

    @Override
    public void onEnabled(Context context) {
        // Sets up every widget already placed for this provider when the first one is enabled.
        setUpWidget(context, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getX())), AppWidgetManager.getInstance(context));
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Every placed widget of this provider is refreshed together by the list reload and the
        // partial update below.
        int[] allWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getX()));

        // Starts empty. Through partiallyUpdateAppWidget below, only the settings made in the
        // matching case are applied, and cases that set nothing leave the widgets unchanged.
        RemoteViews updtateViews = new RemoteViews(context.getPackageName(), getLayout());
        ComponentName thisWidget = new ComponentName(context, getX());

        String action = intent.getAction();
        switch (action) {
            case CLICK_LIST_ITEM_ACTION:
                // Both extras come from the row's fill-in intent, and a missing ID gives 0. "click
                // button" true means the row's play button was tapped, which opens
                // LISTEN_SENTENCE; a tap on the row itself opens INFO.
                int clickedSubjectId = intent.getIntExtra("extra list view item", 0);
                boolean viaClickButton = intent.getBooleanExtra("click button", false);
                Intent intent2 = new Intent(context, ActivityInstantPractice.class);
                intent2.putExtra("intent extra instant case", viaClickButton ? ActivityInstantPractice.LISTEN_SENTENCE : ActivityInstantPractice.INFO);
                intent2.putExtra("extra list view item", clickedSubjectId);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case CLICK_ICON_BOOKMARKED_ACTION:
                // The preference is shared by all widget variants. Each factory rereads it in
                // onDataSetChanged, which the notify call below triggers for this provider's
                // widgets only.
                SharedPreferencesUtils.setBoolean(context, "pref key show bookmarked", true);
                appWidgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, getListId());
                // Highlights text 1 to match the bookmarked list that the factory is about to
                // load.
                updateTextColor(context, updtateViews, true);
                break;
            case CLICK_ICON_GROUP_ACTION:
                SharedPreferencesUtils.setBoolean(context, "pref key show bookmarked", false);
                appWidgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, getListId());
                updateTextColor(context, updtateViews, false);
                break;
            case CLICK_ICON_REFRESH_ACTION:
                // Refreshes the header text from the current group setting. The notify call then
                // makes the factory rebuild the rows from that setting.
                updtateViews.setTextViewText(getTv2(), WidgetHelper.getGroupTextToShowOnWidgetBasedOnSetting(context));
                appWidgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, getListId());
                break;
            case CLICK_ICON_ENLARGE_FROM_WIDGET:
                Intent intentEnlarge = new Intent(context, ActivityWelcome.class);
                intentEnlarge.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentEnlarge);
                break;
            case CLICK_ICON_PLAY_FROM_WIDGET:
                Intent intentPlay = new Intent(context, ActivityInstantPractice.class);
                intentPlay.putExtra("intent extra instant case", ActivityInstantPractice.PLAY_SERVICE);
                intentPlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentPlay);
                break;
            case CLICK_ICON_SEARCH_FROM_WIDGET:
                Intent intentSearch = new Intent(context, ActivityInstantPractice.class);
                intentSearch.putExtra("intent extra instant case", ActivityInstantPractice.SEARCH);
                intentSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSearch);
                break;
            case CLICK_ICON_SETTING_FROM_WIDGET:
                Intent intentSetting = new Intent(context, ActivityInstantPractice.class);
                intentSetting.putExtra("intent extra instant case", ActivityInstantPractice.SETTING);
                intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSetting);
                break;
        }
        // Runs for every action, standard ones included; it merges only the changes above into
        // the widgets, so the list and its click handlers stay.
        appWidgetManager.partiallyUpdateAppWidget(allWidgetIds, updtateViews);
        // Lets the base class dispatch the standard widget broadcasts to onUpdate, onEnabled and
        // the other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate");
        setUpWidget(context, appWidgetIds, appWidgetManager);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Builds the complete view tree for each given widget ID and replaces what that widget shows.
     * An empty array does nothing.
     */
    public void setUpWidget(Context context, int[] allWidgetId, AppWidgetManager appWidgetManager) {
        Log.d("widget", "setUpWidget");
        for (int appWidgetId : allWidgetId) {
            // Get the layout for the App Widget and attach an on-click listener
            // to the button

            RemoteViews views = new RemoteViews(context.getPackageName(), getLayout());
            views.setTextViewText(getTv2(), WidgetHelper.getGroupTextToShowOnWidgetBasedOnSetting(context));
            // Restores the header highlighting from the saved mode, so a rebuilt widget matches
            // the list the factory will show.
            updateTextColor(context, views, SharedPreferencesUtils.getBoolean(context, "pref key show bookmarked", false));

            // In the SERIES_3_GK series, text 1 is hidden, and with it the tap that switches to
            // bookmarks.
            if (MultiAppManager.defineSeriesCode(context) == MultiAppManager.SERIES_3_GK) {
                views.setViewVisibility(getTv1(), View.GONE);
            }

            views.setImageViewResource(getTopBarViewId(), getTopBarViewDrawable(context));
            views.setImageViewResource(getCenterViewId(), getCenterViewDrawable(context));

            setUpList(context, views, appWidgetId);

            // this.getClass() sends each icon's broadcast to the concrete subclass, so the
            // inherited onReceive there uses that subclass's getters and widget IDs.
            WidgetHelper.actionSetOnClick(views, R.id.widget_iconRefresh,
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_REFRESH_ACTION, this.getClass()));

            WidgetHelper.actionSetOnClick(views, R.id.widget_iconEnlarge,
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_ENLARGE_FROM_WIDGET, this.getClass()));

            WidgetHelper.actionSetOnClick(views, R.id.widget_iconSearch,
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_SEARCH_FROM_WIDGET, this.getClass()));

            WidgetHelper.actionSetOnClick(views, R.id.widget_iconPlay,
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_PLAY_FROM_WIDGET, this.getClass()));

            WidgetHelper.actionSetOnClick(views, R.id.widget_iconSetting,
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_SETTING_FROM_WIDGET, this.getClass()));

            WidgetHelper.actionSetOnClick(views, getTv1(),
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_BOOKMARKED_ACTION, this.getClass()));

            WidgetHelper.actionSetOnClick(views, getTv2(),
                    WidgetHelper.getPendingSelfIntent(context, AppWidgetProvider.CLICK_ICON_GROUP_ACTION, this.getClass()));

            // Per-series visibility comes from MultiAppManager and is applied after the click
            // wiring; a hidden icon keeps its pending intent.
            views.setViewVisibility(R.id.widget_iconPlay, MultiAppManager.getWidgetPlayIconVisibility(context));
            views.setViewVisibility(R.id.widget_iconSetting, MultiAppManager.getWidgetSettingIconVisibility(context));
            views.setViewVisibility(R.id.widget_iconSearch, MultiAppManager.getWidgetSearchIconVisibility(context));

            // Replaces the whole view, unlike the partial merge in onReceive.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * showBookmarked true highlights text 1 (bookmarks) in white and dims text 2; false does the
     * opposite.
     */
    public void updateTextColor(Context context, RemoteViews updtateViews, boolean showBookmarked) {
        updtateViews.setTextColor(getTv1(), context.getResources().getColor(showBookmarked ? R.color.White : R.color.textColorLightGray));
        updtateViews.setTextColor(getTv2(), context.getResources().getColor(showBookmarked ? R.color.textColorLightGray : R.color.White));
    }
}
