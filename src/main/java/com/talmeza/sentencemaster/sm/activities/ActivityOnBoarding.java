/*
 * Shows six onboarding cards with the AhoyOnboarder library, with a background chosen by app
 * series. One intent extra, "pref key onboarding tour", sets both the finish button's label and
 * what that button does. In tour mode the button just closes the screen. Otherwise it runs the
 * first-launch flow: theme selection, then a one-time language dialog for apps that ask for one.
 * The flow ends by starting ActivityMain as the root of a cleared task.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.TranslationHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding activity built on the AhoyOnboarder library
 */
public class ActivityOnBoarding extends AhoyOnboarderActivity {

    /**
     * Builds a card from the title, description and drawable, then sets its background, title and
     * description colours; callers pass R.color resource IDs for these.
     */
    private AhoyOnboarderCard createPage(Context context, String title, String description, int image, int backgroundColor, int titleColor, int descriptionColor, int titleTextSize, int descriptionTextSize, int imageWidth, int imageHeight, int[] marginImage) {

        AhoyOnboarderCard card = new AhoyOnboarderCard(title, description, image);


        card.setBackgroundColor(backgroundColor);
        card.setTitleColor(titleColor);
        card.setDescriptionColor(descriptionColor);


        return card;
    }


    /**
     * Returns the six cards in the order they are swiped through.
     */
    private List<AhoyOnboarderCard> createPages() {
        List<AhoyOnboarderCard> pages = new ArrayList<>();

        int imageWidth, imageHeight;
        final int[] margins;
        int tittleTextSize, desTextSize;
        imageWidth = getResources().getInteger(R.integer.onBoardingImageSize);
        imageHeight = getResources().getInteger(R.integer.onBoardingImageSize);
        margins = new int[]{getResources().getInteger(R.integer.onBoardingImageMarginTop), 20, 20, 20};
        tittleTextSize = getResources().getInteger(R.integer.onBoardingTittleTextSize);
        desTextSize = getResources().getInteger(R.integer.onBoardingDesTextSize);

        {
            pages.add(createPage(this, "Learn Sentences", "Don't learn words, learn sentences",
                    R.drawable.ic_ob_listening_512, R.color.black_transparent, R.color.white,
                    R.color.grey_200, tittleTextSize,
                    desTextSize, imageWidth, imageHeight, margins));
        }
        pages.add(createPage(this, "Real-life Sentences", "Hundreds of common sentences in daily life, with audio",
                R.drawable.ic_ob_conversation2_512, R.color.black_transparent, R.color.white,
                R.color.grey_200, tittleTextSize,
                desTextSize, imageWidth, imageHeight, margins));

        pages.add(createPage(this, "Offline", "No connection required. \nYou can learn anywhere, anytime",
                R.drawable.ic_ob_offline_color_512, R.color.black_transparent, R.color.white,
                R.color.grey_200, tittleTextSize,
                desTextSize, imageWidth, imageHeight, margins));

        pages.add(createPage(this, "Practice", "Sharpen your make sentence skill",
                R.drawable.ic_ob_exam_512, R.color.black_transparent, R.color.white,
                R.color.grey_200, tittleTextSize,
                desTextSize, imageWidth, imageHeight, margins));

        pages.add(createPage(this, "Custom Theme", "Stunning theme colors",
                R.drawable.ic_ob_night_512, R.color.black_transparent, R.color.white,
                R.color.grey_200, tittleTextSize, desTextSize,
                imageWidth, imageHeight, margins));

        pages.add(createPage(this, "Progress", "Tracking your improvement",
                R.drawable.ic_ob_search_color_512, R.color.black_transparent, R.color.white,
                R.color.grey_200, tittleTextSize, desTextSize,
                imageWidth, imageHeight, margins));
        return pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setOnboardPages(createPages());
        // Typeface.createFromAsset throws a RuntimeException if the font file is missing from
        // assets.
        setFont(Typeface.createFromAsset(getAssets(), "fonts/roboto-light.ttf"));

        int appCode = MultiAppManager.defineSeriesCode(this);
        // Series 1 to 3 share one dark gradient and series 4 uses another; any other code keeps
        // the library's default background.
        switch (appCode) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
            case MultiAppManager.SERIES_3_GK:
                setImageBackground(R.drawable.background_dark_gradient_2);
                break;
            case MultiAppManager.SERIES_4_DP:
                setImageBackground(R.drawable.background_dark_gradient_drop);
                break;
        }
        showNavigationControls(true);
        setInactiveIndicatorColor(R.color.lightGray);

        setActiveIndicatorColor(R.color.white);

        // Tour mode labels the button "Back" because it only closes the screen.
        if (getIntent().getBooleanExtra("pref key onboarding tour", false)) {
            setFinishButtonTitle("Back");
        } else {
            setFinishButtonTitle("Get Started");
        }


        if (Build.VERSION.SDK_INT >= 16) {
            setFinishButtonDrawableStyle(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        }


    }

    @Override
    public void onFinishButtonPressed() {
        // Tour mode returns to the caller without touching any first-launch preferences.
        if (getIntent().getBooleanExtra("pref key onboarding tour", false)) {
            finish();
        } else {

            // Theme choice comes first; its callback records that the theme was picked at the
            // start.
            ThemeUtils.actionSelectTheme(this, new CustomActionListener() {
                @Override
                public void action(boolean continueCode) {
                    SharedPreferencesUtils.setBoolean(ActivityOnBoarding.this, "pref key select theme at beginning", true);

                    // The ask-language flag defaults to true and is cleared before the dialog
                    // opens, so later runs skip the dialog even if this one never calls back.
                    if (MultiAppManager.checkAppHaveToAskLanguage(ActivityOnBoarding.this)
                            && SharedPreferencesUtils.getBoolean(ActivityOnBoarding.this, "pref key ask language", true)) {
                        SharedPreferencesUtils.setBoolean(ActivityOnBoarding.this, "pref key ask language", false);
                        TranslationHelper.showSelectLanguageDialog(ActivityOnBoarding.this, new CustomActionListener() {
                            @Override
                            public void action(boolean continueCode) {
                                // CLEAR_TASK with NEW_TASK empties the task before ActivityMain
                                // starts, so onboarding needs no finish() of its own.
                                Intent intent = new Intent(ActivityOnBoarding.this, ActivityMain.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Same launch as after the language dialog, used when no language needs to
                        // be asked.
                        Intent intent = new Intent(ActivityOnBoarding.this, ActivityMain.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                }
            });
        }


    }
}
