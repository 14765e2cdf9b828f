/*
 * Hosts a single fragment chosen by a name passed in the intent, with an optional custom app bar
 * titled from another extra. The status bar colour is set for each fragment. Back presses are
 * routed by fragment type: two fragments handle back themselves, and the settings screen can
 * refuse to close until a learning target exists. The rest close with a fade. On the settings
 * screen, taps on the app bar title are counted in a field kept across clicks; from the tenth tap
 * on, each tap opens a password dialog that turns on dev mode.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.fragments.FragmentArchive;
import com.talmeza.sentencemaster.sm.fragments.FragmentCommonListWordsPVIdioms;
import com.talmeza.sentencemaster.sm.fragments.FragmentCustomNotesManager;
import com.talmeza.sentencemaster.sm.fragments.FragmentErrorReport;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentences;
import com.talmeza.sentencemaster.sm.fragments.FragmentSetting;
import com.talmeza.sentencemaster.sm.helper.DevModeHelper;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.TargetHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

public class ActivityFragmentContainer extends AppCompatActivity {
    /**
     * The extra's value must equal one of the case labels in onCreate's switch, such as
     * "FragmentSetting".
     */
    public static final String INTENT_EXTRA_FRAGMENT_NAME = "intent extra fragment name";

    /**
     * Set once in onCreate and read later by onBackPressed and the dev-mode callback. It stays
     * null when the name matches no case.
     */
    private Fragment fm;

    @Override
    public void onBackPressed() {
        if (fm instanceof FragmentCommonListWordsPVIdioms) {
            ((FragmentCommonListWordsPVIdioms) fm).onBackPress();
        } else if (fm instanceof FragmentSetting) {
            // With the goal preference on, leaving needs at least one target; otherwise a toast is
            // shown and the screen stays open. RESULT_OK reports to the caller that settings were
            // closed.
            if (SettingHelper.getAppSetting(this, "pref key set goal", false)) {
                if (TargetHelper.getTargets(this).isEmpty()) {
                    ToastUtil.toast(this, "Please add at least one learning target", false);
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (fm instanceof FragmentErrorReport) {
            ((FragmentErrorReport) fm).onBackPress();
        } else {
            finish();
            // The fade pair replaces the default exit animation; it is set right after finish() so
            // it applies to this closing transition.
            overridePendingTransition(R.anim.drop_style_abc_fade_in, R.anim.drop_style_abc_fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        //show app bar
        if (getIntent().getStringExtra("intent extra app tittle") != null) {
            ((TextView) findViewById(R.id.tvAppBar)).setText(getIntent().getStringExtra("intent extra app tittle"));
            // The top icon calls finish() directly, so onBackPressed and its target check do not
            // run on this path.
            findViewById(R.id.iconTop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // With no title extra the whole custom app bar is removed from the layout.
            findViewById(R.id.layout_app_bar_view).setVisibility(View.GONE);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Bundle args = new Bundle();
        // A switch on a String throws NullPointerException when the extra is absent, so callers
        // must always supply INTENT_EXTRA_FRAGMENT_NAME.
        switch (getIntent().getStringExtra(INTENT_EXTRA_FRAGMENT_NAME)) {
            case "FragmentSentences":
                ThemeUtils.setStatusBarColor(this, Color.BLACK);
                fm = FragmentSentences.newInstance(false, false, 1);
                break;
            case "FragmentCommonListWordsPVIdioms":
                ThemeUtils.setStatusBarColor(this, Color.BLACK);
                // The title extra is forwarded to the fragment in its arguments bundle.
                args.putString("intent extra app tittle", getIntent().getStringExtra("intent extra app tittle"));
                fm = FragmentCommonListWordsPVIdioms.newInstance(args);
                break;
            case "FragmentSetting":
                fm = FragmentSetting.newInstance();

                int appCode = MultiAppManager.defineSeriesCode(this);
                // Series 1 to 3 take the status bar colour from the app bar view and series 4 uses
                // black; any other code leaves the status bar unchanged.
                switch (appCode) {
                    case MultiAppManager.SERIES_1_SM:
                    case MultiAppManager.SERIES_2_WIP:
                    case MultiAppManager.SERIES_3_GK:
                        ThemeUtils.setStatusBarColor(this, findViewById(R.id.layout_app_bar), null, 0);
                        break;
                    case MultiAppManager.SERIES_4_DP:
                        ThemeUtils.setStatusBarColor(this, Color.BLACK);
                        break;
                }
                // Tapping the app bar title ten times asks for the dev mode password
                findViewById(R.id.tvAppBar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is never reset, so tap 10 opens the dialog (10 >= 10) and
                        // every tap after that opens it again.
                        count++;
                        if (count >= 10) {
                            DialogUtils.enterPasswordToContinue(ActivityFragmentContainer.this, "DEV_MODE_PASSWORD", "Contact us to get password", new CustomActionListener() {
                                @Override
                                public void action(boolean continueCode) {
                                    // This callback ignores continueCode; once called it stores
                                    // dev mode and reveals the option in the settings fragment
                                    // held in fm.
                                    ToastUtil.toast("Dev mode is on.", true, ActivityFragmentContainer.this);
                                    DevModeHelper.setDevMode(ActivityFragmentContainer.this, true);
                                    ((FragmentSetting) fm).showDevModeOption();
                                }
                            });
                        }
                    }
                });
                break;
            case "FragmentArchive":
                ThemeUtils.setStatusBarColor(this, Color.BLACK);
                fm = FragmentArchive.newInstance();
                break;
            case "FragmentCustomNotesManager":
                fm = FragmentCustomNotesManager.newInstance();
                break;
            case "FragmentErrorReport":
                fm = FragmentErrorReport.newInstance();
                break;
        }

        // Swaps the chosen fragment into the R.id.fl container under the tag "fragment".
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fm, "fragment").commit();

    }

    /**
     * Title tap counter for the dev-mode unlock, held per activity instance so it starts again at
     * zero whenever the activity is recreated.
     */
    private int count = 0;
}
