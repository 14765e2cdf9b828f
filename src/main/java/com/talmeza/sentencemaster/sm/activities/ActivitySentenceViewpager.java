/*
 * Pages through a list of sentences as flashcards, one fragment per sentence. onCreate sets up the
 * pager and progress bars, starts loading sentences in the background for the intent's quiz kind
 * and group, and registers listeners. When the data arrives, updateView builds a fresh adapter and
 * shows a position. Each page change updates the top progress bar, the current sentence and its
 * tag, may read the sentence aloud, and restarts or stops the auto-flip countdown. startTimer
 * always calls destroyTimer first, so at most one Timer is held at a time. currentPos and
 * currentSentence are shared by the page listener, the buttons and the tag dialog.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentencePagerItem;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.FlashCardHelper;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.ReadSentenceHelper;
import com.talmeza.sentencemaster.sm.helper.RotateUpPageTransformer;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.views.ViewPagerCustomDuration;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivitySentenceViewpager extends AppCompatActivity implements View.OnClickListener {
    /**
     * Preference key holding the index chosen in the theme dialog: 0 light, 1 dark, 2 follow app
     * theme.
     */
    public static final String PREF_KEY_THEME = "pref key flashcard theme ";

    /**
     * Null until the first load completes, so the flip and custom-definition clicks check it
     * first.
     */
    private CustomFragmentPagerAdapter pagerAdapter;
    private ViewPagerCustomDuration viewPager;
    private List<Sentence> sentences;
    /**
     * Index of the page on screen. The next and previous buttons keep it within 0 to
     * sentences.size() - 1.
     */
    private int currentPos;
    private Sentence currentSentence;
    public static final String INTENT_EXTRA_QUIZ_KIND = "intent extra quiz kind";
    public static final String INTENT_EXTRA_GROUP = "intent extra group";
    private Timer timer;
    /**
     * Seconds left before the card flips on its own. It is only changed on the UI thread.
     */
    private int count;
    private boolean view1Visible;

    /**
     * Maps the picked index to a background for the whole layout and stores it under
     * PREF_KEY_THEME. After that, only the fragment currently on screen is told to update its
     * theme.
     */
    private void actionChangeTheme() {
        String[] items = new String[]{"Light", "Dark", "Follow app theme"};
        DialogUtils.showCustomListDialog(this, true, "Select theme", items,
                0, false, new ListSelectListener() {
                    @Override
                    public void action(DialogInterface di, String selectedString, int selectedInt) {
                        switch (selectedInt) {
                            case 0:
                                findViewById(R.id.layout).setBackgroundColor(getResources().getColor(R.color.white));
                                break;
                            case 1:
                                findViewById(R.id.layout).setBackgroundColor(getResources().getColor(R.color.dark));
                                break;
                            case 2:
                                // "Follow app theme" uses the app's gradient drawable when the app
                                // is set to a gradient, and white otherwise.
                                if (ThemeUtils.isGradient(ActivitySentenceViewpager.this)) {
                                    findViewById(R.id.layout).setBackground(ThemeUtils.getBackgroundGradientDrawable(ActivitySentenceViewpager.this));
                                } else {
                                    findViewById(R.id.layout).setBackgroundColor(getResources().getColor(R.color.white));
                                }
                                break;

                        }
                        SharedPreferencesUtils.setInt(ActivitySentenceViewpager.this, PREF_KEY_THEME, selectedInt);
                        ((FragmentSentencePagerItem) pagerAdapter.getCurrentFragment()).updateTheme();
                    }
                }, null);
    }

    /**
     * Hides the countdown bar and stops any running Timer. The null check lets it run when no
     * timer exists. The field is cleared because a cancelled Timer cannot schedule again, so
     * startTimer must create a new one.
     */
    private void destroyTimer() {
        findViewById(R.id.viewPB2).setVisibility(View.INVISIBLE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Also used by the "Refresh data" menu item. Each call reloads from the intent's kind and
     * group, rebuilds the adapter and returns to the first card.
     */
    private void iniData() {
        String searchKey = getIntent().getStringExtra(INTENT_EXTRA_QUIZ_KIND);
        String group = getIntent().getStringExtra(INTENT_EXTRA_GROUP);

        findViewById(R.id.rotateLoading).setVisibility(View.VISIBLE);
        ((RotateLoading) findViewById(R.id.rotateLoading)).start();
        ContentHelper.getSentencesInBackground(this, searchKey, group, new CustomListener() {
            @Override
            public void takeAction(List<Sentence> data) {
                ((RotateLoading) findViewById(R.id.rotateLoading)).stop();
                findViewById(R.id.rotateLoading).setVisibility(View.GONE);
                // Any exception thrown while copying the data or showing it is printed and not
                // rethrown. For example, an empty result makes sentences.get(0) fail, and the
                // pager is then left without a new adapter.
                try {
                    sentences = new ArrayList<>(data);
                    updateView(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, null);
    }

    private void iniListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Percentage of cards reached, using integer division. For example, pos 2 of 8
                // sentences gives 3 * 100 / 8 = 37.
                ProgressHelper.setValueGenericProgressBar(ActivitySentenceViewpager.this, findViewById(R.id.progress_1d),
                        findViewById(R.id.progress_2d), findViewById(R.id.progress_3d),
                        (pos + 1) * 100 / sentences.size(), -1, -1, getResources().getColor(R.color.blueDarker), -1, -1, getResources().getColor(R.color.White), false);
                currentPos = pos;
                // Reads from the adapter's own copy of the list, which matches the pages actually
                // shown.
                currentSentence = pagerAdapter.getSentence(pos);
                updateTagView();

                if (FlashCardHelper.playAudioWhenFlip(ActivitySentenceViewpager.this)) {
                    ReadSentenceHelper.readSentence(ActivitySentenceViewpager.this, currentSentence, PlaySpeedUtils.getPlaySpeedAsString(ActivitySentenceViewpager.this), null, true, false);
                }
                // Restarting on every page change gives each card the full duration before it
                // flips.
                if (FlashCardHelper.isAuto(ActivitySentenceViewpager.this)){
                    startTimer();
                }else{
                    destroyTimer();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        findViewById(R.id.iconClose).setOnClickListener(this);
        findViewById(R.id.viewBtnFlip).setOnClickListener(this);
        findViewById(R.id.btnPrevious).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.iconTag).setOnClickListener(this);
        findViewById(R.id.tvAddCustomDef).setOnClickListener(this);
        findViewById(R.id.icFlashCardColors).setOnClickListener(this);
        findViewById(R.id.icTime).setOnClickListener(this);
        findViewById(R.id.iconMenu).setOnClickListener(this);
    }

    /**
     * The top progress bar starts at 1 before any data arrives. The countdown bar is tinted red
     * and stays hidden until a timer starts.
     */
    private void iniView() {
        viewPager = findViewById(R.id.pager);
        viewPager.setScrollDurationFactor(2.0);
        ProgressHelper.setValueGenericProgressBar(this, findViewById(R.id.progress_1d),
                findViewById(R.id.progress_2d), findViewById(R.id.progress_3d), 1, -1, -1, getResources().getColor(R.color.blue), -1, -1, getResources().getColor(R.color.White), false);
        ((ProgressBar) findViewById(R.id.progress)).getProgressDrawable().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.viewPB2).setVisibility(View.INVISIBLE);
    }

    /**
     * Ticks first after 100 ms and then every 1000 ms. The Timer thread posts each tick to the UI
     * thread, because views may only be changed there. With a duration of 5, the first tick leaves
     * count 4 and shows 80, and the fifth tick reaches 0, flips the card and stops the timer.
     */
    private void startTimer() {
        destroyTimer();
        findViewById(R.id.viewPB2).setVisibility(View.VISIBLE);
        count = FlashCardHelper.getDuration(this);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivitySentenceViewpager.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count--;
                        ((ProgressBar) findViewById(R.id.progress)).setProgress(count * 100 / FlashCardHelper.getDuration(ActivitySentenceViewpager.this));
                        // Flips only once. The countdown stays stopped until the next page change
                        // or until auto mode is toggled.
                        if (count <= 0) {
                            if (pagerAdapter!=null)
                            ((FragmentSentencePagerItem)pagerAdapter.getCurrentFragment()).actionFlip();
                            destroyTimer();
                        }
                    }
                });
            }
        }, 100, 1000);
    }

    /**
     * Shows the tag colour and name of currentSentence. It runs after each page change and after
     * the tag dialog reports back.
     */
    private void updateTagView() {
        findViewById(R.id.iconTagImv).setBackground(TagHelper.getTagColorDrawableIcon(this, currentSentence));
        ((TextView) findViewById(R.id.tvTag)).setText(TagHelper.getTag(this, currentSentence));
    }

    /**
     * Creates a new adapter on every call, so refreshes and settings changes get new fragments.
     * The parameter shadows the field, so the field is only assigned after the pager moves. The
     * sentence and tag are set directly here rather than left to the page listener.
     */
    private void updateView(int currentPos) {
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), sentences);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new RotateUpPageTransformer());
        viewPager.setCurrentItem(currentPos);
        currentSentence = sentences.get(currentPos);
        this.currentPos = currentPos;
        updateTagView();
        findViewById(R.id.view1).setVisibility(view1Visible ? View.VISIBLE:View.GONE);
        if (FlashCardHelper.isAuto(this)){
            startTimer();
        }else{
            destroyTimer();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iconClose:
                onBackPressed();
                break;
            case R.id.viewBtnFlip:
                if (pagerAdapter!=null)
                ((FragmentSentencePagerItem)pagerAdapter.getCurrentFragment()).actionFlip();
                destroyTimer();
                break;
            case R.id.btnNext:
                // At the last card, currentPos stays the same and setCurrentItem keeps the pager
                // where it is.
                if (currentPos < sentences.size() - 1) {
                    currentPos = currentPos + 1;
                }
                viewPager.setCurrentItem(currentPos);
                break;
            case R.id.btnPrevious:
                if (currentPos > 0) {
                    currentPos = currentPos - 1;
                }
                viewPager.setCurrentItem(currentPos);
                break;
            // The popup offers two items, with ids 1 and 2. Returning false reports the click as
            // not consumed.
            case R.id.iconMenu:
                ArrayList<ViewUtil.MenuItemHelperModal> items = new ArrayList<>();
                items.add(new ViewUtil.MenuItemHelperModal("Flashcards setting", -1, -1, 0, 1, 1));
                items.add(new ViewUtil.MenuItemHelperModal("Refresh data", -1, -1, 0, 2, 1));
                ViewUtil.showMenu(view, this, items, R.menu.menu_empty, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 1:
                                // After the settings dialog closes, the pager is rebuilt at the
                                // same position so the new settings take effect.
                                DialogUtils.showFlashcardsSettingDialog(ActivitySentenceViewpager.this, new CustomActionListener() {
                                    @Override
                                    public void action(boolean ok) {
                                        updateView(currentPos);
                                    }
                                });
                                break;
                            case 2:
                                iniData();
                                break;
                            case 3:
                                actionChangeTheme();
                                break;
                        }

                        return false;
                    }
                });
                break;
            case R.id.iconTag:
                TagHelper.showSelectTagDialog(this, currentSentence, new CustomActionListener() {
                    @Override
                    public void action(boolean ok) {
                        updateTagView();
                    }
                });
                break;
            case R.id.tvAddCustomDef:
                if (pagerAdapter != null && pagerAdapter.getCurrentFragment() != null)
                ((FragmentSentencePagerItem)pagerAdapter.getCurrentFragment()).actionAddCustomDef();
                break;
            case R.id.icFlashCardColors:
                actionChangeTheme();
                break;
            // Flips the stored auto setting, then starts or stops the countdown at once to match
            // it.
            case R.id.icTime:
                FlashCardHelper.setAuto(this, !FlashCardHelper.isAuto(this));
                if (FlashCardHelper.isAuto(this)){
                    startTimer();
                }else{
                    destroyTimer();
                }
                break;
        }
    }

    /**
     * iniView runs before iniData, so viewPager is already set when the load callback calls
     * updateView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentences_viewpager);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        iniView();
        iniData();
        iniListener();
    }

    /**
     * Hides the add-custom-definition label when isExist is true and shows it otherwise.
     */
    public void updateCustomDefView(boolean isExist) {
        ((TextView) findViewById(R.id.tvAddCustomDef)).setVisibility(isExist ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops the countdown so no flip happens off screen. onResume does not restart it; it restarts
     * on the next page change or toggle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        destroyTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Holds its own copy of the sentences and tracks the fragment the ViewPager has made primary.
     * That fragment is the one the activity flips, updates or asks for a custom definition.
     */
    private class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<Sentence> data;

        private Fragment mCurrentFragment;

        CustomFragmentPagerAdapter(FragmentManager fm, List<Sentence> sentences) {
            super(fm);
            // Copying keeps the page count fixed even if the activity later replaces or changes
            // its list.
            data = new ArrayList<>(sentences);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        public Sentence getSentence(int pos) {
            return data.get(pos);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each fragment receives only the sentence's tempSentenceIDForUse, the open-from-app
            // flag passed on from this activity's intent, and a fixed style value of 2.
            bundle.putInt("extra list view item", data.get(position).tempSentenceIDForUse);
            bundle.putBoolean("intent extra open from app", getIntent().getBooleanExtra("intent extra open from app", false));
            bundle.putInt("intent extra key style", 2);
            return FragmentSentencePagerItem.newInstance(bundle);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem is called repeatedly during scrolling, so the field is reassigned
            // only when the primary fragment actually changes.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The first three positions have empty titles. Later ones are numbered from one, so
            // position 3 gives "OBJECT 4".
            switch (position) {
                case 0:
                case 1:
                case 2: {
                    return "";
                }
                default: {
                    return "OBJECT " + (position + 1);
                }
            }
        }

    }
}
