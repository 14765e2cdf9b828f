/*
 * Keeps an ordered list of progress targets, saved as one FastSave object list under KEY_TARGETS,
 * and builds the dialogs and row bindings used to edit them. getTargets loads a fresh copy of that
 * list on every call. The add path appends to that copy and writes the whole list back. The row
 * editor in actionUpdateTargetViewItem changes only the TargetObject it is given and its views,
 * and reports each change through CustomActionListener. Listening and practise values are bounded
 * by the neighbouring targets in the stored list, found by idStartWith0, so each target's values
 * are picked above the previous target's and below the next one's. checkSentence tests a
 * sentence's tracked listen and practise counts against one target.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener3;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.List;

import petrov.kristiyan.colorpicker.ColorPicker;

public class TargetHelper {

    /**
     * FastSave key under which the whole target list is saved and read back as a single list.
     */
    public static final String KEY_TARGETS = "key targets";

    public static void actionAddNewTargetModal(final Context context , final CustomActionListener customActionListener){
        // The list is read before the dialog opens and is captured by the callback. What gets
        // saved is this snapshot plus the new target, written back in full, and then the listener
        // is notified with false.
        final ArrayList<TargetObject> targetObjects = getTargets(context);

        DialogUtils.showDialogAddNewTarget(context, new TargetReturnListener() {
            @Override
            public void actionReturn(TargetObject newInstance) {
                targetObjects.add(newInstance);
                FastSave.getInstance().saveObjectsList(KEY_TARGETS,targetObjects);
                if (customActionListener != null){
                    customActionListener.action(false);
                }
            }
        });

    }

    /**
     * Opens a number picker for the listening count, bounded by the neighbouring targets. The
     * chosen value goes only to targetObject and its row text, not to storage, and then the
     * listener is notified.
     */
    private void actionSetValue1 (final Context context, final TargetObject targetObject, final View layout
            , final CustomActionListener customActionListener){
        DialogUtils.showCustomSelectNumberDialog(context
                , "Listening target"
                , getMinListening(context,targetObject)
                , getMaxListening(context,targetObject)
                , new CustomListener1() {
                    @Override
                    public void takeAction(int valueScreenInInt) {
                        targetObject.listeningTargetVal = valueScreenInInt;
                        ((TextView)layout.findViewById(R.id.tvListenTarget)).setText("Listening " + valueScreenInInt + " times");

                        if (customActionListener != null){
                            customActionListener.action(false);
                        }
                    }
                }, 10, null
        );
    }

    /**
     * Same as actionSetValue1, but for practiseTargetVal and the practise row text.
     */
    private void actionSetValue2 (final Context context, final TargetObject targetObject,final View layout
            , final CustomActionListener customActionListener){
        DialogUtils.showCustomSelectNumberDialog(context
                , "Practising target"
                , getMinPractising(context,targetObject)
                , getMaxPractising(context,targetObject)
                , new CustomListener1() {
                    @Override
                    public void takeAction(int valueScreenInInt) {
                        targetObject.practiseTargetVal = valueScreenInInt;
                        ((TextView)layout.findViewById(R.id.tvPractiseTarget)).setText("Practise " + valueScreenInInt + " times");
                        if (customActionListener != null){
                            customActionListener.action(false);
                        }
                    }
                }, 10, null
        );
    }

    /**
     * A null target never matches. Counts are compared with >=, so a sentence tracked 5 times
     * meets a target value of 5.
     */
    public static boolean checkSentence(Context context, Sentence sentence, TargetObject targetObject){
        if (targetObject == null) {
            return false;
        }
        // A criterion that is switched off on the target or left out of the progress calculation
        // counts as met. If both are off, every sentence passes any target that is not null.
        boolean correctRequirementListen = (!targetObject.listeningTargetEnable || !SharedPreferencesUtils.getBoolean(context,"include listening into calculating progress", true)
                || ProgressHelper.getTrackingCountOfSentence(context,sentence,ProgressHelper.LISTEN) >= targetObject.listeningTargetVal);

        boolean correctRequirementPractise = (!targetObject.practiseTargetEnable || !SharedPreferencesUtils.getBoolean(context,"include practise into calculating progress", true)
                || ProgressHelper.getTrackingCountOfSentence(context,sentence,ProgressHelper.PRACTICE) >= targetObject.practiseTargetVal);

        if (correctRequirementListen && correctRequirementPractise){
            return true;
        } else {
            return false;
        }

    }

    /**
     * The colour is chosen by the number of stored targets. With 3 saved, the new target gets
     * target_4; with 16 saved, 16 % 15 = 1 gives target_2.
     */
    private static int getASuggestedColorForNewTarget(Context context){
        ArrayList<TargetObject> targetObjects = getTargets(context);
        return getColorsForTarget(context,targetObjects.size());
    }

    private static int getColorsForTarget(Context context,int targetIndex){
        int[] arr = new int[]{
                R.color.target_1,
                R.color.target_2,
                R.color.target_3,
                R.color.target_4,
                R.color.target_5,
                R.color.target_6,
                R.color.target_7,
                R.color.target_8,
                R.color.target_9,
                R.color.target_10,
                R.color.target_11,
                R.color.target_12,
                R.color.target_13,
                R.color.target_14,
                R.color.target_15
        };
        // The index comes from the current target count; past the 15 colour entries it wraps
        // back to the first colour.
        return context.getResources().getColor(arr[targetIndex % arr.length]);

    }

    /**
     * Upper bound is one below the next target's listening value, or 0 when that value is 0 or
     * less. For the last stored target, or one positioned past the end, it is 1000. Example: a
     * next target at 5 gives a maximum of 4.
     */
    private int getMaxListening(Context context ,TargetObject targetObject){
        ArrayList<TargetObject> targetObjects = getTargets(context);
        // idStartWith0 is used as a position in the freshly loaded list, so it has to match the
        // target's index there.
        if (targetObject.idStartWith0 < targetObjects.size() - 1){
            int value = targetObjects.get(targetObject.idStartWith0 + 1).listeningTargetVal;
            if (value > 0){
                return value - 1;
            } else {
                return 0;
            }
        } else {
            return 1000;
        }
    }

    /**
     * Same rule as getMaxListening, applied to practiseTargetVal.
     */
    private int getMaxPractising(Context context ,TargetObject targetObject){
        ArrayList<TargetObject> targetObjects = getTargets(context);
        if (targetObject.idStartWith0 < targetObjects.size() - 1){
            int value = targetObjects.get(targetObject.idStartWith0 + 1).practiseTargetVal;
            if (value > 0){
                return value - 1;
            } else {
                return 0;
            }
        } else {
            return 1000;
        }
    }

    /**
     * Lower bound is one above the previous target's listening value, or 0 for the first target; a
     * previous target at 3 gives a minimum of 4. idStartWith0 - 1 must be a valid index, so a new
     * target's idStartWith0 can be at most the stored count.
     */
    private int getMinListening(Context context , TargetObject targetObject){
        ArrayList<TargetObject> targetObjects = getTargets(context);
        if (targetObject.idStartWith0 > 0){
            return targetObjects.get(targetObject.idStartWith0 - 1).listeningTargetVal + 1;
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getMinListening, applied to practiseTargetVal.
     */
    private int getMinPractising(Context context , TargetObject targetObject){
        ArrayList<TargetObject> targetObjects = getTargets(context);
        if (targetObject.idStartWith0 > 0){
            return targetObjects.get(targetObject.idStartWith0 - 1).practiseTargetVal + 1;
        } else {
            return 0;
        }
    }

    /**
     * Reads the label saved under "status 1" and defaults to "New". A blank stored value is also
     * replaced by "New" in preferences, so later reads get it directly.
     */
    public static String getStartingLabel(Context context){
        String rs =  SharedPreferencesUtils.getString(context, "status 1","New");
        if (rs.trim().isEmpty()){
            SharedPreferencesUtils.setString(context, "status 1","New");
            return "New";
        } else {
            return rs;
        }
    }

    /**
     * Compares against the decoded display label from getTargetFinishLabel, trimmed and ignoring
     * case, so "level 1 " finds a target stored as "Level-----1". Returns the first match in
     * stored order, or null; label must not be null.
     */
    public static TargetObject getTargetByLabel(Context context, String label){
        ArrayList<TargetObject> targetObjects = getTargets(context);

        for (TargetObject object : targetObjects){
            if (object.getTargetFinishLabel().trim().equalsIgnoreCase(label.trim())){
                return object;
            }
        }

        return null;
    }

    public static ArrayList<TargetObject> getTargets(Context context){

        // A new list is returned on each call, so callers can change it freely; changes reach
        // storage only through saveObjectsList.
        ArrayList<TargetObject> rs = new ArrayList<>();

        List<TargetObject> list = null;
        try {
            list = FastSave.getInstance().getObjectsList(KEY_TARGETS,TargetObject.class);
        } catch (Exception e){
            FastSave.getInstance().saveObjectsList(KEY_TARGETS,new ArrayList<TargetObject>());
            DialogUtils.showMessageDialog(context
                    ,"Oop!"
                    , "There is error in creating target process. We're so sorry!"
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        }
        // list is still null here after a failed read.
        if (list != null){
            rs.addAll(list);
        }

        return rs;
    }


    /**
     * Binds one target row of the editor to targetObject. Every edit made through the row goes to
     * targetObject and the views only, followed by customActionListener.action(false).
     */
    public void actionUpdateTargetViewItem(final Context context,final TargetObject targetObject, boolean isNew
            , final View layout, final CustomActionListener customActionListener, TargetReturnListener targetReturnListener){
        ((TextView)layout.findViewById(R.id.tvTargetLabelNew)).setText("Target label " + (targetObject.idStartWith0 + 1));
        ((TextView)layout.findViewById(R.id.tvTargetFinishedLabel)).setText(targetObject.getTargetFinishLabel());
        ((SwitchCompat)layout.findViewById(R.id.switch_targetListen)).setChecked(targetObject.listeningTargetEnable);
        ((SwitchCompat)layout.findViewById(R.id.switch_targetPractise)).setChecked(targetObject.practiseTargetEnable);
        // A new target starts at the lowest values its neighbours allow, for example 4 listens
        // when the previous target needs 3.
        if (isNew){
            targetObject.listeningTargetVal = getMinListening(context,targetObject);
            targetObject.practiseTargetVal = getMinPractising(context,targetObject);
            ((TextView)layout.findViewById(R.id.tvListenTarget)).setText("Listening " + targetObject.listeningTargetVal + " times");
            ((TextView)layout.findViewById(R.id.tvPractiseTarget)).setText("Practise " + targetObject.practiseTargetVal + " times");
        } else {
            ((TextView)layout.findViewById(R.id.tvListenTarget)).setText("Listen " + targetObject.listeningTargetVal + " times");
            ((TextView)layout.findViewById(R.id.tvPractiseTarget)).setText("Practise " + targetObject.practiseTargetVal + " times");
        }

        ((SwitchCompat)layout.findViewById(R.id.switch_targetListen)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        targetObject.listeningTargetEnable = isChecked;

                        // Turning both criteria off only shows a warning; the flag stays off as
                        // set.
                        if (!isChecked && !targetObject.practiseTargetEnable){
                            ToastUtil.toast(context, "Must include at least one criteria", false);
                        }

                        // Switching a criterion on opens its value picker straight away.
                        if (isChecked){
                            actionSetValue1(context,targetObject,layout,customActionListener);
                        }

                        if (customActionListener != null){
                            customActionListener.action(false);
                        }
                    }
                }
        );

        ((SwitchCompat)layout.findViewById(R.id.switch_targetPractise)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        targetObject.practiseTargetEnable = isChecked;

                        if (!isChecked && !targetObject.listeningTargetEnable){
                            ToastUtil.toast(context, "Must include at least one criteria", false);
                        }

                        if (isChecked){
                             actionSetValue2(context,targetObject, layout,customActionListener);
                        }

                        if (customActionListener != null){
                            customActionListener.action(false);
                        }
                    }
                }
        );

        // The listening row is hidden when listening is left out of progress, which matches
        // checkSentence treating that criterion as met.
        layout.findViewById(R.id.vTargetListen).setVisibility(SharedPreferencesUtils.getBoolean(context,"include listening into calculating progress",true) ? View.VISIBLE : View.GONE);
        layout.findViewById(R.id.vTargetListen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSetValue1(context,targetObject, layout,customActionListener);
            }
        });

        // Same rule for the practise row and the practise preference.
        layout.findViewById(R.id.vTargetPractise).setVisibility(SharedPreferencesUtils.getBoolean(context,"include practise into calculating progress",true) ? View.VISIBLE : View.GONE);
        layout.findViewById(R.id.vTargetPractise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               actionSetValue2(context,targetObject, layout,customActionListener);
            }
        });

        layout.findViewById(R.id.vTargetLabel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditTextDialog(-1
                        , context
                        , "Select a label"
                        , ""
                        , ""
                        , "Ex. 'New','Level 1'..."
                        , "Ok"
                        , new CustomListener3() {
                            @Override
                            public void takeAction(String value, String value2) {
                                // The second string returned by the dialog becomes the label.
                                // setTargetFinishLabel stores it with spaces encoded, and the view
                                // shows the decoded form.
                                targetObject.setTargetFinishLabel(value2);
                                ((TextView)layout.findViewById(R.id.tvTargetFinishedLabel)).setText(targetObject.getTargetFinishLabel());
                                if (customActionListener != null){
                                    customActionListener.action(false);
                                }
                            }
                        }, null, null, null
                        , null, false, -1, null, null, false
                        , -1, null, null, false, -1, null, null, null);
            }
        });

        layout.findViewById(R.id.btnDeleteTarget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row removes nothing itself; the listener receives the target and decides.
                // targetReturnListener must not be null.
                targetReturnListener.actionReturn(targetObject);
            }
        });



        // A new target takes a colour suggested from the stored target count; an existing one
        // shows its saved colorInt.
        if (isNew){
            int color = getASuggestedColorForNewTarget(context);
            targetObject.setColorInt(color);
            layout.findViewById(R.id.imvSetColor).setBackgroundColor(color);
        } else {
            layout.findViewById(R.id.imvSetColor).setBackgroundColor(targetObject.getColorInt());
        }
        layout.findViewById(R.id.imvSetColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires context to be an Activity. Cancelling the picker leaves the
                // colour unchanged.
                DialogUtils.showColor2((Activity)context
                        , new ColorPicker.OnChooseColorListener(){
                            @Override
                            public void onChooseColor(int position,int color) {
                                layout.findViewById(R.id.imvSetColor).setBackgroundColor(color);
                                targetObject.setColorInt(color);
                                if (customActionListener != null){
                                    customActionListener.action(false);
                                }
                            }
                            @Override
                            public void onCancel(){

                            }
                        }
                );
            }
        });
    }



    /**
     * Stored form of one target. The public fields are written and read with the whole list.
     * colorFinish and colorUnFinish are recomputed from idStartWith0 each time their getters run.
     */
    public static class TargetObject {
        public int listeningTargetVal;
        public int practiseTargetVal;
        public boolean listeningTargetEnable;
        public boolean practiseTargetEnable;
        public String targetFinishLabel;
        public String colorFinish;
        public String colorUnFinish;
        public int idStartWith0;
        /**
         * Packed colour int taken from Resources.getColor or from the colour picker.
         */
        private int colorInt;

        public int getColorInt() {
            return colorInt;
        }

        public void setColorInt(int colorInt) {
            this.colorInt = colorInt;
        }

        public String getColorFinish() {
            setColors();
            return colorFinish;
        }

        public String getColorUnFinish() {
            setColors();
            return colorUnFinish;
        }

        /**
         * Picks the unfinished and finished colour strings by idStartWith0 from two three-entry
         * tables; positions 3 and above fall back to the first entry of each.
         */
        public void setColors(){
            String[] unfinished = new String[]{"37C6FF00","A8f1c40f","A82db3f1"};
            String[] finished = new String[]{"A8C6FF00","f1c40f","2db3f1"};

            if (idStartWith0 < unfinished.length){
                colorUnFinish = unfinished[idStartWith0];
            } else {
                colorUnFinish = unfinished[0];
            }

            if (idStartWith0 < finished.length){
                colorFinish = finished[idStartWith0];
            } else {
                colorFinish = finished[0];
            }

        }

        /**
         * Decodes the stored label: null gives "No label", each "-----" becomes a space, and the
         * result goes through TextUtil.uppercaseFirstLetterAndLowerTheRest.
         */
        public String getTargetFinishLabel(){
            String rs = targetFinishLabel != null ? targetFinishLabel.replaceAll("-----"," ") : "No label";
            return TextUtil.uppercaseFirstLetterAndLowerTheRest(rs);
        }

        /**
         * Spaces are encoded as "-----", so "Level 1" is stored as "Level-----1". Null or blank
         * input becomes "No-----label", which reads back as "No label"; non-blank input is not
         * trimmed.
         */
        public void setTargetFinishLabel(String label){
            label = label != null ? label : "";
            this.targetFinishLabel = label.trim().isEmpty() ? "No-----label" : label.replaceAll(" ","-----");
        }
    }

    /**
     * Single callback that carries a target; it is used both for the add dialog's result and for a
     * row's delete request.
     */
    public interface TargetReturnListener{
        void actionReturn(TargetObject targetObject);
    }
}
