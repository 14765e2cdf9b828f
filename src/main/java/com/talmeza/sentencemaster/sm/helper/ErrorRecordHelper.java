/*
 * Keeps a capped history of answer records in the default SharedPreferences, stored as one JSON
 * string under a single fixed key. Adding a record reads the stored list, sorts it newest first
 * and trims it to limit-1 when full. It then appends the new record unless it matches the newest
 * one, and writes the whole list back. Readers decode the JSON with Gson, drop null entries, and
 * can filter by quiz kind and then by the correct flag. A stored value that fails to read is
 * replaced by an empty list, and deleteAll writes an empty list the same way.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ErrorRecordHelper {

    /**
     * Reads the unfiltered list, so the cap is shared by every quiz kind; the listener, when
     * given, is called with false after the write is queued.
     */
    public static void actionAddNewAnswerRecordModal(Context context, AnswerRecordModal answerRecordModal
            , final CustomActionListener listener){
        if(answerRecordModal == null) return;
        ArrayList<AnswerRecordModal> list = getAnswerRecordModals(context,null);
        // newest records first
        Collections.sort(list, new Comparator<AnswerRecordModal>() {
            @Override
            public int compare(AnswerRecordModal answerRecordModal, AnswerRecordModal t1) {
                if(answerRecordModal.getDate().after(t1.getDate()))
                    return -1;
                else if(answerRecordModal.getDate().before(t1.getDate()))
                    return 11;
                else return 0;
            }
        });
        ArrayList<AnswerRecordModal> list1;
        // When full, only the newest limit-1 records are copied to leave room for the new one;
        // with limit 100 and 100 stored, indexes 0 to 98 survive, so the saved list never holds
        // more than 100.
        if(list.size() >= limit){
            LogUtils.log("ErrorReport","Reached errors record limit");
            list1 = new ArrayList<>();

            for(int i = 1;( i <=  limit -1);i++) {
                list1.add(list.get(i-1));
            }
        }
        else {
            list1 = new ArrayList<>(list);
        }
        // Only the first entry, the newest stored record, is checked for a repeat; the new record
        // goes on the end and is moved into date order by the sort on the next add.
        if(list1.isEmpty())
            list1.add(answerRecordModal);
        else if(!compareTwoModals(answerRecordModal,list1.get(0))){
            list1.add(answerRecordModal);
        }

        setList(context, PREF_KEY_ANSWERS_RECORD,list1);
        if(listener != null)
            listener.action(false);
    }
    /**
     * Records count as the same when both quiz request and correct sentence or phrase are equal;
     * date, kind and correctness are not compared.
     */
    private static boolean compareTwoModals(AnswerRecordModal answerRecordModal,AnswerRecordModal other){
        return (answerRecordModal.quizRequest.equals(other.quizRequest) && answerRecordModal.correctSentenceOrPhrase.equals(other.correctSentenceOrPhrase));
    }
    public static void deleteAll(Context context, CustomActionListener listener) {
        setList(context, PREF_KEY_ANSWERS_RECORD,new ArrayList<AnswerRecordModal>());
        if(listener != null)
            listener.action(false);
    }



    /**
     * With a null quizKind every non-null record is returned, otherwise only those whose quizKind
     * equals it; the result is always a new list, empty when nothing is stored.
     */
    public static ArrayList<AnswerRecordModal> getAnswerRecordModals(Context context,String quizKind){
        ArrayList<AnswerRecordModal> list = new ArrayList<>();

        List<AnswerRecordModal> list1;
        try {
            list1= getList(context);
        }catch (Exception e){
            setList(context,PREF_KEY_ANSWERS_RECORD,new ArrayList<AnswerRecordModal>());
            list1 = null;
        }

        if (list1 != null){
            if(quizKind == null) {
                for (AnswerRecordModal answerRecordModal : list1
                ) {
                    if(answerRecordModal != null)
                        list.add(answerRecordModal);
                }
            }
            else {
                for (AnswerRecordModal answerRecordModal : list1
                ) {
                    if(answerRecordModal != null)
                    if(quizKind.equals(answerRecordModal.quizKind))
                        list.add(answerRecordModal);
                }
            }

        }
        return list;
    }


    public static ArrayList<AnswerRecordModal> getAnswerRecordModalsByCorrectState(Context context, String quizKind, boolean isCorrect){
        ArrayList<AnswerRecordModal> a = getAnswerRecordModals(context,quizKind);
        ArrayList<AnswerRecordModal> b = new ArrayList<>();
        for (AnswerRecordModal modal:a
             ) {

            if(modal != null) {
                if (isCorrect == modal.aBooleanToDefineACorrectAnswer) {
                    b.add(modal);
                }
            }

        }
        return b;
    }

    /**
     * Cap on the number of stored records, used by actionAddNewAnswerRecordModal.
     */
    static int limit = 100;
    private static final String PREF_KEY_ANSWERS_RECORD = "pref key errors";
    /**
     * Returns null when the key was never written; Gson throws on malformed JSON, which
     * getAnswerRecordModals catches.
     */
    public static List<AnswerRecordModal> getList(Context context) {

        final String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_ANSWERS_RECORD, null);

        if (json != null) {

            Gson gson = new Gson();

            Type type = new TypeToken<List<AnswerRecordModal>>() {
            }.getType();
            return gson.fromJson(json, type);

        }

        return null;

    }


    public static void recordAnAnswer(Context context,AnswerRecordModal model){
        actionAddNewAnswerRecordModal(context,model,null);
    }


    public static void set(Context context, String key, String values) {

        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString(key, values);

        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a read straight after sees the new value.
        editor.apply();

    }

    /**
     * Serialises the whole list to one JSON string that replaces whatever was stored under KEY.
     */
    public static <T> void setList(Context context, String KEY, List<T> values) {

        final Gson gson = new Gson();

        set(context, KEY, gson.toJson(values));

    }
}
