package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;

public class TextToSpeechHelper {

    private static final String TAG = "ContentValues";

    /**
     * Despite its name, this method starts speech recognition and logs the results; it does not
     * speak anything.
     */
    public static void tts(Context context){
        Intent mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Given an hint to the recognizer about what the user is going to say
        //There are two form of language model available
        //1.LANGUAGE_MODEL_WEB_SEARCH : For short phrases
        //2.LANGUAGE_MODEL_FREE_FORM  : If not sure about the words or phrases and its domain.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Specify the calling package to identify your application
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE
                , "com.domain.app");

       // A new recognizer is created on every call and is destroyed once results or an error arrive.
       final SpeechRecognizer mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);

        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {

            @Override
            public void onBeginningOfSpeech() {}

            @Override
            public void onBufferReceived(byte[] buffer) {}

            @Override
            public void onEndOfSpeech() {}

            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error listening for speech: " + errorCode);
                mSpeechRecognizer.destroy();
            }

            @Override
            public void onEvent(int arg0, Bundle arg1) {}

            @Override
            public void onPartialResults(Bundle arg0) {}

            @Override
            public void onReadyForSpeech(Bundle arg0) {
                Log.d(TAG, "Ready for speech");
            }

            @Override
            public void onResults(Bundle results) {//getting all the matches
                ArrayList<String> matches = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if (matches == null){
                    Log.e(TAG, "No voice results");
                } else {
                    Log.d(TAG, "Printing matches: ");
                    for (String match : matches) {
                        Log.d(TAG, match);
                    }
                }
                mSpeechRecognizer.destroy();
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }
        });

        // Results arrive asynchronously in onResults and are only logged; nothing is returned to
        // the caller.
        mSpeechRecognizer.startListening(mSpeechRecognizerIntent); // for listening purpose
    }
}
