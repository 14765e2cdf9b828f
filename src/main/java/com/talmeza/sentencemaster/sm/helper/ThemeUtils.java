/*
 * Maps the theme id stored under the "pref key theme" preference to the colors, drawables and
 * visibility flags the screens use. Nearly every getter reads that preference and passes the id to
 * getThemeColorModel. That method picks the app series through MultiAppManager and then either
 * takes list index id minus one from getThemeColorModels or returns the fixed series-4 model. The
 * getter then usually branches on the model's gradientOrWhite flag. The list is rebuilt on every
 * lookup, so each call gets new model and Drawable objects, and a theme saved through
 * actionSelectTheme, setTheme or switchTheme shows up on the next getter call. Some getters return
 * color resource ids and others resolved ARGB values, so callers must check which one they get.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

import java.util.ArrayList;

/**
 * All helpers are static and keep no fields; the only shared state is the integer theme id in
 * shared preferences.
 */
public class ThemeUtils {
    /**
     * Theme ids are 1-based, so this default selects index 0, the first entry of
     * getThemeColorModels.
     */
    public static final int DEFAULT_THEME = 1;


    /**
     * Lists the themes in getThemeColorModels order; ThemeSelectListener saves the picked one and
     * then calls back with false.
     */
    public static void actionSelectTheme(Context context, CustomActionListener customActionListener) {
        // Names, descriptions and preview drawables come from getThemeColorModels in list order,
        // so dialog position i stands for theme id i + 1.
        CustomThemesInfo themes = getThemes(context);
        // The cast needs an Activity context. The preselected row is the stored id minus one: a
        // stored 4 highlights position 3, and with nothing stored DEFAULT_THEME 1 highlights
        // position 0.
        DialogUtils.showCustomListDialog((Activity) context, "Select theme", themes.names, themes.sbNames, null, themes.drawables, null,
                SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME) - 1,
                new ThemeSelectListener(context, customActionListener), null, null);
    }

    /**
     * Returns the device-dependent button radius in pixels from MultiDevicesHelper;
     * getSnippetTextDrawable passes it to DrawableUtils.
     */
    public static int gerRadius(Context context, String medium) {
        return MultiDevicesHelper.getRadiusButtonCharInPX(context);
    }

    public static Drawable getBackgroundGradientDrawable(Context context) {
        // The model is used without a null check, so this needs a series for which
        // getThemeColorModel returns a model.
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes get their two gradientColors drawn top to bottom; white themes get the
        // static background_white drawable.
        if (themeColorModel.gradientOrWhite) {
            return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE, themeColorModel.gradientColors, GradientDrawable.Orientation.TOP_BOTTOM, 0, Color.TRANSPARENT, 0);
        } else {
            return context.getResources().getDrawable(R.drawable.background_white);
        }
    }

    public static Drawable getBackgroundOfOption(Context context) {
        // Reverses the screen pairing: on gradient themes an option gets the translucent snippet
        // drawable, and on white themes it gets the theme gradient from getGradientDrawable.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? getSnippetTextDrawable(context) : getGradientDrawable(context);
    }

    public static Drawable getButtonPlayInPlayList(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes get the transparent circle with a white stroke; white themes get the
        // model's circleButton.
        return (themeColorModel.gradientOrWhite) ? context.getResources().getDrawable(R.drawable.circle_transparent_white_stroke) : themeColorModel.circleButton;
    }

    public static Drawable getButtonPronunciation(Context context) {
        // The model is freshly built, so its circleButton is a new Drawable on each call, and
        // changing its bounds or alpha does not reach other callers.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).circleButton;
    }

    static Drawable getButtonPronunciationStroke(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // The only theme-dependent input is chartColor, a color resource id; the gradient colors
        // are fixed to two R.color.White ids, so themes differ here only in that one color.
        return DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                new int[]{R.color.White, R.color.White}, null,
                0, themeColorModel.chartColor, 1);
    }


    static Drawable getCenterStripDrawable(Context context) {
        ThemeColorModel themedColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes get the static rounded drawable with a white stroke; white themes get
        // the theme gradient with no orientation given.
        if (themedColorModel.gradientOrWhite) {
            return context.getResources().getDrawable(R.drawable.rounded_button_transparent_small_rad_white_stroke);
        } else {
            return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                    themedColorModel.gradientColors, null,
                    0, Color.TRANSPARENT, 0);
        }
    }

    public static int getCheckIcon(Context context) {
        int themeId = SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME);
        // Switches on the raw stored id rather than on the list. Ids 2 to 6 each pick their own
        // icon, and any other id (the default 1, 0, or anything above 6) falls through to the same
        // icon as id 2. For example, stored id 9 returns ic_check_brand_color_64_2.
        switch (themeId) {
            case 2:
                return R.drawable.ic_check_brand_color_64_2;
            case 3:
                return R.drawable.ic_check_brand_color_64_cyan;
            case 4:
                return R.drawable.ic_check_brand_color_64_purple;
            case 5:
                return R.drawable.ic_check_brand_color_64_yellow;
            case 6:
                return R.drawable.ic_check_brand_color_64_green;
        }
        return R.drawable.ic_check_brand_color_64_2;
    }

    public static int getColorForChart(Context context) {
        // chartColor is a color resource id, not a resolved color; resolve it with
        // getResources().getColor before painting.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).chartColor;
    }

    public static int getColorHighlightOfFilterWordInSentenceList(Context context) {
        // Returns a color resource id: tvCorrect on gradient themes, red on white themes.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.color.tvCorrect : R.color.red;
    }

    public static int getColorHighlightOfLearningWordInSentenceList(Context context) {
        // Returns a color resource id chosen by the same flag as the filter-word highlight.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.color.tvCorrect : R.color.red;
    }

    public static int getColorTintSentenceList(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Returns a color resource id (white or dark2), not a resolved color.
        return (themeColorModel.gradientOrWhite) ? R.color.white : R.color.dark2;
    }

    public static ThemeColorModel getCurrentThemeColorModel(Context context) {
        // Joins the stored preference to getThemeColorModel. Many getters inline the same two
        // calls, so a change to the preference key or default must be made in each of them.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
    }

    public static int getCustomNotificationBackground(Context context) {
        int themeId = SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME);
        int backgroundId;
        // Like getCheckIcon, this uses its own table keyed on the raw id. Ids 1 to 5 each map to a
        // background resource, and any other id falls back to the same resource as id 1. For
        // example, id 12 returns background_gradient_brand_color.
        switch (themeId) {
            case 5:
                backgroundId = R.drawable.background_gradient_light_orange;
                break;
            case 4:
                backgroundId = R.drawable.background_gradient_green;
                break;
            case 3:
                backgroundId = R.drawable.background_gradient_dark;
                break;
            case 2:
                backgroundId = R.drawable.background_gradient_dirt;
                break;
            case 1:
                backgroundId = R.drawable.background_gradient_brand_color;
                break;
            default:
                backgroundId = R.drawable.background_gradient_brand_color;
                break;
        }
        return backgroundId;
    }

    public static Bitmap getCustomNotificationBackgroundBitmap(Context context) {
        // Draws the theme gradient (list order, no orientation given) into a Bitmap through
        // DrawableUtils.drawableToBitmap, for callers that need an image rather than a Drawable;
        // the model is used without a null check.
        return DrawableUtils.drawableToBitmap(DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).gradientColors,
                null,
                0, Color.TRANSPARENT, 0));
    }

    public static Drawable getDragToAnswerAnswerViewBackground(Context context) {
        // Gradient themes get the static dashed-white
        // rect_haft_transparent_solid_big_rad_white_dash_stroke drawable. White themes get the
        // theme gradient drawn bottom to top, with 100 in both trailing numeric arguments. The
        // white branch looks the model up a second time, which rebuilds the theme list again.
        if (getCurrentThemeColorModel(context).gradientOrWhite) {
            return context.getResources().getDrawable(R.drawable.rect_haft_transparent_solid_big_rad_white_dash_stroke);
        } else {
            return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                    getCurrentThemeColorModel(context).gradientColors,
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    100, Color.TRANSPARENT, 100);
        }
    }

    public static Drawable getDragToAnswerQuizBlockBackground(Context context) {
        Drawable[] drawables = new Drawable[]{
                context.getResources().getDrawable(R.drawable.circle_children_color1),
                context.getResources().getDrawable(R.drawable.circle_children_color2),
                context.getResources().getDrawable(R.drawable.circle_children_color3),
                context.getResources().getDrawable(R.drawable.circle_children_color4),
                context.getResources().getDrawable(R.drawable.circle_children_color5),
                context.getResources().getDrawable(R.drawable.circle_children_color6)};
        // Gradient themes get the static circle_white drawable; white themes get the model's
        // circleButton.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? context.getResources().getDrawable(R.drawable.circle_white) : getCurrentThemeColorModel(context).circleButton;
    }

    public static int getDragToAnswerQuizBlockTextColor(Context context) {
        // Both branches return a resolved ARGB value: gradient themes resolve the chartColor
        // resource, and white themes return Color.WHITE, unlike getColorForChart, which returns
        // the raw resource id.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? context.getResources().getColor(getCurrentThemeColorModel(context).chartColor) : Color.WHITE;
    }

    static HelperQuiz_DragToBuildAString.CustomDesign getDragToBuildQuizDesignModal(Context context) {
        // The stored theme is not read, so every theme gets this design:
        // GRADIENT_WITHOUT_BACKGROUND with the white dashed drawable, White text and fixed color
        // arrays.
        HelperQuiz_DragToBuildAString.CustomDesign design = new HelperQuiz_DragToBuildAString.CustomDesign(HelperQuiz_DragToBuildAString.design.GRADIENT_WITHOUT_BACKGROUND,
                R.drawable.rect_haft_transparent_solid_big_rad_white_dash_stroke,
                context.getResources().getColor(R.color.White),
                new int[][]{
                        new int[]{Color.parseColor("#5058AF"), Color.parseColor("#392A7F")}
                },
                new int[]{Color.parseColor("#5058AF")},
                new int[]{Color.parseColor("#FFFFFF")}
        );
        new HelperQuiz_DragToBuildAString.CustomDesign(HelperQuiz_DragToBuildAString.design.CHILDREN_COLOR,
                R.drawable.rect_haft_transparent_solid_big_rad_black_dash_stroke,
                context.getResources().getColor(R.color.dark),
                new int[][]{new int[]
                        {context.getResources().getColor(R.color.White),
                                context.getResources().getColor(R.color.White)
                        }},
                new int[]{context.getResources().getColor(R.color.dark)},
                new int[]{
                        Color.parseColor("#D4EAFE"),
                        Color.parseColor("#FED5D6"),
                        Color.parseColor("#FDA1AE"),
                        Color.parseColor("#549DDF"),
                        Color.parseColor("#FD74B2")
                }
        );
        return design;
    }

    public static int getDrawableOfCorrectQuizAnswer(Context context) {
        // Returns a drawable resource id, picking the highlight-stroke variant that matches the
        // background type.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.drawable.rounded_button_transparent_small_rad_highlight_stroke : R.drawable.rounded_button_transparent_small_rad_highlight_stroke2;
    }

    public static int getDrawableOfInCorrectQuizAnswer(Context context) {
        // Returns a drawable resource id, picking the orange highlight-stroke variant that matches
        // the background type.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.drawable.rounded_button_transparent_small_rad_orange_highlight_stroke : R.drawable.rounded_button_transparent_small_rad_orange_highlight_stroke2;
    }

    static int getExplosionEffectParticleImage(Activity appCompatActivity) {
        int themeId = SharedPreferencesUtils.getInt(appCompatActivity, "pref key theme", ThemeUtils.DEFAULT_THEME);
        // Every stored id, missing ones included, reaches the default branch, so the result is
        // icon_star_tiny for all themes.
        switch (themeId) {
            default:
                return R.drawable.icon_star_tiny;
        }
    }

    public static Drawable getGradientButton(Context context) {
        // Returns the same circleButton as getButtonPronunciation; each call builds a new Drawable
        // with the model.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).circleButton;
    }

    public static Drawable getGradientDrawable(Context context) {
        ThemeColorModel themeColorModel =
                getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Passes null colors to DrawableUtils when getThemeColorModel returns null for the current
        // series, instead of reading a field of a null model.
        return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                (themeColorModel != null) ? themeColorModel.gradientColors : null,
                GradientDrawable.Orientation.TOP_BOTTOM,
                0, Color.TRANSPARENT, 0);
    }

    public static int getHintTextColorSentenceList(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Returns a resolved color, White20 on gradient themes and dark20 on white themes.
        return (themeColorModel.gradientOrWhite) ? context.getResources().getColor(R.color.White20) : context.getResources().getColor(R.color.dark20);
    }

    public static int getPlayListHighlightColor(Context context) {
        // Returns a color resource id, highlight or highlight2, not a resolved color.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).gradientOrWhite ? R.color.highlight : R.color.highlight2;
    }

    public static int getQuestionHintTextColor(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes always get resolved White; white themes resolve their own
        // textColorQuestionHint resource, which is textColorForQuizInWhiteBackground in every
        // white entry of the list.
        return (themeColorModel.gradientOrWhite) ? context.getResources().getColor(R.color.White) : context.getResources().getColor(themeColorModel.textColorQuestionHint);
    }

    public static Drawable getQuizOptionButtonDrawable(Context context) {
        // Gradient themes reuse the snippet drawable; white themes get the static
        // round_button_small_rad_border_white_solid drawable.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? getSnippetTextDrawable(context) : context.getResources().getDrawable(R.drawable.round_button_small_rad_border_white_solid);
    }

    public static int getQuizOptionButtonTextColor(Context context) {
        // Both branches return a resolved color: the snippet text color on gradient themes,
        // Color.DKGRAY on white themes.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? getTextColorOfOption(context) : Color.DKGRAY;
    }

    public static int getSnippetTextColor(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes get resolved white; white themes resolve snippetBtnTextColor, for
        // example brandColor for the Classic 2 entry.
        return (themeColorModel.gradientOrWhite) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(themeColorModel.snippetBtnTextColor);
    }

    public static Drawable getSnippetTextDrawable(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Gradient themes always use three transparent_light1 entries and ignore
        // gradientColorsForTextSnippet, so that field is never read here when it is null on a
        // gradient theme. Each white theme in getThemeColorModels supplies a three-entry array.
        int[] gradientColor = (themeColorModel.gradientOrWhite) ? new int[]{R.color.transparent_light1,
                R.color.transparent_light1,
                R.color.transparent_light1} :
                themeColorModel.gradientColorsForTextSnippet;

        // The third entry of the chosen array also goes in as a color argument after the radius:
        // transparent_light1 for gradient themes, brandColor for Classic 2. The null check falls
        // back to Color.TRANSPARENT only if a white theme lacked snippet colors, and no list entry
        // does.
        return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                gradientColor,
                null,
                gerRadius(context, "medium"),
                (gradientColor != null) ? gradientColor[2] : Color.TRANSPARENT,
                1);
    }

    public static Drawable getSnippetTextDrawableNoDependOnTheme(Context context) {
        // The radius starts as 1 dp and MultiDevicesHelper.dpToPx converts it to pixels, so the
        // curve scales with screen density; no gradient colors or orientation are passed, and the
        // last two arguments are zero.
        int radiusDp = 1;
        return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                null,
                null,
                MultiDevicesHelper.dpToPx(context, radiusDp),
                0,
                0);
    }

    static int getStartDrawable(Context mainActivity) {
        int themeId = SharedPreferencesUtils.getInt(mainActivity, "pref key theme", ThemeUtils.DEFAULT_THEME);
        // Every stored id reaches the default branch, so the result is icon_star for all themes.
        switch (themeId) {
            default:
                return R.drawable.icon_star;
        }
    }

    public static int getTextColorForSpecificPurpose1a(Context context) {
        // Returns entry 0 of specificPurposeTextColor1 as a color resource id; every model
        // supplies two entries, so indexes 0 and 1 are always in range.
        return getCurrentThemeColorModel(context).specificPurposeTextColor1[0];
    }

    public static int getTextColorForSpecificPurpose1b(Context context) {
        // Returns entry 1, a color resource id that is White or white in every model.
        return getCurrentThemeColorModel(context).specificPurposeTextColor1[1];
    }

    public static int getTextColorOfCorrectQuizAnswer(Context context) {
        // Returns a color resource id: tvCorrect on gradient themes, white on white themes.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.color.tvCorrect : R.color.white;
    }

    public static int getTextColorOfInCorrectQuizAnswer(Context context) {
        // Returns a color resource id: tvInCorrect on gradient themes, dark on white themes.
        return (getCurrentThemeColorModel(context).gradientOrWhite) ? R.color.tvInCorrect : R.color.dark;
    }

    public static int getTextColorOfOption(Context context) {
        // Option text shares the snippet text color, and getQuizOptionButtonTextColor also comes
        // through here on gradient themes, so changing one changes all three.
        return getSnippetTextColor(context);
    }

    public static int getTextColorSentenceList(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        return (themeColorModel.gradientOrWhite) ? context.getResources().getColor(R.color.White) : context.getResources().getColor(R.color.dark);
    }

    static int getTextResultColor(Context mainActivity) {
        ThemeColorModel themeColorModel = getThemeColorModel(mainActivity, SharedPreferencesUtils.getInt(mainActivity, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Does not branch on gradientOrWhite; it always resolves textColorResultView, which is
        // White for both Classic entries and the series-4 model and textColorDark for every other
        // entry.
        return mainActivity.getResources().getColor(themeColorModel.textColorResultView);
    }

    public static int getThemeColor(Context context) {
        // Gives the same chartColor resource id as getColorForChart, through
        // getCurrentThemeColorModel.
        return getCurrentThemeColorModel(context).chartColor;
    }

    static ThemeColorModel getThemeColorModel(Context context, int themeId) {
        // Series 1 and 2 share the list lookup, series 4 has a single fixed model, and every other
        // series gets null.
        int seriesCode = MultiAppManager.defineSeriesCode(context);
        if (seriesCode == MultiAppManager.SERIES_1_SM || seriesCode == MultiAppManager.SERIES_2_WIP) {
            // The id is 1-based: id 1 reads index 0, and the highest valid id equals the list size
            // of 19. Id 0, a negative id or an id above 19 makes ArrayList.get throw
            // IndexOutOfBoundsException.
            return ThemeUtils.getThemeColorModels(context).get(themeId - 1);
        } else if (seriesCode == MultiAppManager.SERIES_4_DP) {
            return getThemeColorModelForSeries4Drop(context);
        }
        return null;
    }

    public static ThemeColorModel getThemeColorModelForSeries4Drop(Context context) {
        // The one model for series 4, built anew on every call and independent of the stored id.
        // It is flagged as a gradient theme with transparent gradient colors, and its null snippet
        // colors are never read, because getSnippetTextDrawable takes its gradient branch. It uses
        // series-specific strip colors.
        return new ThemeColorModel(context,
                "Majesty",
                "Free",
                true,   //gradient or white theme
                new int[]{R.color.transparent, R.color.transparent}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.White, //status bar color
                null, //text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.stripColorDropSeries1, R.color.stripColorDropSeries2}, //line strip color
                R.color.White, //text result and translation color
                R.color.brandColorLighter, //chart color
                R.color.White, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.transparent, R.color.transparent},
                        null,
                        0,
                        R.color.white,
                        1), //circle button bkg
                new int[]{R.color.gradient_theme_color_11a, R.color.White} // specific text color in theme series 1 purpose 1
        );
    }

    public static ArrayList<ThemeColorModel> getThemeColorModels(Context context) {
        // A theme's position in this list is its id minus one, and the preference stores that id,
        // so inserting, removing or reordering entries changes which theme a saved id selects.
        // Each call rebuilds all 19 models and their circleButton drawables.
        ArrayList<ThemeColorModel> themeColorModels = new ArrayList<>();
        // Id 1, the default: a gradient theme whose null snippet colors are never read, because
        // gradient themes skip them in getSnippetTextDrawable.
        themeColorModels.add(new ThemeColorModel(context,
                "Dark Purple",
                "Premium",
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_11a, R.color.gradient_theme_color_11b}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.gradient_theme_color_11a, //status bar color
                null, //text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_11a, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_11a, R.color.gradient_theme_color_11a},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_11a, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Id 2, a gradient theme; the entry after it is id 3 with identical values except
        // gradientOrWhite.
        themeColorModels.add(new ThemeColorModel(context,
                "Classic 1", //theme name
                "Free", //description
                true,   //gradient or white theme
                new int[]{R.color.brandColorLighter, R.color.brandColor}, //gradient color
                R.color.brandColor, //txt quiz btn color
                R.color.brandColor, //status bar color
                new int[]{R.color.White, R.color.White, R.color.brandColor},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.stripColor1, R.color.stripColor2}, //line strip color
                R.color.White, //text result and translation color
                R.color.brandColorLighter, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.brandColorLighter, R.color.brandColor},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.brandColorLighter, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 3 is the white-background twin of id 2: only the flag differs, so every getter that
        // branches on it changes output while the resources stay the same.
        themeColorModels.add(new ThemeColorModel(context,
                "Classic 2", //theme name
                "Free", //description
                false,   //gradient or white theme
                new int[]{R.color.brandColorLighter, R.color.brandColor}, //gradient color
                R.color.brandColor, //txt quiz btn color
                R.color.brandColor, //status bar color
                new int[]{R.color.White, R.color.White, R.color.brandColor},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.stripColor1, R.color.stripColor2}, //line strip color
                R.color.White, //text result and translation color
                R.color.brandColorLighter, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.brandColorLighter, R.color.brandColor},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.brandColorLighter, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Id 4; with id 5 it forms a gradient/white pair with identical resources. R.color.white
        // and R.color.White are different resource names, and both appear in these tables.
        themeColorModels.add(new ThemeColorModel(context,
                "Amazon 1", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_5a, R.color.gradient_theme_color_5b}, //gradient color
                R.color.gradient_theme_color_5a, //txt quiz btn color
                R.color.gradient_theme_color_5b, //status bar color
                new int[]{R.color.White, R.color.White, R.color.gradient_theme_color_5a},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_5b, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_5a, R.color.gradient_theme_color_5b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_5a, R.color.white} // specific text color in theme series 1 purpose 1
        ));

        // Id 5, the white-background twin of id 4.
        themeColorModels.add(new ThemeColorModel(context,
                "Amazon 2", //theme name
                "Premium", //description
                false,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_5a, R.color.gradient_theme_color_5b}, //gradient color
                R.color.gradient_theme_color_5a, //txt quiz btn color
                R.color.gradient_theme_color_5b, //status bar color
                new int[]{R.color.White, R.color.White, R.color.gradient_theme_color_5a},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_5b, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_5a, R.color.gradient_theme_color_5b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_5a, R.color.white} // specific text color in theme series 1 purpose 1
        ));

        // Id 6, a gradient theme whose first specific-purpose color is red.
        themeColorModels.add(new ThemeColorModel(context,
                "Rose 1", //theme name
                "Free", //description
                true,   //gradient or white theme
                new int[]{R.color.red, R.color.redDarker}, //gradient color
                R.color.redDarker, //txt quiz btn color
                R.color.redDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.redDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.redDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.red, R.color.redDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.red, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 7 differs from id 6 in gradientOrWhite and in the first specific-purpose color
        // (redDarker instead of red), so getTextColorForSpecificPurpose1a gives different results
        // for the pair.
        themeColorModels.add(new ThemeColorModel(context,
                "Rose 2", //theme name
                "Free", //description
                false,   //gradient or white theme
                new int[]{R.color.red, R.color.redDarker}, //gradient color
                R.color.redDarker, //txt quiz btn color
                R.color.redDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.redDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.redDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.red, R.color.redDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.redDarker, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 8; id 9 repeats it with gradientOrWhite false.
        themeColorModels.add(new ThemeColorModel(context,
                "In the sky 1", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.cyan, R.color.cyanDarker}, //gradient color
                R.color.cyanDarker, //txt quiz btn color
                R.color.cyanDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.cyanDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.cyanDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.cyan, R.color.cyanDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.cyan, R.color.white} // specific text color in theme series 1 purpose 1
        ));
        // Id 9, the white-background twin of id 8.
        themeColorModels.add(new ThemeColorModel(context,
                "In the sky 2", //theme name
                "Premium", //description
                false,   //gradient or white theme
                new int[]{R.color.cyan, R.color.cyanDarker}, //gradient color
                R.color.cyanDarker, //txt quiz btn color
                R.color.cyanDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.cyanDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.cyanDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.cyan, R.color.cyanDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.cyan, R.color.white} // specific text color in theme series 1 purpose 1
        ));
        // Id 10; id 11 repeats it with gradientOrWhite false.
        themeColorModels.add(new ThemeColorModel(context,
                "Lavender 1", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.purple, R.color.purpleDarker}, //gradient color
                R.color.purpleDarker, //txt quiz btn color
                R.color.purpleDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.purpleDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.purpleDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.purple, R.color.purpleDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.purple, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 11, the white-background twin of id 10.
        themeColorModels.add(new ThemeColorModel(context,
                "Lavender 2", //theme name
                "Premium", //description
                false,   //gradient or white theme
                new int[]{R.color.purple, R.color.purpleDarker}, //gradient color
                R.color.purpleDarker, //txt quiz btn color
                R.color.purpleDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.purpleDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.purpleDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.purple, R.color.purpleDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.purple, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Id 12, a gradient theme whose second specific-purpose color is R.color.white.
        themeColorModels.add(new ThemeColorModel(context,
                "Fresh orange 1", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.orange, R.color.orangeDarker}, //gradient color
                R.color.orangeDarker, //txt quiz btn color
                R.color.orangeDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.orangeDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.orangeDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.orange, R.color.orangeDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.orange, R.color.white} // specific text color in theme series 1 purpose 1
        ));

        // Id 13 differs from id 12 in its flag and in using R.color.White rather than
        // R.color.white as the second specific-purpose color.
        themeColorModels.add(new ThemeColorModel(context,
                "Fresh orange 2", //theme name
                "Premium", //description
                false,   //gradient or white theme
                new int[]{R.color.orange, R.color.orangeDarker}, //gradient color
                R.color.orangeDarker, //txt quiz btn color
                R.color.orangeDarker, //status bar color
                new int[]{R.color.White, R.color.White, R.color.orangeDarker},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.orangeDarker, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.orange, R.color.orangeDarker},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.orange, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Id 14, unpaired. Its White question hint matches what getQuestionHintTextColor returns
        // for any gradient theme.
        themeColorModels.add(new ThemeColorModel(context,
                "Silent Night", //theme name
                "Free", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_9a, R.color.gradient_theme_color_9b}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.gradient_theme_color_9b, //status bar color
                new int[]{R.color.transparent_light1, R.color.transparent_light1, R.color.transparent_light1},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_9b, //chart color
                R.color.White, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_9a, R.color.gradient_theme_color_9b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_9b, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 15; id 16 repeats it with gradientOrWhite false.
        themeColorModels.add(new ThemeColorModel(context,
                "Deep ocean 1", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_8a, R.color.gradient_theme_color_8b}, //gradient color
                R.color.gradient_theme_color_8b, //txt quiz btn color
                R.color.gradient_theme_color_8b, //status bar color
                new int[]{R.color.White, R.color.White, R.color.gradient_theme_color_8a},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_8b, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_8a, R.color.gradient_theme_color_8b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_8a, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        // Id 16, the white-background twin of id 15.
        themeColorModels.add(new ThemeColorModel(context,
                "Deep ocean 2", //theme name
                "Premium", //description
                false,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_8a, R.color.gradient_theme_color_8b}, //gradient color
                R.color.gradient_theme_color_8b, //txt quiz btn color
                R.color.gradient_theme_color_8b, //status bar color
                new int[]{R.color.White, R.color.White, R.color.gradient_theme_color_8a},//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_8b, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_8a, R.color.gradient_theme_color_8b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_8a, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Ids 17 to 19 are unpaired gradient themes with null snippet colors. This works because
        // getSnippetTextDrawable substitutes its own colors when gradientOrWhite is true.
        themeColorModels.add(new ThemeColorModel(context,
                "Tiffany's Pink", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_10a, R.color.gradient_theme_color_10b}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.gradient_theme_color_10b, //status bar color
                null,//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_10a, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_10a, R.color.gradient_theme_color_10b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_10b, R.color.white} // specific text color in theme series 1 purpose 1
        ));


        // Id 18, gradient theme with null snippet colors.
        themeColorModels.add(new ThemeColorModel(context,
                "Velvet", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_12, R.color.gradient_theme_color_12b}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.gradient_theme_color_12b, //status bar color
                null,//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_12b, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_12, R.color.gradient_theme_color_12b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_12, R.color.White} // specific text color in theme series 1 purpose 1
        ));
        // Id 19, the last valid id; a stored id above this fails in getThemeColorModel.
        themeColorModels.add(new ThemeColorModel(context,
                "Akans", //theme name
                "Premium", //description
                true,   //gradient or white theme
                new int[]{R.color.gradient_theme_color_13, R.color.gradient_theme_color_13b}, //gradient color
                R.color.White, //txt quiz btn color
                R.color.gradient_theme_color_13b, //status bar color
                null,//text snippet
                new int[]{R.color.transparent, R.color.transparent},
                new int[]{R.color.White, R.color.lightGrayLighter}, //line strip color
                R.color.textColorDark, //text result and translation color
                R.color.gradient_theme_color_13, //chart color
                R.color.textColorForQuizInWhiteBackground, //text color question hint
                DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        new int[]{R.color.gradient_theme_color_13, R.color.gradient_theme_color_13b},
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        Color.TRANSPARENT,
                        0),
                new int[]{R.color.gradient_theme_color_13, R.color.White} // specific text color in theme series 1 purpose 1
        ));

        int[][] gradientColors = new int[][]{
                new int[]{R.color.gradient_1, R.color.gradient_1s},
                new int[]{R.color.gradient_2, R.color.gradient_2s},
                new int[]{R.color.gradient_3, R.color.gradient_3s},
                new int[]{R.color.gradient_4, R.color.gradient_4s},
                new int[]{R.color.gradient_5, R.color.gradient_5s},
                new int[]{R.color.gradient_6, R.color.gradient_6s},
                new int[]{R.color.gradient_7, R.color.gradient_7s},
                new int[]{R.color.gradient_8, R.color.gradient_8s},
                new int[]{R.color.gradient_9, R.color.gradient_9s},
                new int[]{R.color.gradient_10, R.color.gradient_10s},
                new int[]{R.color.gradient_11, R.color.gradient_11s},
                new int[]{R.color.gradient_12, R.color.gradient_12s},
                new int[]{R.color.gradient_13, R.color.gradient_13s},
                new int[]{R.color.gradient_14, R.color.gradient_14s},
                new int[]{R.color.gradient_15, R.color.gradient_15s}
        };

        // The list order is shared by the dialog rows, CustomThemesInfo and the id lookup in
        // getThemeColorModel.
        return themeColorModels;
    }

    public static CustomThemesInfo getThemes(Context context) {
        // The constructor builds the model list again on every call.
        return new CustomThemesInfo(context);
    }

    static Drawable getUpperLowerDrawable(Context context) {
        // gradientColorsForUpperBottomView is a pair of transparent resources in every model, so
        // all themes give the same drawable here.
        return DrawableUtils.createGradientDrawable(context, Color.TRANSPARENT, Color.WHITE,
                getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).gradientColorsForUpperBottomView,
                null,
                0,
                Color.TRANSPARENT,
                0);
    }

    private static int getVerticalStripColor(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Resolves the first strip color: stripColor1 for the Classic entries, the drop-series
        // color for series 4, and White for the rest.
        return context.getResources().getColor(themeColorModel.stripColors[0]);
    }

    private static int getVerticalStripColorDarker(Context context) {
        ThemeColorModel themeColorModel = getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME));
        // Resolves the second strip color: stripColor2 for the Classic entries, lightGrayLighter
        // for most others.
        return context.getResources().getColor(themeColorModel.stripColors[1]);
    }

    public static boolean isGradient(Context context) {
        // True for gradient-background themes, false for white ones; the model is used without a
        // null check.
        return getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).gradientOrWhite;
    }

    public static void setStatusBarColor(Activity activity, int themeId) {
        // themeId is passed straight to Window.setStatusBarColor, so callers supply an ARGB color
        // int, and 0 leaves the bar as it is.
        if (themeId == 0) return;
        // Window.setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21,
        // so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
// let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
            window.setStatusBarColor(themeId);
        }
    }

    public static void setStatusBarColor(Activity activity, View appBar, View bottomTabBar, int themeId) {
        // Same API 21 guard; below it neither bar nor view background is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
// let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int seriesCode = MultiAppManager.defineSeriesCode(activity);
            // An explicit non-zero themeId wins. Otherwise the stored preference is read, with a
            // fallback of 5 for series 3 and 1 for every other series. getThemeColorModel returns
            // null for series 3, which leaves the bars unchanged.
            themeId = (themeId != 0) ? themeId : SharedPreferencesUtils.getInt(activity, "pref key theme",
                    (seriesCode == MultiAppManager.SERIES_1_SM || seriesCode == MultiAppManager.SERIES_2_WIP) ? ThemeUtils.DEFAULT_THEME :
                            (seriesCode == MultiAppManager.SERIES_3_GK) ? 5 : ThemeUtils.DEFAULT_THEME);// normal theme == 1
            // Unlike the one-argument overload, themeId here is a theme id, not a color.
            ThemeColorModel themeColorModel = getThemeColorModel(activity, themeId);
            if (themeColorModel == null) return;

// finally change the color
            window.setStatusBarColor(activity.getResources().getColor(themeColorModel.statusBarColor));
            //app bar color
            Drawable ActionBarDrawable = DrawableUtils.createGradientDrawable(activity, Color.TRANSPARENT, Color.WHITE,
                    themeColorModel.gradientColors,
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    0, Color.TRANSPARENT, 0);
            // App bar text is white for every theme. The app bar must contain a TextView with id
            // tvAppBar, because the lookup result is used without a check.
            int appBarTextColor = activity.getResources().getColor(R.color.White);
            if (appBar != null) {
                appBar.setBackground(ActionBarDrawable);
                TextView tv = appBar.findViewById(R.id.tvAppBar);
                tv.setTextColor(appBarTextColor);
            }
            // The bottom bar gets the same Drawable instance as the app bar, the theme gradient
            // drawn bottom to top.
            if (bottomTabBar != null) {
                bottomTabBar.setBackground(ActionBarDrawable);
            }
        }
    }

    public static void setTheme(Context context, int themeId) {
        // Stores the id as given, with no range check; ids from ThemeSelectListener are position
        // plus one and so stay within 1 to 19.
        SharedPreferencesUtils.setInt(context, "pref key theme", themeId);
    }

    public static void setThemeStripBackground(Context context, View rootView) {
        // rootView must contain all fourteen strip ids, since each view found is used without a
        // null check.
        View[] stripViews = new View[]{
                rootView.findViewById(R.id.strip1),
                rootView.findViewById(R.id.strip2),
                rootView.findViewById(R.id.strip3),
                rootView.findViewById(R.id.strip4),
                rootView.findViewById(R.id.strip5),
                rootView.findViewById(R.id.strip6),
                rootView.findViewById(R.id.strip7),
                rootView.findViewById(R.id.strip8),
                rootView.findViewById(R.id.strip9),
                rootView.findViewById(R.id.strip10),
                rootView.findViewById(R.id.strip11),
                rootView.findViewById(R.id.strip12),
                rootView.findViewById(R.id.strip13),
                rootView.findViewById(R.id.strip14)};

        int stripCounter = 0;
        for (View stripView : stripViews) {
            // Even counters (strip1, strip3 and so on) get stripColors[0], and odd ones get
            // stripColors[1]; strip2 sits at counter 1 and so takes the darker color. Each color
            // call rebuilds the theme list, fourteen times per loop.
            stripView.setBackgroundColor((stripCounter++ % 2 == 0) ? ThemeUtils.getVerticalStripColor(context) : ThemeUtils.getVerticalStripColorDarker(context));
        }
    }

    public static int showIconPatternBackground(Context context) {
        // Returns a View visibility constant: VISIBLE on gradient themes, GONE on white ones.
        return (getThemeColorModel(context, SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME)).gradientOrWhite) ? View.VISIBLE : View.GONE;
    }

    public static void switchTheme(Context context) {
        // With nothing stored, the default read is DEFAULT_THEME + 4, which is 5, and the switch
        // turns it into 1. The cycle runs 1, 2, 3, 4, 5 and back to 1, and ids outside 1 to 5
        // match no case and stay as they are.
        int themeId = SharedPreferencesUtils.getInt(context, "pref key theme", ThemeUtils.DEFAULT_THEME + 4);
        switch (themeId) {
            case 4:
                SharedPreferencesUtils.setInt(context, "pref key theme", 5);
                break;
            case 3:
                SharedPreferencesUtils.setInt(context, "pref key theme", 4);
                break;
            case 2:
                SharedPreferencesUtils.setInt(context, "pref key theme", 3);
                break;
            case 1:
                SharedPreferencesUtils.setInt(context, "pref key theme", 2);
                break;
            case 5:
                SharedPreferencesUtils.setInt(context, "pref key theme", 1);
                break;
        }
    }

    /**
     * Holds color resource ids, arrays of them and one prebuilt Drawable per theme. Arrays are
     * stored as passed, so the model shares them with whoever built it.
     */
    public static class ThemeColorModel {
        public final int[] gradientColors;
        /**
         * True means the screen background is the theme gradient (see
         * getBackgroundGradientDrawable); false means the static white background.
         */
        public final boolean gradientOrWhite;

        /**
         * Two color resource ids, read at index 0 and 1 by the specific-purpose getters.
         */
        public int[] specificPurposeTextColor1;
        /**
         * Public and mutable, but each lookup builds a new model, so a change lasts only for that
         * instance.
         */
        public int textColorQuestionHint;
        final int snippetBtnTextColor;
        final int textColorResultView;
        final int chartColor;
        final int statusBarColor;
        /**
         * Three color resource ids, and index 2 also goes to DrawableUtils as a color argument.
         * May be null when gradientOrWhite is true, because only white themes read it.
         */
        private final int[] gradientColorsForTextSnippet;
        /**
         * Two color resource ids used only by getUpperLowerDrawable.
         */
        final int[] gradientColorsForUpperBottomView;
        /**
         * Two color resource ids that alternate across the strip views in setThemeStripBackground.
         */
        final int[] stripColors;
        /**
         * Built once when the model is constructed and handed out as the same instance by each
         * getter that reads it from this model.
         */
        Drawable circleButton;
        /**
         * name and des are the row title and subtitle in the theme dialog, read through
         * CustomThemesInfo.
         */
        private final String name;
        private final String des;

        /**
         * Stores each argument as given, without copying or checking lengths. Callers must supply
         * array sizes the getters index: three snippet colors when gradientOrWhite is false, and
         * two strip and two specific-purpose colors.
         */
        ThemeColorModel(Context context, String name, String des, boolean gradientOrWhite, int[] gradientColors, int snippetBtnTextColor,
                        int statusBarColor,
                        int[] gradientColorsForTextSnippet,
                        int[] gradientColorsForUpperBottomView,
                        int[] stripColors,
                        int textColorResultView, int chartColor, int textColorQuestionHint, Drawable circleButton, int[] specificPurposeTextColor1) {
            this.name = name;
            this.des = des;
            this.gradientColors = gradientColors;
            this.snippetBtnTextColor = snippetBtnTextColor;
            this.statusBarColor = statusBarColor;
            this.gradientColorsForTextSnippet = gradientColorsForTextSnippet;
            this.gradientColorsForUpperBottomView = gradientColorsForUpperBottomView;
            this.stripColors = stripColors;
            this.textColorResultView = textColorResultView;
            this.chartColor = chartColor;
            this.textColorQuestionHint = textColorQuestionHint;
            this.circleButton = circleButton;
            this.gradientOrWhite = gradientOrWhite;
            this.specificPurposeTextColor1 = specificPurposeTextColor1;
        }

        public Drawable getCircleTheme(Context context) {
            // Builds a new drawable from this model's gradientColors with the same arguments
            // CustomThemesInfo uses for its previews.
            return DrawableUtils.createGradientDrawable(context, 1, Color.WHITE, this.gradientColors, null, 0, Color.TRANSPARENT, 1);
        }
    }

    /**
     * Three parallel arrays with the same length and order as getThemeColorModels, so index i
     * describes theme id i + 1.
     */
    public static class CustomThemesInfo {
        public String[] names;
        public Drawable[] drawables;
        public String[] sbNames;

        CustomThemesInfo(Context context) {
            // Always lists the series 1 and 2 themes, whatever the current series, because it
            // calls getThemeColorModels directly.
            ArrayList<ThemeUtils.ThemeColorModel> themeColorModels = ThemeUtils.getThemeColorModels(context);
            names = new String[themeColorModels.size()];
            this.sbNames = new String[themeColorModels.size()];
            drawables = new Drawable[themeColorModels.size()];

            for (int i = 0; i < themeColorModels.size(); i++) {
                names[i] = themeColorModels.get(i).name;
                this.sbNames[i] = themeColorModels.get(i).des;
                // Each preview is a new drawable built from that entry's gradientColors with fixed
                // remaining arguments.
                drawables[i] = DrawableUtils.createGradientDrawable(context, 1, Color.WHITE,
                        themeColorModels.get(i).gradientColors, null, 0, Color.TRANSPARENT, 1);
            }

        }
    }
}
