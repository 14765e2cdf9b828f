/*
 * Runs a sentence-building quiz in which the user drags word or character blocks into an answer
 * view in the required order. prepareContent clears the views, applies the shared static design,
 * places the answer pieces into randomly chosen blocks among sixteen, and wires a spring-animation
 * callback that checks each dropped block. openQuizLayout then animates the filled blocks in and
 * can start a countdown on the static HelperTimer. A drop counts only if it matches the next
 * expected piece; once the built string equals the question, the timer stops, the views animate
 * out and either the inner star score view opens or the Client is told the quiz finished.
 * prepareContent (directly or through showQuizDragChar) must run before openQuizLayout or the help
 * button, because resultBlocks is set only there.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.abdularis.civ.CircleImageView;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.animation.PositionSpringAnimation;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener6;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.utils.ArrayUtils;
import com.talmeza.sentencemaster.sm.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener so the four header controls wired in iniListener all go through
 * onClick.
 */
public class HelperQuiz_DragToBuildAString implements View.OnClickListener {
	private final View layout;
	private final Context context;
	private final AnimationUtils animation;
	private final Client client;
	/**
	 * Expected sentence; the built answer is compared with it, and the score view shows it as its
	 * text.
	 */
	private String currentQuizText;

	/**
	 * Hands navigation, answer recording and finish handling to the host screen.
	 */
	public interface Client {
		void actionFinishQuiz(boolean isFromAnswerCheck);

		void actionShowQuestion();

		void actionRecordAnAnswer(AnswerRecordModal answerRecordModal);

		void changeGroup();

		void actionGoHome();

		void actionSetting();

		void showOtherQuizHelpOption();
	}

	/**
	 * The sixteen block view ids, set in iniView; their order is the source list for the shuffle
	 * and the order in which block fill colors are handed out.
	 */
	private int[] tvs;
	private final boolean countDown;
	/**
	 * Countdown length in seconds: the starting timer value and the denominator of the progress
	 * percentage.
	 */
	private final int quizTime;
	private final String tag;

	private PositionSpringAnimation positionSpringAnimation;

	TextView tvGroup;

	/**
	 * Pieces accepted so far; its size is the index of the next expected piece in resultBlocks,
	 * and reset replaces it with an empty list.
	 */
	private ArrayList<String> acceptBlocks = new ArrayList<>();
	/**
	 * Answer pieces in the order they must be dropped.
	 */
	private String[] resultBlocks;
	private final boolean doShowInnerFinishScreen;
	private boolean hard = false;
	private final Sound sound;

	// custom data ===========================================================
	private static CustomDesign design_2;

	/**
	 * Chooses how setUI and getBlockBackground style the background, answer view and blocks.
	 */
	public enum design {
		GRADIENT,
		CHILDREN_COLOR,
		GRADIENT_WITHOUT_BACKGROUND,
	}

	/**
	 * Holds the palettes; each cycling method has its own index, and the indices persist across
	 * quizzes, so each setUI call moves on to the next gradient and text color.
	 */
	public static class CustomDesign {
		design kind;
		int resultViewDrawableID;
		int resultViewTextColor;
		int[][] backgroundColors;
		int[] blockTextColor;
		int[] blockColors;

		/**
		 * Starting at -1 makes the first advance land on index 0.
		 */
		private int colorIndex = -1;
		private int backgroundIndex = -1;
		private int textIndex = -1;

		/**
		 * The arrays are stored by reference, so later changes by the caller show up in the
		 * cycling.
		 */
		public CustomDesign(design kind, int resultViewDrawableID, int resultViewTextColor, int[][] backgroundColors, int[] blockTextColor, int[] blockColors) {
			this.kind = kind;
			this.resultViewDrawableID = resultViewDrawableID;
			this.resultViewTextColor = resultViewTextColor;
			this.backgroundColors = backgroundColors;
			this.blockTextColor = blockTextColor;
			this.blockColors = blockColors;
		}

		/**
		 * Advances to the next gradient in round robin: with 3 entries the order is 0, 1, 2, 0. A
		 * one-entry array always returns index 0, and an empty array throws.
		 */
		int[] backgroundColors() {
			backgroundIndex = backgroundIndex + 1;

			if (backgroundIndex >= backgroundColors.length) {
				backgroundIndex = 0;
			}

			return backgroundColors[backgroundIndex];
		}

		/**
		 * Same cycling as backgroundColors(), and an empty array throws.
		 */
		int blockTextColor() {
			textIndex = textIndex + 1;

			if (textIndex >= blockTextColor.length) {
				textIndex = 0;
			}

			return blockTextColor[textIndex];
		}

		/**
		 * Same cycling again for block fills. getBlockBackground calls this once per block, so
		 * with 4 colors the 16 blocks get 0,1,2,3,0,1,... in tvs order.
		 */
		public int colors() {
			colorIndex = colorIndex + 1;

			if (colorIndex >= blockColors.length) {
				colorIndex = 0;
			}

			return blockColors[colorIndex];
		}
	}

	/**
	 * Fixed entry animation used for every block as openQuizLayout shows it.
	 */
	private int getAppearAnim(Context context) {
		return R.anim.fade_in_normal;
	}

	private int getExitAnim(Context context) {
		return R.anim.disappear_to_hell_dot;
	}

	/**
	 * Overwrites the static design_2, so the most recently constructed instance sets the design
	 * used by all of them.
	 */
	public HelperQuiz_DragToBuildAString(Context context, String tag, View layout, boolean countDown, int time_for_s, boolean doShowInnerFinishScreen, CustomDesign design, final Client client) {
		this.context = context;
		this.tag = tag;
		this.layout = layout;
		this.client = client;
		this.animation = new AnimationUtils(context);
		this.doShowInnerFinishScreen = doShowInnerFinishScreen;
		this.countDown = countDown;
		quizTime = time_for_s;
		design_2 = design;

		// iniView hides the whole layout and every block, so nothing shows until openQuizLayout
		// runs.
		iniView();
		iniListener();
		sound = new Sound();
	}

	private void iniView() {
		tvGroup = layout.findViewById(R.id.layout_drag_to_build_quiz_tvGroup);
		layout.setVisibility(View.GONE);
		// A zero-alpha color makes these containers fully transparent so the background set by
		// setUI shows through.
		layout.findViewById(R.id.layout_drag_to_build_quiz).setBackgroundColor(Color.parseColor("#00ffffff"));
		layout.findViewById(R.id.layout_game_score).setBackgroundColor(Color.parseColor("#00ffffff"));
		layout.findViewById(R.id.layout_game_score).setVisibility(View.GONE);
		tvs = new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv1b, R.id.tv2b, R.id.tv3b, R.id.tv4b, R.id.tv5b, R.id.tv6b, R.id.tv7b, R.id.tv8b};

		// blocks start hidden
		for (int tvId : tvs) {
			layout.findViewById(tvId).setVisibility(View.INVISIBLE);
		}

		layout.findViewById(R.id.layout_drag_to_build_quiz).findViewById(R.id.roundCornerProgressBar).setVisibility(View.INVISIBLE);

		layout.findViewById(R.id.tvQuizAnswer).setVisibility(View.INVISIBLE);
		layout.findViewById(R.id.layout_game_score).setVisibility(View.INVISIBLE);

		// next
		layout.findViewById(R.id.layout_game_score).findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeScore(new CustomActionListener() {
					@Override
					public void action(boolean isFromAnswerCheck) {
						client.actionFinishQuiz(true);
					}
				});
			}
		});

		// home
		layout.findViewById(R.id.layout_game_score).findViewById(R.id.ic_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeScore(new CustomActionListener() {
					@Override
					public void action(boolean isFromAnswerCheck) {
						client.actionGoHome();
					}
				});
			}
		});

		// setting
		layout.findViewById(R.id.layout_game_score).findViewById(R.id.ic_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeScore(new CustomActionListener() {
					@Override
					public void action(boolean isFromAnswerCheck) {
						client.actionSetting();
					}
				});
			}
		});

		// A maximum of 100 lets updateTime set the bar as a percentage of quizTime.
		final RoundCornerProgressBar roundCornerProgressBar = layout.findViewById(R.id.layout_drag_to_build_quiz).findViewById(R.id.roundCornerProgressBar);
		roundCornerProgressBar.setProgressColor(context.getResources().getColor(R.color.White));
		roundCornerProgressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.whiteAlpha05));
		roundCornerProgressBar.setMax(100);
	}

	private void iniListener() {
		layout.findViewById(R.id.layout_drag_to_build_quiz_iconMenu).setOnClickListener(this);
		layout.findViewById(R.id.layout_drag_to_build_quiz_tvSkip).setOnClickListener(this);
		layout.findViewById(R.id.layout_drag_to_build_quiz_tvGroup).setOnClickListener(this);
		layout.findViewById(R.id.iconHelp).setOnClickListener(this);
	}

	/**
	 * All stars are reset to dim white first so a previous result does not carry over; with
	 * countDown off they stay dim. With 15 seconds left, the 20 check fails and the 10 check
	 * passes, giving two stars; exactly 20 also gives two.
	 */
	private void openInnerFinishView(int timeLeft) {
		ImageView star1 = (ImageView) layout.findViewById(R.id.layout_game_score).findViewById(R.id.layout_game_score_star1);
		ImageView star2 = (ImageView) layout.findViewById(R.id.layout_game_score).findViewById(R.id.layout_game_score_star2);
		ImageView star3 = (ImageView) layout.findViewById(R.id.layout_game_score).findViewById(R.id.layout_game_score_star3);

		star1.setImageResource(R.drawable.a_game_ic_star_white_512);
		star2.setImageResource(R.drawable.a_game_ic_star_white_512);
		star3.setImageResource(R.drawable.a_game_ic_star_white_512);

		star1.setAlpha(0.2f);
		star2.setAlpha(0.2f);
		star3.setAlpha(0.2f);

		if (countDown) {

			if (timeLeft > 20) {
				// 3 star
				star1.setImageResource(R.drawable.icon_star);
				star2.setImageResource(R.drawable.icon_star);
				star3.setImageResource(R.drawable.icon_star);

				star1.setAlpha(1f);
				star2.setAlpha(1f);
				star3.setAlpha(1f);
			} else if (timeLeft > 10) {
				// 2 star
				star1.setImageResource(R.drawable.icon_star);
				star2.setImageResource(R.drawable.icon_star);

				star1.setAlpha(1f);
				star2.setAlpha(1f);
			} else if (timeLeft > 0) {
				// 1 star
				star1.setImageResource(R.drawable.icon_star);

				star1.setAlpha(1f);
			}
		}


		layout.findViewById(R.id.layout_game_score).setVisibility(View.VISIBLE);
		((TextView) layout.findViewById(R.id.layout_game_score).findViewById(R.id.tvScore)).setText(currentQuizText);
	}

	/**
	 * Pulses the first block in tvs order whose text matches the next expected piece.
	 */
	private void actionHelp() {
		// Once every piece is accepted, resultBlocks[acceptBlocks.size()] inside actionCheck would
		// be out of bounds, so this returns early.
		if (acceptBlocks.size() >= resultBlocks.length) return;
		int viewtoSparkle = 0;
		for (int tvId : this.tvs) {
			TextView tView = layout.findViewById(tvId);
			String currentCharText = tView.getText().toString();
			// actionCheck compares only the block text, so the empty resultText has no effect.
			boolean check = actionCheck(tvId, currentCharText, "");
			if (check) {
				viewtoSparkle = tvId;
				break;
			}
		}

		animation.animationZoomInOut(context, layout.findViewById(viewtoSparkle), 0);
	}

	/**
	 * If the layout is already GONE, the listener runs at once; otherwise reset and the listener
	 * run only when the answer view's exit animation ends, after the bar and visible blocks have
	 * started their own exit animations.
	 */
	private void closeQuizLayout(final CustomActionListener listener) {
		if (layout.getVisibility() == View.GONE) {
			if (listener != null) listener.action(false);
			return;
		}

		animation.animation(false, layout.findViewById(R.id.roundCornerProgressBar), getExitAnim(context), 0, 0, null);

		for (int tvId : this.tvs) {
			if (layout.findViewById(tvId).getVisibility() == View.VISIBLE) {
				animation.animation(false, layout.findViewById(tvId), getExitAnim(context), 0, 0, null);
			}
		}

		animation.animation(false, layout.findViewById(R.id.tvQuizAnswer), getExitAnim(context), 0, 0, new CustomAnimationListener() {
			@Override
			public void onAnimationEnd() {
				reset();
				// The next prepareContent builds a fresh instance.
				positionSpringAnimation = null;
				if (listener != null) listener.action(false);
			}
		});
	}

	/**
	 * The listener is dereferenced without a null check, unlike in closeQuizLayout.
	 */
	private void closeScore(final CustomActionListener listener) {
		layout.findViewById(R.id.layout_game_score).setVisibility(View.GONE);
		listener.action(false);
	}

	/**
	 * Integer percentage: with quizTime 30 and 12 left, 1200 / 30 = 40; with 7 left, 700 / 30
	 * truncates to 23.
	 */
	private void updateTime(int time_left_s) {
		final RoundCornerProgressBar roundCornerProgressBar = layout.findViewById(R.id.layout_drag_to_build_quiz).findViewById(R.id.roundCornerProgressBar);
		roundCornerProgressBar.setProgressColor(context.getResources().getColor(R.color.White));
		roundCornerProgressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.whiteAlpha05));
		roundCornerProgressBar.setMax(100);
		roundCornerProgressBar.setProgress(100);
		roundCornerProgressBar.setProgress((time_left_s * 100) / quizTime);

		// The slide-in runs only while the bar is still INVISIBLE, so later ticks just move the
		// progress.
		if (layout.findViewById(R.id.layout_drag_to_build_quiz).findViewById(R.id.roundCornerProgressBar).getVisibility() == View.INVISIBLE) {
			animation.animation(true, layout.findViewById(R.id.layout_drag_to_build_quiz).findViewById(R.id.roundCornerProgressBar), R.anim.slide_in_from_top, 0, 0, null);
		}
	}

	/**
	 * Only blocks holding text are enlarged and shown, each 25 ms after the previous one. With
	 * five filled blocks the delays are 25 to 125 ms, and the answer view also appears at 125. The
	 * countdown starts only when that last animation ends.
	 */
	public void openQuizLayout(final CustomActionListener listener) {
		layout.setVisibility(View.VISIBLE);


		int max_delay = 0;
		for (int tvId : this.tvs) {
			if (!((TextView) layout.findViewById(tvId)).getText().toString().isEmpty()) {
				final RelativeLayout.LayoutParams lparams
						= (RelativeLayout.LayoutParams)
						layout.findViewById(tvId).getLayoutParams();

				// The pixel dimension is divided by density to get a dp value for dpToPx,
				// truncating at each int cast.
				int size = (int) ((int) context.getResources().getDimension(R.dimen.dragToBuild_blockSize) / context.getResources().getDisplayMetrics().density);

				lparams.width = MultiDevicesHelper.dpToPx(context, size);
				lparams.height = MultiDevicesHelper.dpToPx(context, size);

				layout.findViewById(tvId).setLayoutParams(lparams);

				max_delay = max_delay + 25;
				animation.animation(true, layout.findViewById(tvId), getAppearAnim(context), max_delay, 0, null);
			}
		}

		animation.animation(true, layout.findViewById(R.id.tvQuizAnswer), (R.anim.fade_in_normal), max_delay, 0, new CustomAnimationListener() {
			@Override
			public void onAnimationEnd() {
				// The Activity cast requires the context to be an Activity, because ticks are
				// posted to its UI thread.
				if (countDown) {
					// setup count down time for quiz
					HelperTimer.startTimer((Activity) context, quizTime, new Runnable() {
						@Override
						public void run() {
							updateTime(HelperTimer.timeCount);
							// if time out, then close
							if (HelperTimer.timeCount <= 0) {
								HelperTimer.destroyTimer();
								if (doShowInnerFinishScreen) {
									closeQuizLayout(new CustomActionListener() {
										@Override
										public void action(boolean isFromAnswerCheck) {
											openInnerFinishView(HelperTimer.timeCount);
										}
									});
								} else {
									client.actionFinishQuiz(false);
								}
							}
						}
					});
				}

				if (listener != null) listener.action(false);
			}

		});
	}

	/**
	 * Shrinks every block to the small size, hides it and clears its text and the answer; it runs
	 * at the start of prepareContent and at the end of closeQuizLayout.
	 */
	private void reset() {
		for (int tvId : this.tvs) {
			final RelativeLayout.LayoutParams lparams
					= (RelativeLayout.LayoutParams)
					layout.findViewById(tvId).getLayoutParams();

			int size = (int) ((int) context.getResources().getDimension(R.dimen.dragToBuild_blockSizeSmall) / context.getResources().getDisplayMetrics().density);

			lparams.width = MultiDevicesHelper.dpToPx(context, size);
			lparams.height = MultiDevicesHelper.dpToPx(context, size);
			layout.findViewById(tvId).setLayoutParams(lparams);

			layout.findViewById(tvId).setVisibility(View.INVISIBLE);
			((TextView) layout.findViewById(tvId)).setText("");
		}

		((TextView) layout.findViewById(R.id.tvQuizAnswer)).setText("");
		acceptBlocks = new ArrayList<>();

	}

	/**
	 * Clicks from any other view id fall through the switch and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_drag_to_build_quiz_tvSkip:
				client.actionShowQuestion();
				break;

			case R.id.layout_drag_to_build_quiz_tvGroup:
				client.changeGroup();
				break;

			case R.id.iconHelp:
				actionHelp();
				break;

			case R.id.layout_drag_to_build_quiz_iconMenu:
				client.showOtherQuizHelpOption();
				break;
		}
	}

	/**
	 * A single static timer shared by all instances; startTimer cancels any running one first. The
	 * first tick comes after 100 ms and then one every 1000 ms, so with 30 the first callback sees
	 * 29.
	 */
	public static class HelperTimer {
		private static Timer timer;
		static int timeCount = 0;

		static void destroyTimer() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}

		static void startTimer(final Activity activity, int timeInitial, final Runnable runnable) {
			destroyTimer();
			timeCount = timeInitial;

			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The decrement runs on the Timer's background thread; the posted runnable
					// reads the value later on the UI thread.
					--timeCount;
					activity.runOnUiThread(runnable);
				}
			}, 100, 1000);
		}
	}


	/**
	 * Runs reset, then setUI, then builds the drop callback and fills the blocks. answers may hold
	 * at most sixteen pieces, since usedTvIds.get(b) throws past the sixteenth.
	 */
	public void prepareContent(String currentQuestion, String[] answers, String[] leftRight, String hint, final Sentence question) {
		reset();
		setUI();

		currentQuizText = currentQuestion;

		View[] relateViews = new View[tvs.length];
		for (int a = 0; a < tvs.length; ++a) {
			relateViews[a] = layout.findViewById(tvs[a]);
		}

		// The listener receives a block view id and checks that block's text as the next piece.
		positionSpringAnimation = new PositionSpringAnimation(context, relateViews,
				new View[]{layout.findViewById(R.id.tvQuizAnswer), layout.findViewById(R.id.tvQuizAnswerB)},
				new CustomListener6() {
					@Override
					public void takeAction(int id) {
						String currentCharText = ((TextView) layout.findViewById(id)).getText().toString();
						// The splitter is added even when the answer is empty, so the first piece
						// gets a leading splitter; if it is whitespace, the trim() in the final
						// comparison drops it.
						String resultText = concatenate(((TextView) layout.findViewById(R.id.tvQuizAnswer)).getText().toString(), currentCharText);

						boolean check = actionCheck(id, currentCharText, resultText);

						if (check) {

							// Adding the piece moves actionCheck on to the next expected index.
							acceptBlocks.add(currentCharText);
							layout.findViewById(id).setVisibility(View.INVISIBLE);
							((TextView) layout.findViewById(R.id.tvQuizAnswer)).setText(resultText);
							((TextView) layout.findViewById(R.id.tvSmall)).setText("");

							sound.playCorrectAnswerSound(context);

							// Finishes when the built string equals the question, ignoring case
							// and surrounding whitespace.
							if (currentQuestion.trim().equalsIgnoreCase(resultText.trim())) {
								// Stopping the timer here keeps a timeout from firing during the
								// exit animation and freezes timeCount for the star count.
								HelperTimer.destroyTimer();

								if (doShowInnerFinishScreen) {
									closeQuizLayout(new CustomActionListener() {
										@Override
										public void action(boolean isFromAnswerCheck) {
											openInnerFinishView(HelperTimer.timeCount);
										}
									});
								} else {
									closeQuizLayout(new CustomActionListener() {
										@Override
										public void action(boolean isFromAnswerCheck) {
											client.actionFinishQuiz(true);
										}
									});
								}
							}

						} else {
							sound.playWrongAnswerSound(context);
							// A wrong drop records a null answer and leaves acceptBlocks
							// unchanged, so the same piece is expected again.
							client.actionRecordAnAnswer(null);
						}
					}
				});

		for (int a = 0; a < tvs.length; ++a) {
			((TextView) layout.findViewById(tvs[a])).setText("");
		}

		((TextView) layout.findViewById(R.id.tvQuizAnswer)).setText("");

		// After shuffling, piece b goes to a random block; blocks that get no piece stay empty, so
		// openQuizLayout does not show them.
		ArrayList<Integer> usedTvIds = ArrayUtils.arrayToList(tvs);

		{
			Collections.shuffle(usedTvIds);
		}


		resultBlocks = answers;
		for (int b = 0; b < resultBlocks.length; ++b) {
			((TextView) layout.findViewById(usedTvIds.get(b))).setText(resultBlocks[b]);
		}


		// The picture shows only when this check passes and the image loads; otherwise the image
		// view is GONE.
		if (MultiAppManager.checkShowPictureInSelectCharQuiz(context)) {
			Drawable image = DrawableUtils.createMediaFromExpansionFile(context, question.subDataInGeneral.img, true);

			if (image == null) {
				((CircleImageView) layout.findViewById(R.id.imvSentence)).setVisibility(View.GONE);
			} else {
				((CircleImageView) layout.findViewById(R.id.imvSentence)).setImageDrawable(image);
				((CircleImageView) layout.findViewById(R.id.imvSentence)).setVisibility(View.VISIBLE);
			}
		} else {
			((CircleImageView) layout.findViewById(R.id.imvSentence)).setVisibility(View.GONE);
		}


		((TextView) layout.findViewById(R.id.tvDragToAnswerHint)).setText(hint);
		((TextView) layout.findViewById(R.id.tvSmall)).setText("Drag the given chars here to build a sentence");
		((TextView) layout.findViewById(R.id.tvQuiz)).setVisibility(View.GONE);
		((TextView) layout.findViewById(R.id.tvQuiz)).setText((leftRight.length > 0 ? leftRight[0] : "") + StringUtils.createASpecialStringUseInSelectCharQuiz(currentQuestion, "") + (leftRight.length > 1 ? leftRight[1] : ""));

		// hard
		String[] randomWrongAnswers_ThisIsSentenceTo = LanguageHelper.normalSplitByNormalSpace(context, "lorem ipsum this is sentence to make user confused");
		if (hard) {
			for (int a = 0; a < randomWrongAnswers_ThisIsSentenceTo.length; ++a) {
				for (int b = 0; b < tvs.length; ++b) {
					if (((TextView) layout.findViewById(tvs[a])).getText().toString().isEmpty()) {
						((TextView) layout.findViewById(tvs[a])).setText(randomWrongAnswers_ThisIsSentenceTo[a]);
						break;
					}
				}
			}
		}

	}

	public void showQuizDragChar(String currentQuestion, String[] answers, String[] leftRight, final String hint, final Sentence question) {

		prepareContent(currentQuestion, answers, leftRight, hint, question);

		openQuizLayout(new CustomActionListener() {
			@Override
			public void action(boolean isFromAnswerCheck) {
			}
		});
	}

	private String concatenate(String s1, String s2) {
		String spliter = LanguageHelper.getWordSplitter(context);
		return s1.concat(spliter).concat(s2);
	}

	/**
	 * Case-insensitive match against the next expected piece. With answers "I", "am", "here" and
	 * "I" accepted, a block reading "AM" passes. Requires acceptBlocks.size() below
	 * resultBlocks.length.
	 */
	private boolean actionCheck(final int id, String currentCharText, String resultText) {
		return resultBlocks[acceptBlocks.size()].equalsIgnoreCase(currentCharText);
	}

	/**
	 * GRADIENT and CHILDREN_COLOR style identically: each call takes the next background gradient
	 * and one text color for all blocks, then one fill color per block. design_2 must be set
	 * before this runs.
	 */
	private void setUI() {
		switch (design_2.kind) {
			case GRADIENT: {
				layout.setBackground(DrawableUtils.createColorRectDrawable(Color.WHITE,
						design_2.backgroundColors(),
						null, 0, Color.WHITE, 0));
				layout.findViewById(R.id.tvQuizAnswer).setBackground(context.getResources().getDrawable(design_2.resultViewDrawableID));
				((TextView) layout.findViewById(R.id.tvQuizAnswer)).setTextColor(design_2.resultViewTextColor);

				int textcolor = design_2.blockTextColor();
				for (int a = 0; a < tvs.length; ++a) {
					TextView blockView = layout.findViewById(tvs[a]);
					blockView.setTextColor(textcolor);
					blockView.setBackground(getBlockBackground(context, a));
				}
				break;
			}
			case CHILDREN_COLOR: {
				layout.setBackground(DrawableUtils.createColorRectDrawable(Color.WHITE,
						design_2.backgroundColors(),
						null, 0, Color.WHITE, 0));
				layout.findViewById(R.id.tvQuizAnswer).setBackground(context.getResources().getDrawable(design_2.resultViewDrawableID));
				((TextView) layout.findViewById(R.id.tvQuizAnswer)).setTextColor(design_2.resultViewTextColor);

				int textcolor = design_2.blockTextColor();
				for (int a = 0; a < tvs.length; ++a) {
					TextView blockView = layout.findViewById(tvs[a]);
					blockView.setTextColor(textcolor);
					blockView.setBackground(getBlockBackground(context, a));
				}
				break;
			}
			case GRADIENT_WITHOUT_BACKGROUND: {
				// This kind takes its styling from ThemeUtils instead of the palettes, except for
				// resultViewTextColor.
				layout.setBackground(ThemeUtils.getBackgroundGradientDrawable(context));
				layout.findViewById(R.id.tvQuizAnswer).setBackground(ThemeUtils.getDragToAnswerAnswerViewBackground(context));
				((TextView) layout.findViewById(R.id.tvQuizAnswer)).setTextColor(design_2.resultViewTextColor);

				int textcolor = ThemeUtils.getDragToAnswerQuizBlockTextColor(context);
				for (int a = 0; a < tvs.length; ++a) {
					TextView blockView = layout.findViewById(tvs[a]);
					blockView.setTextColor(textcolor);
					blockView.setBackground(ThemeUtils.getDragToAnswerQuizBlockBackground(context));
				}
				// Hint and quiz text are white on gradient or white themes; otherwise they use the
				// theme's status bar color resource.
				int hintAndQuizTextColor = ThemeUtils.getCurrentThemeColorModel(context).gradientOrWhite ? context.getResources().getColor(R.color.White) : context.getResources().getColor(ThemeUtils.getCurrentThemeColorModel(context).statusBarColor);
				((TextView) layout.findViewById(R.id.tvDragToAnswerHint)).setTextColor(hintAndQuizTextColor);
				((TextView) layout.findViewById(R.id.tvQuiz)).setTextColor(hintAndQuizTextColor);
				break;
			}
			default:
				layout.setBackground(DrawableUtils.createColorRectDrawable(R.color.transparent,
						null,
						null, 0, Color.WHITE, 0));
				break;
		}
	}

	/**
	 * setUI advances the palette indices, so reapplying in the GRADIENT or CHILDREN_COLOR designs
	 * moves to the next gradient and colors instead of restoring the current ones.
	 */
	public void applyTheme() {
		setUI();
	}


	/**
	 * Static because it reads the static design_2; in the three styled kinds each call advances
	 * colors() by one.
	 */
	private static Drawable getBlockBackground(Context context, int position) {
		switch (design_2.kind) {
			case CHILDREN_COLOR:
			case GRADIENT:
			case GRADIENT_WITHOUT_BACKGROUND:
				return DrawableUtils.createColorCircleDrawable(design_2.colors(),
						null,
						null, 0, Color.WHITE);
			default:
				return context.getResources().getDrawable(R.drawable.circle_transparent_white_stroke_dash);
		}
	}
}
