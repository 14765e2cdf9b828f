/*
 * Builds the help pages and shows them one at a time in a view. Pages come from eight built-in
 * entries followed by the title, content and image resource arrays, matched by position. The page
 * on screen is kept as a 0-based position in SharedPreferences: getFAQModal steps it forward or
 * back with wrap-around and saves it. updateInfo binds a page to the view and wires next and
 * previous buttons that step that stored position and rebind the same view.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import com.github.abdularis.civ.CircleImageView;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityHelpContent;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.FAQModel;
import com.talmeza.sentencemaster.sm.utils.FeedbackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FAQHelper {

    public static final int FAQ_XPExplain = 1;
    public static final int FAQ_RepeatOptionsExplain = 2;

    /**
     * Passing -1 continues from the stored position, and a missing stored value counts as -1; with
     * 10 pages and 9 stored, next gives 10, which wraps to 0, while -1 stepped back gives -2,
     * which wraps to the last page, 9.
     */
    public static FAQModel getFAQModal(Context context,int index,boolean next){
        if(index == -1)
        index = SharedPreferencesUtils.getInt(context,PREF_KEY_CURRENT_FAQ_INDEX,-1);

        if(next)
            index++;
        else index--;

        List<FAQModel> list = getFAQModals(context);
        if(index >= list.size())
            index = 0; //reach end so return the first
        if(index < 0)
            index = list.size()-1; //reach start so return the last
        // Saved so that the next call with -1 steps on from this page.
        SharedPreferencesUtils.setInt(context,PREF_KEY_CURRENT_FAQ_INDEX,index);

        return list.get(index);
    }
    /**
     * Opens the page at faqIndex, a 0-based position in getFAQModals.
     */
    public static Intent createFAQIntent(Context context,int faqIndex){
        Intent intent = new Intent(context, ActivityHelpContent.class);
        FAQModel m = getFAQModals(context).get(faqIndex);
        intent.putExtra(ActivityHelpContent.HELP_IMAGE_REP, m.getImageID()).putExtra(ConstantUtils.HELP_TITTLE, m.getTittle());
        // m.index is 1-based while faqIndex is 0-based, so faqIndex 0 puts index 1 in the extras.
        intent.putExtra(ConstantUtils.HELP_CONTENT, m.getContent()).putExtra(ConstantUtils.HELP_CONTENT_INDEX, m.index);
        return intent;
    }
    /**
     * Rebuilt from resources on every call; built-in entries always come first, so resource pages
     * start at position 8.
     */
    public static ArrayList<FAQModel> getFAQModals(Context context){
        ArrayList<FAQModel> list = new ArrayList<>();

        String[] tittles = context.getResources().getStringArray(R.array.faq_tittles);
        String[] contents = context.getResources().getStringArray(R.array.faq_contents);
        TypedArray ta = context.getResources().obtainTypedArray(R.array.faq_images);
        int[] ids = new int[ta.length()];
        for(int i = 0;i < ids.length;i++){
            // A missing resource gives 0, which updateInfo treats as no image and hides the image
            // view.
            ids[i] = ta.getResourceId(i, 0);
        }
        // The TypedArray is handed back to the system here and must not be read afterwards.
        ta.recycle();

        final String[] defaultTittles = {"Change theme color","Bookmark","Play/Pause","Learning target","Repeat setting","Speed setting","Increase text size","Decrease text size"};
        final String[] defaultContents = {"You can easily change the app theme color for your need here",
                "You can tap this icon to bookmark the lesson",
                "Tap on this to play or pause the playlist",
                "You can set learning target in Setting",
                "You can tap this to change repeat setting.\nEx. #play continuously, #play once and stop,...",
                "You can change the reading speed",
                "You can increase text size with this icon",
                "You can decrease text size with this icon"};
        final int[] defaultImageIds = {
                R.drawable.faq_image_theme,
                R.drawable.faq_image_icon_bookmark,
                R.drawable.faq_image_play,
                R.drawable.faq_image_learning_target,
                R.drawable.faq_image_icon_repeat_icon_in_lesson,
                R.drawable.faq_image_icon_speed_2,
                R.drawable.faq_image_icon_increase_font,
                R.drawable.faq_image_icon_decrease_font};

        ArrayList<String> tms = new ArrayList<>();
        Collections.addAll(tms,defaultTittles);

        Collections.addAll(tms,tittles);


        ArrayList<String> ms = new ArrayList<>();

        Collections.addAll(ms,defaultContents);

        Collections.addAll(ms,contents);

        ArrayList<Integer> imageIds = new ArrayList<>();
        for (int id1:defaultImageIds
             ) {
            imageIds.add(id1);
        }
        for (int id:ids
             ) {
            imageIds.add(id);
        }
        int index = 0;

        // Titles, contents and images are matched by position, so contents and images need an
        // entry at every position that titles have, or get throws.
        for (int i = 0;i < tms.size();i++){
            if(tms.get(i) != null) {
                // index counts only kept entries, so it is the 1-based page number shown on
                // screen.
                index++;
                list.add(new FAQModel(tms.get(i), ms.get(i), imageIds.get(i),index));
            }
        }


        return list;
    }

    /**
     * Builds the whole list again just to count it.
     */
    public static int getTotalPage(Context context){
        return getFAQModals(context).size();
    }

    private static final String PREF_KEY_CURRENT_FAQ_INDEX = "pref key current faq index";
    /**
     * tittle must not be null, since it is compared against two resource strings to choose which
     * buttons show.
     */
    public static void updateInfo(final Context context, final View view, int imageID, final String tittle, final String content, int index,
                                  final CustomActionListener customActionListener){
        TextView tv = view.findViewById(R.id.tv);
        TextView tv2 = view.findViewById(R.id.tv2);
        tv.setText(tittle);
        tv2.setText(content);
        // An image ID of 0 hides the image view instead of loading a drawable.
        if(imageID != 0) {
        ((CircleImageView)view.findViewById(R.id.circleImv)).setImageDrawable(context.getResources().getDrawable(imageID));
            view.findViewById(R.id.circleImv).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.circleImv).setVisibility(View.GONE);
        }
        // The contact button shows only on the cannot-find page, and the translate icon is hidden
        // there.
        if(tittle.equals(context.getResources().getString(R.string.titleCanNotFind))){
            view.findViewById(R.id.btnContact).setVisibility(View.VISIBLE);
            view.findViewById(R.id.icTranslate).setVisibility(View.GONE);
        }
        else {
            view.findViewById(R.id.btnContact).setVisibility(View.GONE);
            view.findViewById(R.id.icTranslate).setVisibility(View.VISIBLE);
        }

        if(tittle.equals(context.getResources().getString(R.string.titleRepeatOptions))){
            view.findViewById(R.id.icMore).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.icMore).setVisibility(View.GONE);
        }
        view.findViewById(R.id.icTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleTranslateUtils.actionSendLessonText(context,tittle + "\n" + content);
            }
        });
        view.findViewById(R.id.btnContact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackUtils.send(context);
            }
        });
        view.findViewById(R.id.icMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        view.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(customActionListener != null)
                    customActionListener.action(false);
            }
        });
        ((TextView)view.findViewById(R.id.tvIdexPage)).setText(index + "/" + FAQHelper.getTotalPage(context));
        // Next and previous step from the stored position, not from the index shown, then rebind
        // this same view; that sets every listener again, replacing the earlier ones.
        view.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQModel m = getFAQModal(context,-1,true);
                updateInfo(context,view,m.getImageID(),m.getTittle(),m.getContent(),m.index,customActionListener);
            }
        });
        view.findViewById(R.id.btnLast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQModel m = getFAQModal(context,-1,false);
                updateInfo(context,view,m.getImageID(),m.getTittle(),m.getContent(),m.index,customActionListener);
            }
        });
    }
}
