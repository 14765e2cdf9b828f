/*
 * Drives the app's three widget providers through Robolectric's widget manager, then reads back
 * the inflated widget views and the activity intents the app starts. Two local shadows apply to
 * every test: ShadowHost merges partial updates into the existing view and spreads provider-wide
 * updates over each widget id, and ShadowTargetS rejects broadcast PendingIntents that name no
 * mutability flag. List rows are reached by reflection. serviceIntentOf takes the bound service
 * intent from the ListView, factory builds that service and loads its rows, and fillInOf pulls a
 * row's fill-in intent, which is sent through the template PendingIntent held in the list's tag.
 * Tests that change bookmarks, tags or preferences call onDataSetChanged again before reading the
 * rows.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityInstantPractice;
import com.talmeza.sentencemaster.sm.activities.ActivityWelcome;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TagHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widgets as a launcher hosts them: Robolectric's widget manager creates them, the
 * test clicks their views (or sends the row click the list's template and a row's fill-in intent
 * make) and follows what the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppWidgetProviderTest.ShadowHost.class, AppWidgetProviderTest.ShadowTargetS.class})
public class AppWidgetProviderTest {

    /**
     * The launcher's side: a partial update is merged into the widget's views, a full update to a
     * provider rebuilds its widgets from the new views (as the host does when it re-inflates).
     */
    @Implements(AppWidgetManager.class)
    public static class ShadowHost extends ShadowAppWidgetManager {
        /**
         * Applies the partial update's actions to each widget's current view instead of building a
         * new one, so anything the update leaves alone, such as a list adapter or click handlers
         * already set, stays in place.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }

        /**
         * Widens a provider-wide update to all of that provider's widget ids. Because setUp turns
         * on setAlwaysRecreateViewsDuringUpdate, the per-id update then re-inflates each widget
         * from the new views.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * The platform's rule for apps targeting Android 12 and later (this one targets 34), which
     * Robolectric leaves out: a PendingIntent must say whether it is mutable.
     */
    @Implements(PendingIntent.class)
    public static class ShadowTargetS extends ShadowPendingIntent {
        @Implementation
        protected static PendingIntent getBroadcast(android.content.Context context, int requestCode, Intent intent, int flags) {
            // Fails only when neither mutability bit is set. For example, FLAG_UPDATE_CURRENT
            // alone masks to 0 and throws, while FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE passes.
            if ((flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) == 0) {
                throw new IllegalArgumentException("Targeting S+ requires that one of FLAG_IMMUTABLE or FLAG_MUTABLE be specified");
            }
            // Valid calls go to Robolectric's own shadow, so the usual PendingIntent is still
            // made.
            return ShadowPendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
    }

    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // Full updates then replace the widget's views, so tests call getViewFor again after each
        // click rather than keep an older View.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
    }

    // Fails at once when the view has no click listener. Idling the main looper lets the work the
    // click posted finish before the next started activity is taken; that activity is null if none
    // was started.
    private Intent click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    // A missing mode extra reads as -1, which fails the comparison for any real mode.
    private static void assertPanel(Intent intent, int mode) {
        assertEquals(ActivityInstantPractice.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra(ActivityInstantPractice.INTENT_EXTRA_INSTANT_CASE, -1));
    }

    // getDeclaredField sees only fields declared on exactly this class, so callers pass the
    // declaring class, such as AbsListView or an action's superclass. An absent name throws
    // NoSuchFieldException.
    private static Object field(Object object, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** The service intent the widget's list was bound to, as the host's list holds it. */
    private static Intent serviceIntentOf(ListView list) throws Exception {
        // mRemoteAdapter holds the adapter set from the widget's remote views. If it is null, the
        // getClass call on the next line throws.
        Object adapter = field(list, android.widget.AbsListView.class, "mRemoteAdapter");
        return (Intent) adapter.getClass().getMethod("getRemoteViewsServiceIntent").invoke(adapter);
    }

    /** The fill-in intent a factory row sets on one of its views. */
    private static Intent fillInOf(RemoteViews row, int viewId) throws Exception {
        // Takes the first SetOnClickResponse action whose view id matches. mViewId is declared on
        // the action's superclass, while mResponse and mFillIntent are declared on the concrete
        // classes. Returns null when no such action exists.
        for (Object action : (List<?>) field(row, RemoteViews.class, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")
                    && (int) field(action, action.getClass().getSuperclass(), "mViewId") == viewId) {
                Object response = field(action, action.getClass(), "mResponse");
                return (Intent) field(response, response.getClass(), "mFillIntent");
            }
        }
        return null;
    }

    /** The factory the system gets from the list's service for this intent, with its rows loaded. */
    private static StackRemoteViewsFactory factory(Intent serviceIntent) throws Exception {
        // The service class comes from the intent, so each variant's own StackWidgetService
        // subclass is built and asked for its factory.
        StackWidgetService service = Robolectric.buildService(Class.forName(serviceIntent.getComponent().getClassName())
                .asSubclass(StackWidgetService.class), serviceIntent).create().get();
        StackRemoteViewsFactory factory = (StackRemoteViewsFactory) service.onGetViewFactory(serviceIntent);
        // Loads the rows before any are asked for; tests call it again after changing bookmarks,
        // tags or preferences.
        factory.onDataSetChanged();
        return factory;
    }

    // Runs the same checks on all three provider and service pairs, each with its layout and the
    // header and list ids it should use.
    @Test
    public void iconsOfEachWidgetOpenThePanelModesAndTheApp() throws Exception {
        Class<?>[][] widgets = {
                {AppWidgetProvider.class, StackWidgetService.class},
                {AppWidgetProvider1.class, StackWidgetService1.class},
                {AppWidgetProvider2.class, StackWidgetService2.class}};
        // The first two providers share the transparent layout, which holds both variants' headers
        // and lists, so each variant must hide the other's.
        int[] layouts = {R.layout.layout_appwidget_transparent, R.layout.layout_appwidget_transparent, R.layout.layout_appwidget_light};
        // each variant's own header and list ids, then the other variant's in the shared layout
        int[][] ids = {{R.id.widget_tv2, R.id.widget_listView, R.id.widget_tv1_t, R.id.widget_tv2_t, R.id.widget_listView_t},
                {R.id.widget_tv2_t, R.id.widget_listView_t, R.id.widget_tv1, R.id.widget_tv2, R.id.widget_listView},
                {R.id.widget_tv2, R.id.widget_listView}};
        for (int w = 0; w < 3; w++) {
            @SuppressWarnings("unchecked")
            int id = shadowOf(manager).createWidget((Class<? extends android.appwidget.AppWidgetProvider>) widgets[w][0], layouts[w]);
            View widget = shadowOf(manager).getViewFor(id);
            // #all is the header text of a new widget before any filter is saved.
            assertEquals("#all", ((TextView) widget.findViewById(ids[w][0])).getText().toString());
            ListView list = widget.findViewById(ids[w][1]);
            assertEquals(widgets[w][1].getName(), serviceIntentOf(list).getComponent().getClassName());
            assertNotNull(list.getTag());
            if (w < 2) { // the other variant's views neither show nor take this one's touches
                // Alpha 0 means the other variant's header texts are drawn fully transparent.
                assertEquals(0, android.graphics.Color.alpha(((TextView) widget.findViewById(ids[w][2])).getCurrentTextColor()));
                assertEquals(0, android.graphics.Color.alpha(((TextView) widget.findViewById(ids[w][3])).getCurrentTextColor()));
                assertEquals(View.GONE, widget.findViewById(ids[w][4]).getVisibility());
            }

            // Each icon opens ActivityInstantPractice in its own mode; only the enlarge icon opens
            // ActivityWelcome instead.
            assertPanel(click(widget.findViewById(R.id.widget_iconSearch)), ActivityInstantPractice.SEARCH);
            assertPanel(click(widget.findViewById(R.id.widget_iconPlay)), ActivityInstantPractice.PLAY_SERVICE);
            assertPanel(click(widget.findViewById(R.id.widget_iconSetting)), ActivityInstantPractice.SETTING);
            assertEquals(ActivityWelcome.class.getName(), click(widget.findViewById(R.id.widget_iconEnlarge)).getComponent().getClassName());
        }
    }

    // Taps row 1 and then its play button through the same template, merging each fill-in into the
    // list's template as the host does for a row tap.
    @Test
    public void rowTapOpensTheInfoPagerAndRowPlayButtonListens() throws Exception {
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.layout_appwidget_transparent));
        ListView list = widget.findViewById(R.id.widget_listView);
        RemoteViews row = factory(serviceIntentOf(list)).getViewAt(1);
        PendingIntent template = (PendingIntent) list.getTag();

        template.send(app, 0, fillInOf(row, R.id.widget_item_ll));
        ShadowLooper.idleMainLooper();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertPanel(tap, ActivityInstantPractice.INFO);
        // The row's sentence id travels in this extra. The row's shown text must equal that
        // sentence's content, which ties the tap to the row it came from.
        int sentenceId = tap.getIntExtra("extra list view item", -1);
        // Applying the row to a throwaway parent inflates it so its text can be read.
        View shown = row.apply(app, new android.widget.FrameLayout(app));
        assertEquals(ContentHelper.getSentenceBySentenceId("" + sentenceId).sentenceContent,
                ((TextView) shown.findViewById(R.id.tv)).getText().toString());

        // The play button carries the same sentence id but asks for LISTEN_SENTENCE instead of
        // INFO.
        template.send(app, 0, fillInOf(row, R.id.widget_button));
        ShadowLooper.idleMainLooper();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertPanel(play, ActivityInstantPractice.LISTEN_SENTENCE);
        assertEquals(sentenceId, play.getIntExtra("extra list view item", -1));
    }

    @Test
    public void headerSwitchesTheListBetweenBookmarksAndFilterAndKeepsTheWidgetWhole() throws Exception {
        int id = shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.layout_appwidget_transparent);
        StackRemoteViewsFactory factory = factory(serviceIntentOf(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_listView)));
        int all = factory.getCount();
        // With these two bookmarks, the bookmark list must be exactly ids 5 and 7.
        BookmarkHelper.addToBookmarkSentence(app, "5");
        BookmarkHelper.addToBookmarkSentence(app, "7");
        int white = app.getResources().getColor(R.color.White);
        int gray = app.getResources().getColor(R.color.textColorLightGray);

        // The first pass taps tv1 to show bookmarks; the second taps tv2 to go back to the filter.
        for (boolean bookmarks : new boolean[]{true, false}) {
            click(shadowOf(manager).getViewFor(id).findViewById(bookmarks ? R.id.widget_tv1 : R.id.widget_tv2));
            // The default is the opposite of the expected value, so a preference that was never
            // written fails.
            assertEquals(bookmarks, SharedPreferencesUtils.getBoolean(app, "pref key show bookmarked", !bookmarks));
            View widget = shadowOf(manager).getViewFor(id);
            // The active header is white and the other is light gray.
            assertEquals(bookmarks ? white : gray, ((TextView) widget.findViewById(R.id.widget_tv1)).getCurrentTextColor());
            assertEquals(bookmarks ? gray : white, ((TextView) widget.findViewById(R.id.widget_tv2)).getCurrentTextColor());
            // the list and its row clicks are still there after the click
            ListView list = widget.findViewById(R.id.widget_listView);
            assertEquals(StackWidgetService.class.getName(), serviceIntentOf(list).getComponent().getClassName());
            assertNotNull(list.getTag());
            factory.onDataSetChanged();
            if (bookmarks) {
                assertEquals(asList(5, 7), ids(factory));
            } else {
                assertEquals(all, factory.getCount());
            }
        }
        // the refresh icon shows the filter saved meanwhile
        SharedPreferencesUtils.setString(app, "pref key widget play group", "tag_" + TagHelper.TAG_HARD);
        click(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_iconRefresh));
        assertEquals("#" + TagHelper.TAG_HARD, ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_tv2)).getText().toString());
    }

    /** Taps the row with this text in the list of the dialog on screen. */
    public static void pick(String text) {
        ShadowLooper.idleMainLooper();
        ListView list = Fixtures.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }


    /** The sentence ids the factory's rows carry, in id order. */
    private static List<Integer> ids(StackRemoteViewsFactory factory) throws Exception {
        // Reads each row's id from its play-button fill-in, which every row must have or this
        // throws. Sorting makes the check independent of row order.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            ids.add(fillInOf(factory.getViewAt(i), R.id.widget_button).getIntExtra("extra list view item", -1));
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    @Test
    public void settingIconChangesTheFilterOfTheList() throws Exception {
        int id = shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.layout_appwidget_transparent);
        StackRemoteViewsFactory factory = factory(serviceIntentOf(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_listView)));
        // Medium tags on 4 and 33 and bookmarks on 8 and 41 give the tag and auto choices known
        // results.
        TagHelper.actionSetTag(app, ContentHelper.getSentenceBySentenceId("4"), TagHelper.TAG_MEDIUM);
        TagHelper.actionSetTag(app, ContentHelper.getSentenceBySentenceId("33"), TagHelper.TAG_MEDIUM);
        BookmarkHelper.addToBookmarkSentence(app, "41");
        BookmarkHelper.addToBookmarkSentence(app, "8");
        // The #auto choice is expected to pick up this saved bookmark category, giving the header
        // text ITEM_BOOKMARK.
        PlayControlHelper.setSavedPlayListCategory(app, GroupHelper.ITEM_BOOKMARK);
        // Each row holds the first dialog pick, the second pick (or null when none follows), and
        // the header text expected afterwards.
        String[][] choices = {
                {"#group", GroupHelper.PREFIX_GROUP + " 2", "#group_" + asList(GroupHelper.getGroupNames(app)).indexOf(GroupHelper.PREFIX_GROUP + " 2")},
                {"#tag", TagHelper.TAG_MEDIUM, "#" + TagHelper.TAG_MEDIUM},
                {"#auto", null, GroupHelper.ITEM_BOOKMARK}};
        // Sorted ids expected for each choice, in the same order: group 2 holds 10 to 19, the
        // medium tag holds 4 and 33, and auto holds the two bookmarks.
        List<List<Integer>> expected = asList(asList(10, 11, 12, 13, 14, 15, 16, 17, 18, 19), asList(4, 33), asList(8, 41));
        for (int c = 0; c < choices.length; c++) {
            Intent setting = click(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_iconSetting));
            // Robolectric only records the started intent, so the test runs the panel by hand;
            // setup takes it through create to resume.
            android.app.Activity panel = Robolectric.buildActivity(ActivityInstantPractice.class, setting).setup().get();
            pick(choices[c][0]);
            if (choices[c][1] != null) pick(choices[c][1]);
            // The panel finishes itself once the choice is made.
            assertTrue(panel.isFinishing());
            assertEquals(choices[c][2], ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_tv2)).getText().toString());
            factory.onDataSetChanged();
            assertEquals(expected.get(c), ids(factory));
        }
    }
}
