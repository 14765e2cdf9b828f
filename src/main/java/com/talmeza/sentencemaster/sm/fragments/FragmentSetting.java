/*
 * Builds the settings screen in onCreateView and keeps its root in layout for the helper methods.
 * iniSwitch ties each switch to a stored boolean with a default, and can also run a listener after
 * the value is saved. The goal switch, the two counting switches, the add-target dialog and the
 * label dialog all call updateGoalView, which rebuilds the target rows from storage. The font and
 * language dialogs refresh their labels through updateTexts. The record screens open in
 * ActivityFragmentContainer by fragment class name. The dev section is only wired through
 * showDevModeOption.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.appizona.yehiahd.fastsave.FastSave;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainer;
import com.talmeza.sentencemaster.sm.activities.ActivityOnBoarding;
import com.talmeza.sentencemaster.sm.helper.ConstantUtils;
import com.talmeza.sentencemaster.sm.helper.DevModeHelper;
import com.talmeza.sentencemaster.sm.helper.FAQHelper;
import com.talmeza.sentencemaster.sm.helper.FontSizeUtil;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TargetHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.TranslationHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

import java.util.ArrayList;

/**
 * The settings screen: one switch or clickable text for each setting the app reads and no other
 * screen changes, the learning targets, the record screens and help. The dev section shows only in
 * dev mode.
 */
public class FragmentSetting extends Fragment {

    /**
     * Set first in onCreateView; every helper method looks its views up here, so none of them may
     * run before it is set.
     */
    private View layout;

    public static FragmentSetting newInstance() {
        return new FragmentSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_setting, container, false);

        // Defaults used when a setting was never stored: both sounds and auto play start on, while
        // sorting by length and the star background start off.
        iniSwitch(R.id.switchOtherSound, ConstantUtils.PREF_KEY_OTHER_SOUND, true, null);
        iniSwitch(R.id.switchFlipSound, ConstantUtils.PREF_KEY_FLIP_SOUND, true, null);
        iniSwitch(R.id.switchAutoPlay, SettingHelper.PREF_KEY_AUTO_PLAY_AUDIO, true, null);
        iniSwitch(R.id.switchSortByLength, SettingHelper.PREF_KEY_SORT_DATA_BY_LENGTH, false, null);
        iniSwitch(R.id.switchStarBackground, ConstantUtils.PREF_KEY_STAR_BK, false, null);

        // The targets depend on the goal switch and on which counts go into the progress.
        CustomActionListener updateGoal = new CustomActionListener() {
            @Override
            public void action(boolean boo) {
                updateGoalView();
            }
        };
        // Goal setting starts off; listening and practice count toward targets unless turned off.
        iniSwitch(R.id.switchSetGoal, SettingHelper.PREF_KEY_SET_GOAL_OR_SENTENCE_STATUS_ENABLE, false, updateGoal);
        iniSwitch(R.id.switchCountListening, SettingHelper.PREF_KEY_COUNT_LISTENING_INTO_TARGET, true, updateGoal);
        iniSwitch(R.id.switchCountPractise, SettingHelper.PREF_KEY_COUNT_PRACTISE_INTO_TARGET, true, updateGoal);

        layout.findViewById(R.id.tvStartingLabel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionEditStartingLabel();
            }
        });
        layout.findViewById(R.id.tvAddTarget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same updateGoal listener rebuilds the target rows after a target is added.
                TargetHelper.actionAddNewTargetModal(getActivity(), updateGoal);
            }
        });
        // Builds the target part once at start; later rebuilds come only from the listeners above.
        updateGoalView();

        layout.findViewById(R.id.tvFontSize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback refreshes the size label, which reads the stored size.
                FontSizeUtil.actionChangeTextSizeSentenceList(getActivity(), 0, new CustomActionListener() {
                    @Override
                    public void action(boolean boo) {
                        updateTexts();
                    }
                });
            }
        });
        layout.findViewById(R.id.tvNativeLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslationHelper.showSelectLanguageDialog(getActivity(), new CustomActionListener() {
                    @Override
                    public void action(boolean boo) {
                        updateTexts();
                    }
                });
            }
        });
        layout.findViewById(R.id.tvTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.actionSelectTheme(getActivity(), new CustomActionListener() {
                    @Override
                    public void action(boolean boo) {
                        // The container colours its app bar from the theme (series 4 keeps black).
                        if (MultiAppManager.defineSeriesCode(getActivity()) != MultiAppManager.SERIES_4_DP) {
                            // Uses the hosting activity's app bar view, not a view in this
                            // fragment's layout.
                            ThemeUtils.setStatusBarColor(getActivity(), getActivity().findViewById(R.id.layout_app_bar), null, 0);
                        }
                    }
                });
            }
        });
        // Fills both labels from the stored values before any dialog is used.
        updateTexts();

        // Only the simple class name is passed, so ActivityFragmentContainer has to recognise
        // these exact names to show the screen.
        iniOpenFragment(R.id.tvPastResults, FragmentArchive.class.getSimpleName());
        iniOpenFragment(R.id.tvAnswerRecords, FragmentErrorReport.class.getSimpleName());
        iniOpenFragment(R.id.tvCustomNotes, FragmentCustomNotesManager.class.getSimpleName());

        layout.findViewById(R.id.tvOnboardingTour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityOnBoarding.class);
                // The preference key is reused as the extra name; true marks this launch as a
                // replay of the tour from settings.
                intent.putExtra(ConstantUtils.PREF_KEY_ON_BOARDING_TOUR, true);
                startActivity(intent);
            }
        });
        layout.findViewById(R.id.tvHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FAQHelper.createFAQIntent(getActivity(), 0));
            }
        });

        // Whether dev mode is on is checked only when the view is created; turning it on later
        // needs a direct call to showDevModeOption.
        if (DevModeHelper.isOnDevMode(getActivity())) {
            showDevModeOption();
        }

        return layout;
    }

    /**
     * Shows the dev section once the dev mode password is given. Turning dev mode off hides it
     * and turns its switches off too.
     */
    public void showDevModeOption() {
        final View devView = layout.findViewById(R.id.view_dev_mode);
        // The same view is hidden again by the dev-mode switch below, so the section can be shown
        // and hidden without rebuilding the screen.
        devView.setVisibility(View.VISIBLE);

        final SwitchCompat fakeProgress = layout.findViewById(R.id.switchFakeProgress);
        // The stored state is applied before the listener is attached, so setting the initial
        // state does not write it back.
        fakeProgress.setChecked(DevModeHelper.isOnOtherMode(getActivity(), DevModeHelper.FAKE_PROGRESS_VAL));
        fakeProgress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DevModeHelper.setOtherMode(getActivity(), DevModeHelper.FAKE_PROGRESS_VAL, isChecked);
            }
        });

        SwitchCompat devMode = layout.findViewById(R.id.switchDevMode);
        devMode.setChecked(DevModeHelper.isOnDevMode(getActivity()));
        devMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DevModeHelper.setDevMode(getActivity(), isChecked);
                if (!isChecked) {
                    // Unchecking fires the fake-progress listener above, which stores false, so
                    // the extra mode does not stay on once dev mode is off.
                    fakeProgress.setChecked(false);
                    devView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The switch shows the stored value, or defSetting if none is stored. The listener is attached
     * afterwards, so only user changes are saved.
     */
    private void iniSwitch(int id, final String key, boolean defSetting, final CustomActionListener listener) {
        SwitchCompat switchCompat = layout.findViewById(id);
        switchCompat.setChecked(SettingHelper.getAppSetting(getActivity(), key, defSetting));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves first, so a listener that reads the setting, such as updateGoalView,
                // already sees the new value.
                SettingHelper.setAppSetting(getActivity(), key, isChecked);
                if (listener != null) {
                    listener.action(isChecked);
                }
            }
        });
    }

    private void iniOpenFragment(int id, final String fragmentName) {
        layout.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container activity picks the fragment to show from the name in the extra.
                Intent intent = new Intent(getActivity(), ActivityFragmentContainer.class);
                intent.putExtra(ActivityFragmentContainer.INTENT_EXTRA_FRAGMENT_NAME, fragmentName);
                startActivity(intent);
            }
        });
    }

    /**
     * Both labels are rebuilt from storage rather than from dialog results, so they always match
     * what was saved.
     */
    private void updateTexts() {
        ((TextView) layout.findViewById(R.id.tvFontSize)).setText("Text size of the sentence list: "
                + SharedPreferencesUtils.getString(getActivity(), ConstantUtils.PREF_KEY_FONT_SIZE_2, FontSizeUtil.S3));
        // A null language setting is shown as "-".
        String language = TranslationHelper.getNativeLanguageSetting(getActivity());
        ((TextView) layout.findViewById(R.id.tvNativeLanguage)).setText("Native language: " + (language != null ? language : "-"));
    }

    /**
     * The target part shows only with the goal switch on. Each stored target gets an editor row;
     * every change saves the whole list, and a deleted target gives its place to the next ones.
     */
    private void updateGoalView() {
        // The visibility is read from storage on each rebuild, so it follows the goal switch.
        layout.findViewById(R.id.view_goal).setVisibility(
                SettingHelper.getAppSetting(getActivity(), SettingHelper.PREF_KEY_SET_GOAL_OR_SENTENCE_STATUS_ENABLE, false) ? View.VISIBLE : View.GONE);
        ((TextView) layout.findViewById(R.id.tvStartingLabel)).setText("Label of sentences that reached no target: "
                + TargetHelper.getStartingLabel(getActivity()));

        LinearLayout llTargets = layout.findViewById(R.id.ll_targets);
        // Clears the old rows first so repeated rebuilds do not stack duplicate rows.
        llTargets.removeAllViews();

        // One list is loaded per rebuild and shared by every row's callbacks, so an edit in any
        // row is saved together with all the others.
        final ArrayList<TargetHelper.TargetObject> targets = TargetHelper.getTargets(getActivity());
        for (TargetHelper.TargetObject target : targets) {
            View item = getLayoutInflater().inflate(R.layout.view_setting_target_item, llTargets, false);
            new TargetHelper().actionUpdateTargetViewItem(getActivity(), target, false, item, new CustomActionListener() {
                @Override
                public void action(boolean boo) {
                    // The editor changes the target object inside the shared list, so saving the
                    // whole list also stores the change.
                    FastSave.getInstance().saveObjectsList(TargetHelper.KEY_TARGETS, targets);
                }
            }, new TargetHelper.TargetReturnListener() {
                @Override
                public void actionReturn(TargetHelper.TargetObject targetObject) {
                    // Removal goes by the returned object in the shared list.
                    targets.remove(targetObject);
                    for (int i = 0; i < targets.size(); i++) {
                        // Ids are renumbered to match positions: with ids 0, 1 and 2, deleting id
                        // 1 leaves two targets renumbered 0 and 1.
                        targets.get(i).idStartWith0 = i;
                    }
                    FastSave.getInstance().saveObjectsList(TargetHelper.KEY_TARGETS, targets);
                    // Rebuilt after the save, so each row is bound to its new id.
                    updateGoalView();
                }
            });
            llTargets.addView(item);
        }
    }

    private void actionEditStartingLabel() {
        final EditText editText = new EditText(getActivity());
        editText.setText(TargetHelper.getStartingLabel(getActivity()));
        // The dialog starts with the current label; Cancel closes it without saving.
        new AlertDialog.Builder(getActivity())
                .setTitle("Label of sentences that reached no target")
                .setView(editText)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank label goes back to "New" when it is read.
                        SharedPreferencesUtils.setString(getActivity(), "status 1", editText.getText().toString().trim());
                        // Refreshes the label text and the target rows after the new label is
                        // stored.
                        updateGoalView();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
