/*
 * Runs a hanzi drawing quiz inside a WebView: the layout starts hidden, a local HTML page is
 * loaded, and Java and page talk to each other in both directions. Java calls page functions by
 * loading "javascript:" URLs. The page calls back through an object registered under the name
 * "Android", and its results play sounds, record errors or finish the quiz through the Client.
 * showQuiz needs the WebView set up by the constructor, and applyTheme calls a page function, so
 * it has an effect only once showQuiz has loaded the page.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

public class HelperQuiz_DrawHanzi implements View.OnClickListener {

    private final View layout;
    private final Context context;
    TextView tvGroup;
    private HelperQuiz_DrawHanzi.Client client;
    private final Sound sound;

    public HelperQuiz_DrawHanzi(Context context, String titleHint, View layout, HelperQuiz_DrawHanzi.Client client) {
        this.context = context;
        this.layout = layout;
        this.client = client;

        sound = new Sound();

        ini();
        iniListener();
    }

    /**
     * Runs on the UI thread because it is reached from the JavaScript bridge, whose calls do not
     * arrive on the main thread; the Client is always told the quiz finished with true.
     */
    private void actionFinish() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                client.actionFinishQuiz(true);
            }
        });

    }

    /**
     * The layout stays hidden until other code shows it; applyTheme sets the same gradient again
     * when the theme changes.
     */
    private void ini() {
        layout.setVisibility(View.GONE);
        layout.setBackground(ThemeUtils.getBackgroundGradientDrawable(context));
        tvGroup = layout.findViewById(R.id.layout_draw_hanzi_quiz_tvGroup);

        ini_WebView();
    }

    private WebView mWebView;

    /**
     * JavaScript must be on both for the javascript: URLs sent from Java and for the page to call
     * the "Android" object. The three listeners handle, in order: returnResult codes 1 and 2,
     * returnResult2 codes (these do nothing), and returnResult code 3, which finishes the quiz.
     */
    private void ini_WebView() {
        mWebView = layout.findViewById(R.id.wv);
        // Transparent, so the layout's gradient background shows behind the drawing page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.addJavascriptInterface(new MyJavaScriptInterface(context,
                new CustomActionListener() {
                    @Override
                    public void action(boolean first) {
                        // first is true for returnResult(1), which plays the correct sound; code 2
                        // plays the wrong sound and also records an error with the Client.
                        if (first) {
                            sound.playCorrectAnswerSound(context);
                        } else {
                            sound.playWrongAnswerSound(context);
                            client.actionRecordAnError();
                        }
                    }
                },
                new CustomActionListener() {
                    @Override
                    public void action(boolean first) {
                    }
                }, new CustomActionListener() {
            @Override
            public void action(boolean first) {
                actionFinish();
            }
        })
                , "Android");
    }

    private void iniListener() {
        layout.findViewById(R.id.layout_draw_hanzi_quiz_iconMenu).setOnClickListener(this);
        layout.findViewById(R.id.layout_draw_hanzi_quiz_tvSkip).setOnClickListener(this);
        layout.findViewById(R.id.layout_draw_hanzi_quiz_tvGroup).setOnClickListener(this);
        layout.findViewById(R.id.tvAnimate).setOnClickListener(this);
        layout.findViewById(R.id.tvQuiz).setOnClickListener(this);
    }

    public void applyTheme() {
        layout.setBackground(ThemeUtils.getBackgroundGradientDrawable(context));
        // White text when the theme model's gradientOrWhite flag is set, otherwise dark navy;
        // showQuiz makes the same choice, so text colour matches on first load and after a theme
        // change.
        String textColor = ThemeUtils.getCurrentThemeColorModel(context).gradientOrWhite ? "#ffffff" : "#1D2247";
        mWebView.loadUrl("javascript:updateTextColor('" + textColor + "')");
    }

    /**
     * Menu, Skip and Group are handed to the Client; Animate and Quiz only call the page's
     * animate() and quiz() functions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_draw_hanzi_quiz_iconMenu:
                client.showOtherQuizHelpOption();
                break;
            case R.id.layout_draw_hanzi_quiz_tvSkip:
                client.actionShowQuestion();
                break;
            case R.id.layout_draw_hanzi_quiz_tvGroup:
                client.changeGroup();
                break;
            case R.id.tvAnimate:
                mWebView.loadUrl("javascript:animate()");
                break;
            case R.id.tvQuiz:
                mWebView.loadUrl("javascript:quiz()");
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        // String.valueOf turns null into "null". Backslashes must be doubled before quotes are
        // escaped: a'b becomes a\'b, but the reverse order would turn that \' into \\' and end the
        // literal early.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

     /**
      * The character drawn is element 0 of what ArrayUtil.removeEmptyCharIncludingBlank returns
      * from splitting word into one-character strings. The page is reloaded on every call, and
      * each call installs a new WebViewClient.
      */
     public void showQuiz(final String word, String[] allReading, String[] correctReading, String titleHint, Sentence sentence) {
        layout.findViewById(R.id.tvQuiz).setVisibility(View.INVISIBLE);

        final String correctString = ArrayUtil.removeEmptyCharIncludingBlank(word.split(""))[0];

        // Loading is asynchronous, so the client set just below is in place before this page can
        // finish loading.
        mWebView.loadUrl("file:///android_asset/test.html");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // javascript: URLs run in the order they are loaded, so clear() runs before
                // change() receives the escaped character and three colour strings.
                mWebView.loadUrl("javascript:clear()");
                mWebView.loadUrl("javascript:change('" + escapeJsString(correctString) + "','#60646D','#FEC606','#FEC606')");

                // Quiz mode and the hint start one second after the page finishes loading; this
                // Handler posts to the UI thread, because onPageFinished runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:quiz()");
                        String textColor = ThemeUtils.getCurrentThemeColorModel(context).gradientOrWhite ? "#ffffff" : "#1D2247";
                        mWebView.loadUrl("javascript:updateTheQuizRequestView('" + textColor + "')");
                        // titleHint is escaped because it is placed inside a single-quoted
                        // JavaScript literal, like the character above.
                        mWebView.loadUrl("javascript:showTheQuizRequest('" + escapeJsString(titleHint) + "','" + textColor + "')");
                    }
                }, 1000);
            }
        });
    }

    public interface Client {
        void showOtherQuizHelpOption();

        void actionShowQuestion();

        void changeGroup();

        void actionRecordAnError();

        void actionFinishQuiz(boolean first);
    }

    public static class MyJavaScriptInterface {
        private final CustomActionListener client;
        private final CustomActionListener firstResultListener;
        private final CustomActionListener secondResultListener;
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public MyJavaScriptInterface(Context c, CustomActionListener resultListener, CustomActionListener secondResultListener, CustomActionListener client) {
            mContext = c;
            // The last constructor argument is the listener run for returnResult code 3, not the
            // first.
            this.client = client;
            this.firstResultListener = resultListener;
            this.secondResultListener = secondResultListener;
        }

        /**
         * This method can be called from Javascript
         */
        @JavascriptInterface
        public void returnResult(int i) {
            // Codes 1 and 2 go to the first listener as true and false. Code 3 calls the finish
            // listener with true after a one-second delay, on the looper of the thread that made
            // the Handler.
            switch (i) {
                case 1:
                    firstResultListener.action(true);
                    break;
                case 2:
                    firstResultListener.action(false);
                    break;
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            client.action(true);
                        }
                    }, 1000);
                    break;
            }
        }

        @JavascriptInterface
        public void returnResult2(int i) {
            // Works like returnResult, but has no delayed finish case.
            switch (i) {
                case 1:
                    secondResultListener.action(true);
                    break;
                case 2:
                    secondResultListener.action(false);
                    break;
            }
        }
    }
}
