package com.talmeza.sentencemaster.sm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.activities.ActivityOnBoarding;
import com.talmeza.sentencemaster.sm.activities.ActivityWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=StartApp): launches the launcher
 * activity twice (the first run, then a later one), follows each activity it starts, prints the
 * texts on each screen and writes a PNG of it to target/. Where the first run waits for the user,
 * it taps "Get Started" and the first row of each list offered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The first launch, then a later one.
        for (int run = 1; run <= 2; run++) {
            // Both launches run in one test, so what the first run saved is still there for the
            // second.
            launch(run);
        }
    }

    private static void launch(int run) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity gets the launcher intent Android would deliver, and setup() takes it
        // through create, start and resume.
        Activity activity = Robolectric.buildActivity(ActivityWelcome.class, intent).setup().get();
        // At most 10 screens are followed per launch, so a cycle of activities cannot loop
        // forever.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("== launch " + run + ", screen " + screen + ": " + activity.getClass().getSimpleName());
            printTexts(root);
            writePng(root, "target/screen-" + run + "-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            // This returns null when the activity started nothing; any other screen that waits
            // then ends the run.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only the onboarding screen is driven by taps.
            if (next == null && activity instanceof ActivityOnBoarding) {
                next = getStarted(activity);
            }
            // The next activity is built from the recorded intent's class name, with that intent
            // as its own.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * The first run waits for the user on the last card: taps "Get Started", then the first row of
     * each list it offers (theme, native language), as a user would.
     */
    private static Intent getStarted(Activity onBoarding) {
        TextView finish = onBoarding.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip);
        View nextCard = onBoarding.findViewById(com.codemybrainsout.onboarder.R.id.ivNext);
        // The loop pages until the next arrow hides, at most 10 cards.
        for (int card = 0; card < 10 && nextCard.getVisibility() == View.VISIBLE; card++) {
            nextCard.performClick();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("  (tap: Get Started)");
        finish.performClick();
        Dialog answered = null;
        Intent next;
        // Each tap may open another dialog or start the next activity. The loop goes on until an
        // activity starts.
        while ((next = shadowOf(onBoarding).getNextStartedActivity()) == null) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // If the latest dialog is the one just answered, the tap changed nothing, and stopping
            // here avoids an endless loop.
            if (dialog == null || dialog == answered || !dialog.isShowing()) return null;
            ListView list = Fixtures.find(dialog.getWindow().getDecorView(), ListView.class, null);
            if (list == null) return null;
            printTexts(dialog.getWindow().getDecorView());
            System.out.println("  (tap: the first row)");
            // The first row is tapped with position 0 and id 0.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            answered = dialog;
        }
        return next;
    }


    private static void printTexts(View view) {
        // Hidden subtrees are skipped, so only what a user would see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void writePng(View root, String path) throws Exception {
        // This is the same 1080×1920 phone size as Fixtures.layout. The decor view needs a layout
        // before it can draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels need the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
