package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener3;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListenerMultiItem;

import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Dialogs built in code. Every list dialog goes through showRowsDialog: a row is picked with one
 * tap, the dialog closes and the listener gets the row.
 */
public class DialogUtils {

    /**
     * which is the row's position in the adapter.
     */
    private interface RowPick {
        void pick(DialogInterface dialog, int which);
    }

    /**
     * Adds buttons or listeners to the builder before the dialog is created.
     */
    private interface ButtonSetup {
        void setup(AlertDialog.Builder builder);
    }

    // ===== message dialogs =====

    /**
     * One "Ok" button.
     */
    public static void showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        // An empty negative text hides the second button.
        showMessageDialog(context, title, message, "Ok", "", okListener, null);
    }

    /**
     * "Yes" and "No" buttons.
     */
    public static void showMessageDialog(Context context, String title, String message
            , DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        showMessageDialog(context, title, message, "Yes", "No", yesListener, noListener);
    }

    /**
     * An empty or null button text hides that button; a null message shows the title alone.
     */
    public static void showMessageDialog(Context context, String title, String message, String positiveText, String negativeText
            , DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    // ===== password =====

    /**
     * The listener runs only when the typed text equals password; a wrong one just says so.
     */
    public static void enterPasswordToContinue(final Activity activity, final String password, String hint
            , final CustomActionListener customActionListener) {
        final EditText editText = new EditText(activity);
        editText.setHint(hint);
        // The password variation masks the typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        new AlertDialog.Builder(activity)
                .setTitle("Enter password")
                .setView(wrapWithPadding(activity, editText))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exact, case-sensitive match with no trimming. Cancel or a wrong entry
                        // never calls the listener.
                        if (editText.getText().toString().equals(password)) {
                            customActionListener.action(true);
                        } else {
                            ToastUtil.toast(activity, "Wrong password", false);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ===== context menu =====

    /**
     * Up to five rows; a row whose title or listener is null is left out. An icon of -1 means no
     * icon. When cancelable is false the user has to pick a row (the callers then offer a cancel
     * row themselves).
     */
    public static void showCustomContextMenu(Context context, boolean cancelable
            , String title1, String title2, String title3, String title4, String title5
            , int icon1, int icon2, int icon3, int icon4, int icon5
            , CustomContextMenuListener listener1, CustomContextMenuListener listener2, CustomContextMenuListener listener3
            , CustomContextMenuListener listener4, CustomContextMenuListener listener5) {
        String[] titles = new String[]{title1, title2, title3, title4, title5};
        int[] icons = new int[]{icon1, icon2, icon3, icon4, icon5};
        CustomContextMenuListener[] listeners = new CustomContextMenuListener[]{listener1, listener2, listener3, listener4, listener5};

        final ArrayList<CustomContextMenuListener> rowListeners = new ArrayList<>();
        ArrayList<String> rowTitles = new ArrayList<>();
        ArrayList<Integer> rowIcons = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Skipped rows shift the ones after them up. rowListeners keeps the same order, so row
            // which still calls its own listener. With title2 null, row 1 calls listener3.
            if (titles[i] != null && listeners[i] != null) {
                rowTitles.add(titles[i]);
                rowIcons.add(icons[i]);
                rowListeners.add(listeners[i]);
            }
        }
        // RowAdapter takes an int array. An icon of -1 loads nothing there, since only ids above 0
        // are loaded.
        int[] iconRes = new int[rowIcons.size()];
        for (int i = 0; i < iconRes.length; i++) {
            iconRes[i] = rowIcons.get(i);
        }

        // No radio marks and no checked row; every pick closes the menu.
        showRowsDialog(context, null, null
                , new RowAdapter(context, ArrayUtil.listAsArray(rowTitles), null, null, iconRes, null, false)
                , -1, cancelable, true, null, null, new RowPick() {
                    @Override
                    public void pick(DialogInterface dialog, int which) {
                        rowListeners.get(which).onClick();
                    }
                });
    }

    // ===== list dialogs =====

    /**
     * A single-choice list of items with selected checked (-1 for none). The listener gets the
     * picked text and its index. When cancelable is false the dialog cannot be dismissed without a
     * pick; keepOpenAfterSelect leaves it open after a pick. onCancel (may be null) runs when the
     * user backs out.
     */
    public static void showCustomListDialog(Activity activity, boolean cancelable, String title, final String[] items
            , int selected, boolean keepOpenAfterSelect, final ListSelectListener listener
            , final DialogInterface.OnCancelListener onCancel) {
        // keepOpenAfterSelect is passed as the inverse of dismissOnPick.
        showRowsDialog(activity, title, null
                , new RowAdapter(activity, items, null, null, null, null, true)
                , selected, cancelable, !keepOpenAfterSelect, null
                , new ButtonSetup() {
                    @Override
                    public void setup(AlertDialog.Builder builder) {
                        // A null onCancel simply sets no cancel listener.
                        builder.setOnCancelListener(onCancel);
                    }
                }, new RowPick() {
                    @Override
                    public void pick(DialogInterface dialog, int which) {
                        // items is the adapter's texts array, so which indexes it directly.
                        listener.action(dialog, items[which], which);
                    }
                });
    }

    /**
     * A single-choice list whose rows show a text, a smaller sub text and an icon (from iconRes, or
     * icons when given; iconTexts is a short text shown before the row text). Every array but texts
     * may be null or shorter than texts. The listener gets {text, subText} of the picked row. A null
     * neutralText hides the neutral button.
     */
    public static void showCustomListDialog(Activity activity, String title, String[] texts, String[] subTexts
            , int[] iconRes, Drawable[] icons, String[] iconTexts, int selected, final ListSelectListener2 listener
            , final String neutralText, final DialogInterface.OnClickListener neutralListener) {
        final RowAdapter adapter = new RowAdapter(activity, texts, subTexts, iconTexts, iconRes, icons, true);
        // This dialog is always cancelable and closes on every pick.
        showRowsDialog(activity, title, null, adapter, selected, true, true, null
                , new ButtonSetup() {
                    @Override
                    public void setup(AlertDialog.Builder builder) {
                        if (!TextUtils.isEmpty(neutralText)) {
                            builder.setNeutralButton(neutralText, neutralListener);
                        }
                    }
                }, new RowPick() {
                    @Override
                    public void pick(DialogInterface dialog, int which) {
                        // The sub text is "" when subTexts has no entry for the row.
                        listener.action(dialog, adapter.rowStrings(which), which);
                    }
                });
    }

    /**
     * The list of showCustomListDialog with a message above it and, below it, a check box when
     * showCheckBox is true. positiveText and extraButtonText (null hides each button) add buttons;
     * the extra button closes the dialog and calls extraButtonListener.
     */
    public static void showCustomGenericListDialog(Activity activity, String title, String[] texts, String[] subTexts
            , String[] iconTexts, Drawable[] icons, int selected, final ListSelectListener2 listener
            , boolean cancelable, final String positiveText, final DialogInterface.OnClickListener positiveListener
            , String message, boolean showCheckBox, String checkBoxText, boolean checkBoxChecked
            , CompoundButton.OnCheckedChangeListener checkBoxListener
            , final String extraButtonText, final CustomActionListener extraButtonListener) {
        View checkBoxView = null;
        if (showCheckBox) {
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checkBoxChecked);
            // The state is set before the listener, so showing the dialog fires nothing.
            checkBox.setOnCheckedChangeListener(checkBoxListener);
            checkBoxView = wrapWithPadding(activity, checkBox);
        }

        // Only drawables give icons here; no resource ids are passed.
        final RowAdapter adapter = new RowAdapter(activity, texts, subTexts, iconTexts, null, icons, true);
        showRowsDialog(activity, title, message, adapter, selected, cancelable, true, checkBoxView
                , new ButtonSetup() {
                    @Override
                    public void setup(AlertDialog.Builder builder) {
                        if (!TextUtils.isEmpty(positiveText)) {
                            builder.setPositiveButton(positiveText, positiveListener);
                        }
                        if (!TextUtils.isEmpty(extraButtonText)) {
                            builder.setNeutralButton(extraButtonText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (extraButtonListener != null) {
                                        extraButtonListener.action(true);
                                    }
                                }
                            });
                        }
                    }
                }, new RowPick() {
                    @Override
                    public void pick(DialogInterface dialog, int which) {
                        listener.action(dialog, adapter.rowStrings(which), which);
                    }
                });
    }

    /**
     * multiChoice: the groups are check boxes (selectedIndexes checked) and "Ok" hands all groups
     * and the checked indexes to listenerMultiItem. Otherwise one tap picks a group for listener
     * (the first selected index is checked). showAll adds a button that picks GroupHelper.ITEM_ALL
     * (index -1) for listener.
     */
    public static void showSelectGroupDialog(Activity activity, boolean multiChoice, String title, final String[] groups
            , ArrayList<Integer> selectedIndexes, final boolean showAll, final ListSelectListener listener
            , final ListSelectListenerMultiItem listenerMultiItem) {
        // Shared by both branches. Index -1 tells the listener that ITEM_ALL was picked rather
        // than a row.
        final DialogInterface.OnClickListener allListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.action(dialog, GroupHelper.ITEM_ALL, -1);
            }
        };

        if (multiChoice) {
            // Indexes outside groups are ignored. Taps change this array and "Ok" reads it, so
            // Cancel drops every change.
            final boolean[] checked = new boolean[groups.length];
            for (int index : selectedIndexes) {
                if (index >= 0 && index < groups.length) {
                    checked[index] = true;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMultiChoiceItems(groups, checked, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            checked[which] = isChecked;
                        }
                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArrayList<Integer> arrWhich = new ArrayList<>();
                            for (int i = 0; i < checked.length; i++) {
                                if (checked[i]) {
                                    arrWhich.add(i);
                                }
                            }
                            // The checked indexes come in ascending order.
                            listenerMultiItem.action(dialog, ArrayUtil.arrayAsList(groups), arrWhich);
                        }
                    })
                    .setNegativeButton("Cancel", null);
            if (showAll) {
                builder.setNeutralButton(GroupHelper.ITEM_ALL, allListener);
            }
            builder.show();
        } else {
            // Only the first selected index is checked, and an empty list checks none.
            showRowsDialog(activity, title, null
                    , new RowAdapter(activity, groups, null, null, null, null, true)
                    , selectedIndexes.isEmpty() ? -1 : selectedIndexes.get(0), true, true, null
                    , new ButtonSetup() {
                        @Override
                        public void setup(AlertDialog.Builder builder) {
                            if (showAll) {
                                builder.setNeutralButton(GroupHelper.ITEM_ALL, allListener);
                            }
                        }
                    }, new RowPick() {
                        @Override
                        public void pick(DialogInterface dialog, int which) {
                            listener.action(dialog, groups[which], which);
                        }
                    });
        }
    }

    /**
     * The list, with message above and extraView below it (each may be null), in a dialog. A tap on
     * a row closes the dialog when dismissOnPick, then hands the row to pick.
     */
    private static void showRowsDialog(Context context, String title, String message, RowAdapter adapter, int selected
            , boolean cancelable, final boolean dismissOnPick, View extraView, ButtonSetup buttonSetup, final RowPick rowPick) {
        // Builds a column of message, list and extraView for the dialog.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            root.addView(wrapWithPadding(context, tvMessage));
        }

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // Only choice adapters get a checked row; setSelection also scrolls it into view.
        if (adapter.choice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // A selected index out of range, such as -1, checks nothing.
            if (selected >= 0 && selected < adapter.getCount()) {
                listView.setItemChecked(selected, true);
                listView.setSelection(selected);
            }
        }
        // Weight lets the list shrink and scroll, so the views below it stay on screen.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (extraView != null) {
            root.addView(extraView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(root)
                .setCancelable(cancelable);
        if (buttonSetup != null) {
            buttonSetup.setup(builder);
        }
        // The dialog is created before the row listener is set, because that listener needs it to
        // dismiss it.
        final AlertDialog dialog = builder.create();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before pick runs, and pick still receives it.
                if (dismissOnPick) {
                    dialog.dismiss();
                }
                rowPick.pick(dialog, position);
            }
        });
        dialog.show();
    }

    /**
     * Rows of a text with an optional smaller sub text below it, an optional short text before it
     * and an optional icon at its start. choice rows carry a radio mark.
     */
    private static class RowAdapter extends BaseAdapter {
        private final Context context;
        private final String[] texts;
        private final String[] subTexts;
        private final String[] iconTexts;
        private final int[] iconRes;
        private final Drawable[] icons;
        /**
         * Read by showRowsDialog to decide the choice mode.
         */
        final boolean choice;

        RowAdapter(Context context, String[] texts, String[] subTexts, String[] iconTexts, int[] iconRes, Drawable[] icons, boolean choice) {
            this.context = context;
            this.texts = texts;
            this.subTexts = subTexts;
            this.iconTexts = iconTexts;
            this.iconRes = iconRes;
            this.icons = icons;
            this.choice = choice;
        }

        /**
         * Gives "" for a null array, a position past its end or a null entry. position must not be
         * negative.
         */
        private static String at(String[] arr, int position) {
            return arr != null && position < arr.length && arr[position] != null ? arr[position] : "";
        }

        /**
         * {text, subText} of a row, as ListSelectListener2 hands them on.
         */
        String[] rowStrings(int position) {
            // texts has no fallback: it and its entry must not be null.
            return new String[]{texts[position], at(subTexts, position)};
        }

        @Override
        public int getCount() {
            return texts.length;
        }

        @Override
        public Object getItem(int position) {
            return texts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so everything set below must be set for every row, icon included.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                // The select_dialog rows grow with their text, so long texts are not cut off.
                tv = (TextView) LayoutInflater.from(context).inflate(choice ? android.R.layout.select_dialog_singlechoice
                        : android.R.layout.select_dialog_item, parent, false);
                // 20 dp at the start, 16 dp at the end, 8 dp at top and bottom.
                tv.setPaddingRelative(MultiDevicesHelper.dpToPx(context, 20), MultiDevicesHelper.dpToPx(context, 8)
                        , MultiDevicesHelper.dpToPx(context, 16), MultiDevicesHelper.dpToPx(context, 8));
            }

            SpannableStringBuilder text = new SpannableStringBuilder();
            String iconText = at(iconTexts, position);
            if (!iconText.isEmpty()) {
                text.append(iconText).append("  ");
            }
            text.append(texts[position]);
            String subText = at(subTexts, position);
            if (!subText.isEmpty()) {
                // The span covers the line break and the sub text, drawn at 80% of the main size.
                int start = text.length();
                text.append("\n").append(subText);
                text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(text);

            Drawable icon = null;
            if (icons != null && position < icons.length && icons[position] != null) {
                // A new mutated drawable gives each row its own bounds, so setBounds leaves the
                // caller's drawable as it was. Without a constant state the given drawable itself
                // is used and resized.
                icon = icons[position].getConstantState() != null
                        ? icons[position].getConstantState().newDrawable().mutate() : icons[position];
            } else if (iconRes != null && position < iconRes.length && iconRes[position] > 0) {
                icon = ContextCompat.getDrawable(context, iconRes[position]);
            }
            if (icon != null) {
                // A 32 dp square with 12 dp between icon and text.
                int size = MultiDevicesHelper.dpToPx(context, 32);
                icon.setBounds(0, 0, size, size);
                tv.setCompoundDrawablePadding(MultiDevicesHelper.dpToPx(context, 12));
            }
            // Set even when null, so a recycled row loses the icon of its former row.
            tv.setCompoundDrawablesRelative(icon, null, null, null);
            return tv;
        }
    }

    // ===== numbers and text =====

    /**
     * A number between min and max (-1 leaves that side open). The initial value is clamped into
     * the range, and so is the typed one; an empty entry gives the initial value. A null title
     * shows no title. onCancel may be null.
     */
    public static void showCustomSelectNumberDialog(Context context, String title, final int min, final int max
            , final CustomListener1 listener, int initial, DialogInterface.OnCancelListener onCancel) {
        // Clamps the start value. With min 1, max -1 and initial 0, the field starts at 1.
        final int start = clamp(initial, min, max);
        final EditText editText = new EditText(context);
        // TYPE_CLASS_NUMBER without the signed flag takes digits only, so parseInt never sees a
        // minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Nine digits always fit in an int.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        editText.setText("" + start);
        editText.setSelection(editText.getText().length());
        // min 1 and max -1 give the hint "1 - ...".
        editText.setHint((min != -1 ? "" + min : "0") + " - " + (max != -1 ? "" + max : "..."));

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wrapWithPadding(context, editText))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String typed = editText.getText().toString().trim();
                        // With min 1 and max 10, typing 50 gives 10.
                        listener.takeAction(typed.isEmpty() ? start : clamp(Integer.parseInt(typed), min, max));
                    }
                })
                .setNegativeButton("Cancel", null)
                .setOnCancelListener(onCancel)
                .show();
    }

    /**
     * -1 on either side means no bound there. max is applied first, so when min is above max the
     * result is min.
     */
    private static int clamp(int value, int min, int max) {
        if (max != -1 && value > max) {
            value = max;
        }
        if (min != -1 && value < min) {
            value = min;
        }
        return value;
    }

    /**
     * One line of text (maxLength -1 = no limit) with a message above it (empty hides it) and up
     * to three switches below it (a null label hides a switch; an icon of -1 means none). Each
     * button with a non-empty text hands {text, typed text} to its listener (may be null).
     * onCancel may be null.
     */
    public static void showEditTextDialog(int maxLength, Context context, String title, String message, final String text
            , String hint, String positiveText, final CustomListener3 positiveListener
            , String negativeText, final CustomListener3 negativeListener
            , String neutralText, final CustomListener3 neutralListener
            , boolean switch1Checked, int switch1Icon, String switch1Label, CompoundButton.OnCheckedChangeListener switch1Listener
            , boolean switch2Checked, int switch2Icon, String switch2Label, CompoundButton.OnCheckedChangeListener switch2Listener
            , boolean switch3Checked, int switch3Icon, String switch3Label, CompoundButton.OnCheckedChangeListener switch3Listener
            , DialogInterface.OnCancelListener onCancel) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = MultiDevicesHelper.dpToPx(context, 20);
        // 20 dp at the sides, 10 dp on top, none below.
        root.setPadding(padding, padding / 2, padding, 0);

        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            root.addView(tvMessage);
        }

        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The filter is in place before setText, so an initial text longer than maxLength is cut
        // to it.
        if (maxLength != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.setText(text);
        editText.setHint(hint);
        root.addView(editText);

        addSwitch(root, switch1Label, switch1Icon, switch1Checked, switch1Listener);
        addSwitch(root, switch2Label, switch2Icon, switch2Checked, switch2Listener);
        addSwitch(root, switch3Label, switch3Icon, switch3Checked, switch3Listener);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(root)
                .setOnCancelListener(onCancel);
        if (!TextUtils.isEmpty(positiveText)) {
            // Each button hands on the original text and the typed text, untrimmed.
            builder.setPositiveButton(positiveText, editTextButton(text, editText, positiveListener));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, editTextButton(text, editText, negativeListener));
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, editTextButton(text, editText, neutralListener));
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener editTextButton(final String text, final EditText editText, final CustomListener3 listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.takeAction(text, editText.getText().toString());
                }
            }
        };
    }

    /**
     * Adds a switch row unless label is null. The state is set before the listener, so opening the
     * dialog saves nothing.
     */
    private static void addSwitch(LinearLayout root, String label, int icon, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // With a null label the switch is left out and its listener is never used.
        if (label == null) {
            return;
        }
        Switch aSwitch = new Switch(root.getContext());
        aSwitch.setText(label);
        if (icon != -1) {
            // The other sides get 0, which sets no drawable there.
            aSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        }
        // The state is set before the listener, so opening the dialog saves nothing.
        aSwitch.setChecked(checked);
        aSwitch.setOnCheckedChangeListener(listener);
        int padding = MultiDevicesHelper.dpToPx(root.getContext(), 8);
        aSwitch.setPadding(0, padding, 0, padding);
        root.addView(aSwitch);
    }

    // ===== practice =====

    /**
     * The practice pause dialog: "Continue", an exit button and, when extraText is not empty, a
     * third button; each closes the dialog and calls its listener (may be null) with the button.
     * Below are four switches (praise sound, finished sound, audio when a quiz shows, audio on the
     * result screen) with their states and listeners; a null label keeps the built-in one.
     */
    public static void showPauseLearningDialog(Activity activity, String exitText, View.OnClickListener exitListener
            , View.OnClickListener continueListener, String extraText, View.OnClickListener extraListener
            , String commentSoundLabel, String finishedSoundLabel, String quizAudioLabel, String resultAudioLabel
            , CompoundButton.OnCheckedChangeListener commentSoundListener, CompoundButton.OnCheckedChangeListener finishedSoundListener
            , CompoundButton.OnCheckedChangeListener quizAudioListener, CompoundButton.OnCheckedChangeListener resultAudioListener
            , boolean commentSoundOn, boolean finishedSoundOn, boolean quizAudioOn, boolean resultAudioOn) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = MultiDevicesHelper.dpToPx(activity, 20);
        root.setPadding(padding, padding / 2, padding, 0);

        addSwitch(root, commentSoundLabel != null ? commentSoundLabel : "Turn on/off praise sound after an answer"
                , -1, commentSoundOn, commentSoundListener);
        addSwitch(root, finishedSoundLabel != null ? finishedSoundLabel : "Turn on/off quiz finished effect sound"
                , -1, finishedSoundOn, finishedSoundListener);
        addSwitch(root, quizAudioLabel != null ? quizAudioLabel : "Turn on/off sentence audio when showing quiz"
                , -1, quizAudioOn, quizAudioListener);
        addSwitch(root, resultAudioLabel != null ? resultAudioLabel : "Turn on/off sentence audio after finished quiz"
                , -1, resultAudioOn, resultAudioListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Paused")
                .setView(root)
                .setPositiveButton("Continue", viewButton(continueListener))
                .setNegativeButton(exitText, viewButton(exitListener));
        if (!TextUtils.isEmpty(extraText)) {
            builder.setNeutralButton(extraText, viewButton(extraListener));
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener viewButton(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which is one of the BUTTON_ constants, the same values getButton takes, so
                    // the listener gets the tapped button.
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }

    /**
     * Shows the lock panel that sits in the screen's own layout (view_custom_dialog): the
     * remaining lock time in custom_dialog_tv1, the message in custom_dialog_tv2 and the upgrade
     * button custom_dialog_btn_upgrade. The panel takes the taps so the quiz below stays locked; it
     * is hidden again by the screen when the free time is reset.
     */
    public static void showSpecialCustomViewDialog(Context context, View panel, String remaining, String message
            , View.OnClickListener upgradeListener) {
        ((TextView) panel.findViewById(R.id.custom_dialog_tv1)).setText(remaining);
        ((TextView) panel.findViewById(R.id.custom_dialog_tv2)).setText(message);
        panel.findViewById(R.id.custom_dialog_btn_upgrade).setOnClickListener(upgradeListener);
        // A clickable panel takes the taps itself, so the views below it receive none.
        panel.setClickable(true);
        panel.setVisibility(View.VISIBLE);
    }

    // ===== targets, colours, flashcards =====

    /**
     * Edits a new target (position = the number of saved targets, both criteria on) with
     * TargetHelper's item editor; "Add" hands it to the listener, the delete button drops it.
     */
    public static void showDialogAddNewTarget(Context context, final TargetHelper.TargetReturnListener targetReturnListener) {
        final TargetHelper.TargetObject targetObject = new TargetHelper.TargetObject();
        // The new target's position is the current count, so it goes after the stored ones, whose
        // ids run 0..n-1.
        targetObject.idStartWith0 = TargetHelper.getTargets(context).size();
        targetObject.listeningTargetEnable = true;
        targetObject.practiseTargetEnable = true;

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_target, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("New target")
                .setView(layout)
                .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target is only handed on; nothing is saved here.
                        targetReturnListener.actionReturn(targetObject);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();

        // The null edit listener means edits in the dialog are saved by nobody but the caller. The
        // delete button only closes the dialog, and the listener never gets the target.
        new TargetHelper().actionUpdateTargetViewItem(context, targetObject, true, layout, null
                , new TargetHelper.TargetReturnListener() {
                    @Override
                    public void actionReturn(TargetHelper.TargetObject target) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public static void showColor2(Activity activity, ColorPicker.OnChooseColorListener onChooseColorListener) {
        ColorPicker colorPicker = new ColorPicker(activity);
        colorPicker.setOnChooseColorListener(onChooseColorListener);
        colorPicker.show();
    }

    /**
     * What each flashcard face shows, audio on flip and auto flip with its seconds. "Ok" saves
     * them all and calls the listener with true.
     */
    public static void showFlashcardsSettingDialog(final Activity activity, final CustomActionListener customActionListener) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = MultiDevicesHelper.dpToPx(activity, 20);
        root.setPadding(padding, padding / 2, padding, 0);

        // Each face holds its boxes in the order main, pronunciation, translation, dictionary,
        // custom definition. The save loop reads them by those indexes 0-4, so both lists must
        // keep the same order.
        final CheckBox[][] faceBoxes = new CheckBox[2][];
        for (int face = 0; face < 2; face++) {
            boolean front = face == 0;
            TextView header = new TextView(activity);
            header.setText(front ? "Front" : "Back");
            header.setTypeface(null, android.graphics.Typeface.BOLD);
            header.setPadding(0, padding / 2, 0, 0);
            root.addView(header);
            faceBoxes[face] = new CheckBox[]{
                    addCheckBox(root, "Main learning content", FlashCardHelper.showMainLearningContent(front, activity)),
                    addCheckBox(root, "Pronunciation / pinyin", FlashCardHelper.showPronunciationOrPinyin(front, activity)),
                    addCheckBox(root, "Translation", FlashCardHelper.showTranslation(front, activity)),
                    addCheckBox(root, "Dictionary", FlashCardHelper.showDictionary(front, activity)),
                    addCheckBox(root, "Custom definition", FlashCardHelper.showCustomDef(front, activity))
            };
        }

        TextView otherHeader = new TextView(activity);
        otherHeader.setText("Other");
        otherHeader.setTypeface(null, android.graphics.Typeface.BOLD);
        otherHeader.setPadding(0, padding / 2, 0, 0);
        root.addView(otherHeader);
        final CheckBox cbAudio = addCheckBox(root, "Play audio when flipping", FlashCardHelper.playAudioWhenFlip(activity));
        final CheckBox cbAuto = addCheckBox(root, "Flip automatically", FlashCardHelper.isAuto(activity));

        // A one-element array lets the listener below change the value from inside its anonymous
        // class.
        final int[] duration = new int[]{FlashCardHelper.getDuration(activity)};
        final TextView tvDuration = new TextView(activity);
        tvDuration.setText("Flip after " + duration[0] + " seconds (tap to change)");
        tvDuration.setPadding(0, padding / 2, 0, padding / 2);
        tvDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least 1 second, with no upper limit.
                showCustomSelectNumberDialog(activity, "Seconds before a card flips", 1, -1, new CustomListener1() {
                    @Override
                    public void takeAction(int number) {
                        duration[0] = number;
                        tvDuration.setText("Flip after " + number + " seconds (tap to change)");
                    }
                }, duration[0], null);
            }
        });
        root.addView(tvDuration);

        // Twelve check boxes plus the seconds line can be taller than the screen, so they scroll.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(root);

        new AlertDialog.Builder(activity)
                .setTitle("Flashcards setting")
                .setView(scrollView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only "Ok" saves anything. Cancel drops every change, including seconds
                        // picked in the number dialog.
                        for (int face = 0; face < 2; face++) {
                            boolean front = face == 0;
                            FlashCardHelper.setShowMainLearningContent(front, activity, faceBoxes[face][0].isChecked());
                            FlashCardHelper.setShowPronunciationOrPinyin(front, activity, faceBoxes[face][1].isChecked());
                            FlashCardHelper.setShowTranslation(front, activity, faceBoxes[face][2].isChecked());
                            FlashCardHelper.setShowDictionary(front, activity, faceBoxes[face][3].isChecked());
                            FlashCardHelper.setShowCustomDef(front, activity, faceBoxes[face][4].isChecked());
                        }
                        FlashCardHelper.setPlayAudioWhenFlip(activity, cbAudio.isChecked());
                        FlashCardHelper.setAuto(activity, cbAuto.isChecked());
                        FlashCardHelper.setDuration(activity, duration[0]);
                        if (customActionListener != null) {
                            customActionListener.action(true);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static CheckBox addCheckBox(LinearLayout root, String text, boolean checked) {
        CheckBox checkBox = new CheckBox(root.getContext());
        checkBox.setText(text);
        checkBox.setChecked(checked);
        root.addView(checkBox);
        return checkBox;
    }

    /**
     * Wraps view at full width with 20 dp at the sides, 10 dp on top and none below.
     */
    private static View wrapWithPadding(Context context, View view) {
        LinearLayout frame = new LinearLayout(context);
        int padding = MultiDevicesHelper.dpToPx(context, 20);
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }
}
