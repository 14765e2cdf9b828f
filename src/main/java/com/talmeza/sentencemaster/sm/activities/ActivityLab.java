/*
 * Runs a drag-to-build sentence quiz over a fixed list of sample sentences, switching between a
 * home layout and the quiz layout. The home helper's action closes home and then opens the quiz on
 * the current sample. Each finished quiz moves sampleIndex to the next sentence, wrapping to the
 * first after the last. Going home from the quiz reopens the home layout. The two helpers refer to
 * each other through fields, and both are assigned before the home layout first opens.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.helper.HelperQuiz_DragToBuildAString;
import com.talmeza.sentencemaster.sm.helper.HelperQuiz_Home;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;

public class ActivityLab extends Activity {

    private HelperQuiz_DragToBuildAString helperQuizGame;


    private HelperQuiz_Home helperQuizHome;

    /**
     * Returns the gradient design: its first array holds four two-colour pairs, and the second
     * holds each pair's first colour in the same order.
     */
    private HelperQuiz_DragToBuildAString.CustomDesign getDesign() {
        HelperQuiz_DragToBuildAString.CustomDesign gradientDesign = new HelperQuiz_DragToBuildAString.CustomDesign(
                HelperQuiz_DragToBuildAString.design.GRADIENT,
                R.drawable.rect_haft_transparent_solid_big_rad_white_dash_stroke,
                getResources().getColor(R.color.White),
                new int[][]{
                        {Color.parseColor("#5058AF"), Color.parseColor("#392A7F")},
                        {Color.parseColor("#F88D41"), Color.parseColor("#B34C48")},
                        {Color.parseColor("#52A58C"), Color.parseColor("#0E717A")},
                        {Color.parseColor("#E8C842"), Color.parseColor("#B87446")}
                },
                new int[]{
                        Color.parseColor("#5058AF"),
                        Color.parseColor("#F88D41"),
                        Color.parseColor("#52A58C"),
                        Color.parseColor("#E8C842")
                },
                new int[]{
                        Color.parseColor("#FFFFFF")
                }
        );

        HelperQuiz_DragToBuildAString.CustomDesign notGradientDesign = new HelperQuiz_DragToBuildAString.CustomDesign(
                HelperQuiz_DragToBuildAString.design.CHILDREN_COLOR,
                R.drawable.rect_haft_transparent_solid_big_rad_black_dash_stroke,
                getResources().getColor(R.color.dark),
                new int[][]{
                        {getResources().getColor(R.color.White), getResources().getColor(R.color.White)}
                },
                new int[]{getResources().getColor(R.color.dark)},
                new int[]{
                        Color.parseColor("#D4EAFE"),
                        Color.parseColor("#FED5D6"),
                        Color.parseColor("#FDA1AE"),
                        Color.parseColor("#549DDF"),
                        Color.parseColor("#FD74B2")
                }
        );


        return gradientDesign;
    }

    /**
     * Index of the sentence in play. It stays between 0 and the last index, except for a brief -1
     * while wrapping.
     */
    private int sampleIndex = 0;

    /**
     * Builds a new nine-sentence array on every call, so each lookup below works on a fresh copy
     * with the same content.
     */
    private String[] sampleData() {
        String[] samples = new String[]{
                "I was about to go to dinner.",
                "I was about to go to bed.",
                "I was about to go to work.",
                "I was about to say the same thing.",
                "I was about to call you.",
                "I was about to send you an email.",
                "I was about to mow my grass.",
                "I was about to order us some drinks.",
                "I was about to watch television."
        };


        return samples;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory);

        helperQuizGame = new HelperQuiz_DragToBuildAString(ActivityLab.this, "", findViewById(R.id.layout_quiz_drag_to_build), false, 10, true, getDesign(), new HelperQuiz_DragToBuildAString.Client() {
            @Override
            public void showOtherQuizHelpOption() {

            }

            @Override
            public void actionFinishQuiz(boolean continueCode) {
                // Wraps at the end: with nine samples, index 8 becomes -1 and the pre-increment
                // below turns it into 0; index 3 simply becomes 4.
                if (sampleIndex == sampleData().length - 1) {
                    sampleIndex = -1;
                }


                // Java evaluates arguments left to right, so the ++ in the first argument has
                // already run when the second argument reads sampleIndex, and both use the new
                // sentence.
                helperQuizGame.prepareContent(sampleData()[++sampleIndex], LanguageHelper.splitStringToArray(ActivityLab.this, sampleData()[sampleIndex]), new String[]{}, null, null);
                helperQuizGame.openQuizLayout(new CustomActionListener() {
                    @Override
                    public void action(boolean continueCode) {

                    }
                });
            }

            @Override
            public void actionShowQuestion() {

            }

            @Override
            public void actionRecordAnAnswer(AnswerRecordModal answerRecordModal) {
            }

            @Override
            public void actionSetting() {

            }

            @Override
            public void changeGroup() {

            }

            @Override
            public void actionGoHome() {
                // Reopens the home screen with no completion listener.
                helperQuizHome.openLayout(null);
            }
        });


        helperQuizHome = new HelperQuiz_Home(this, findViewById(R.id.layout_game_home), new HelperQuiz_Home.Client() {

            @Override
            public void takeAction(int actionCode) {
                // The action code is ignored. Home is closed first and the quiz is prepared in the
                // close callback, so the two layouts don't open at the same time.
                helperQuizHome.closeLayout(new CustomActionListener() {
                    @Override
                    public void action(boolean continueCode) {
                        // Uses sampleIndex without advancing it, so the quiz resumes on the
                        // sentence chosen by the last finish, or on the first one at start.
                        helperQuizGame.prepareContent(sampleData()[sampleIndex], LanguageHelper.splitStringToArray(ActivityLab.this, sampleData()[sampleIndex]), new String[]{}, null, null);
                        helperQuizGame.openQuizLayout(new CustomActionListener() {
                            @Override
                            public void action(boolean continueCode) {

                            }
                        });
                    }
                });
            }
        });


        // The activity starts on the home layout; the quiz only opens after a home action.
        helperQuizHome.openLayout(new CustomActionListener() {
            @Override
            public void action(boolean continueCode) {

            }
        });


    }
}
