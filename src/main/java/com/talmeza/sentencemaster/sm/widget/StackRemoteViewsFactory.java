/*
 * Supplies the rows of the widget list. On onCreate and on each onDataSetChanged, it rebuilds
 * mWidgetItems from the shared "pref key show bookmarked" preference. That gives either the
 * bookmarked sentences or a source picked by the widget group setting: the auto-play category, a
 * named group, a tag or all sentences. getViewAt turns one item into a row of up to four text
 * lines and attaches fill-in intents that the provider's click template completes. Subclasses
 * change only the row layout and text colour.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.DrawableUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.TextUtil;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.List;

public class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    //THIS FACTORY FOR DEFAULT LAYOUT
    private Context mContext;
    /**
     * Rebuilt in place by actionSetUpWidgetData and read by getCount and getViewAt; onDestroy
     * empties it.
     */
    private List<WidgetItem> mWidgetItems = new ArrayList<WidgetItem>();
    /**
     * Mode read from the preference on the last data load.
     */
    private boolean bookmarked;
    private final static String TAG = StackRemoteViewsFactory.class.getSimpleName();
    StackRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
        int mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // Every factory writes its widget ID to the same "widget id" preference key.
        SharedPreferencesUtils.setInt(context,"widget id",mAppWidgetId);
        Log.d("widget", "StackRemoteViewsFactory" + " bookmarked: " + bookmarked);
    }

    /**
     * Reloads the item list. It reads preferences through StackWidgetService.get(), which the
     * service sets in its onCreate before any factory is requested.
     */
    private void actionSetUpWidgetData() {
        new ContentHelper().prepareData(StackWidgetService.get(), true, null);
        bookmarked = SharedPreferencesUtils.getBoolean(StackWidgetService.get(), "pref key show bookmarked", false);
        if (bookmarked) {
            ArrayList<Sentence> sentences = new ArrayList<>(BookmarkHelper.getBookmarkedSentenceInForeground(StackWidgetService.get(), null));
            // Cleared before refilling, so rows from the previous mode do not remain.
            mWidgetItems.clear();
            for (int i = 0; i < sentences.size(); i++) {
                WidgetItem wi = new WidgetItem(sentences.get(i));
                mWidgetItems.add(wi);
            }
        } else {
            ArrayList<Sentence> sentences = new ArrayList<Sentence>();
            // The setting is split on "_" into a kind and an optional value, e.g. "group_3" gives
            // kind "group" and the row 3 of GroupHelper.getGroupNames. "group" and "tag" read
            // index 1 and throw if the value part is missing.
            String[] LIST_SHOW_CHUNK = WidgetHelper.getGroupToShowOnWidgetBasedOnSetting(StackWidgetService.get()).split("_");
            // An unrecognised kind leaves sentences empty, so the list clears and the widget shows
            // its empty indicator.
            switch (LIST_SHOW_CHUNK[0]) {
                case "auto":
                    String autoPlayCategory = PlayControlHelper.getSavedPlayListCategory(StackWidgetService.get());
                    sentences = new ArrayList<>(ContentHelper.getSentences(mContext, "all, no filter", autoPlayCategory, LanguageHelper.sentenceLimit()));
                    break;
                case "group":
                    // The value must parse as an int that indexes getGroupNames. A non-number
                    // throws NumberFormatException, and an index outside the array throws
                    // ArrayIndexOutOfBoundsException.
                    String groupName = GroupHelper.getGroupNames(mContext)[Integer.parseInt(LIST_SHOW_CHUNK[1])];
                    sentences = new ArrayList<>(ContentHelper.getSentences(mContext, "all, no filter", groupName, LanguageHelper.sentenceLimit()));
                    break;
                case "tag":
                    // split drops anything after a second "_", so "tag_a_b" gives the tag text
                    // "a".
                    String text = LIST_SHOW_CHUNK[1];
                    sentences = new ArrayList<>(TagHelper.getTagSentenceInForeground(StackWidgetService.get(), text));
                    break;
                case "all":
                    sentences = new ArrayList<>(ContentHelper.getSentences(mContext, "all, no filter", "All sentences", LanguageHelper.sentenceLimit()));
                    break;
            }

            mWidgetItems.clear();
            for (int i = 0; i < sentences.size(); i++) {
                WidgetItem wi = new WidgetItem(sentences.get(i));
                mWidgetItems.add(wi);
            }
        }
    }

    private int getItemViewId() {
        return R.id.widget_item_ll;
    }

    @Override
    public int getCount() {
        return mWidgetItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, and hasStableIds declares it stable.
        return position;
    }

    public int getItemLayout() {
        return R.layout.widget_item_transparent;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    public int getTextColor(Context context) {
        return context.getResources().getColor(R.color.White);
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(mContext.getPackageName(),
                getItemLayout());

        // Guards against a position from before a reload that shrank the list; an empty row is
        // returned instead.
        if (position >= mWidgetItems.size())
            return rv;
        WidgetItem wi = mWidgetItems.get(position);
        Sentence o = wi.sentence;

        rv.setTextViewText(R.id.tv, o.sentenceContent);
        // A missing second or third line gets empty text and is hidden below.
        rv.setTextViewText(R.id.tv2, o.sentenceContent2 == null ? "" : TextUtil.makeSectionOfTextBold(o.sentenceContent2, ""));
        rv.setTextViewText(R.id.tv3, o.sentenceContent3 == null ? "" : TextUtil.makeSectionOfTextBold(o.sentenceContent3, ""));
        // The definition is looked up by the sentence ID as a string. The lookup is repeated below
        // to set the visibility, and an empty result hides tv4.
        rv.setTextViewText(R.id.tv4, DefinitionHelper.getCreatedDef(mContext, "" + o.tempSentenceIDForUse));

        rv.setViewVisibility(R.id.tv2, o.sentenceContent2 == null ? View.GONE : View.VISIBLE);
        rv.setViewVisibility(R.id.tv3, o.sentenceContent3 == null ? View.GONE : View.VISIBLE);
        rv.setViewVisibility(R.id.tv4, DefinitionHelper.getCreatedDef(mContext, "" + o.tempSentenceIDForUse).isEmpty() ? View.GONE : View.VISIBLE);

        rv.setTextColor(R.id.tv, getTextColor(mContext));
        rv.setTextColor(R.id.tv2, getTextColor(mContext));
        rv.setTextColor(R.id.tv3, getTextColor(mContext));
        rv.setTextColor(R.id.tv4, getTextColor(mContext));

        // SERIES_3_GK rows get a background image from getRandomDrawableForWidget each time the
        // row is built.
        if (MultiAppManager.defineSeriesCode(mContext) == MultiAppManager.SERIES_3_GK) {
            rv.setImageViewResource(R.id.widget_item_layout, DrawableUtils.getRandomDrawableForWidget());
        }

        // Only SERIES_1_SM and SERIES_2_WIP make the whole row tappable. Their fill-in sends
        // "click button" false, which the provider maps to the INFO screen.
        switch (MultiAppManager.defineSeriesCode(mContext)) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                Intent iItem = new Intent();
                iItem.putExtra("extra list view item", o.tempSentenceIDForUse);
                iItem.putExtra("click button", false);
                rv.setOnClickFillInIntent(getItemViewId(), iItem);
                break;
        }

        // Every series gets the play-button fill-in. "click button" true makes the provider open
        // LISTEN_SENTENCE, and MultiAppManager decides whether the button is visible.
        Intent iItem = new Intent();
        iItem.putExtra("extra list view item", o.tempSentenceIDForUse);
        iItem.putExtra("click button", true);
        rv.setOnClickFillInIntent(R.id.widget_button, iItem);
        rv.setViewVisibility(R.id.widget_button, MultiAppManager.getButtonPlayVisibility());
        try {
            System.out.println("Loading view " + position);
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        // Rows share one layout; a subclass swaps which layout is used, but it is still a single
        // type.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        actionSetUpWidgetData();
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataSetChanged() {
        Log.d(TAG, "onDataSetChanged");
        // Runs after the provider's notifyAppWidgetViewDataChanged, and rereads the mode and group
        // setting before rebuilding the list.
        actionSetUpWidgetData();
    }

    @Override
    public void onDestroy() {
        mWidgetItems.clear();
    }
}
