/*
 * Shows a bundled HTML page in a WebView with JavaScript enabled and drives it from four buttons,
 * each loading a javascript: URL that calls a function in the page. The page reports back through
 * a Java object exposed to scripts as "Android". That object's returnResult turns a numeric result
 * code into a toast. The activity's gradient background shows through the transparent WebView.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;

public class ActivityDrawHanzi extends AppCompatActivity {
    private WebView mWebView;
    private boolean drawingEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanzi);


        findViewById(R.id.layout).setBackground(ThemeUtils.getBackgroundGradientDrawable(this));


        mWebView = (WebView) findViewById(R.id.wv);
        // 0x000000 has an alpha of zero, so the WebView is fully transparent and the gradient set
        // on the layout above stays visible.
        mWebView.setBackgroundColor(0x000000);

        // Enable javascript and send callback to Java
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Registered before loadUrl because WebView only injects bridge objects into pages loaded
        // after the call, so the page's script can reach window.Android.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "Android");

        // Load page
        mWebView.loadUrl("file:///android_asset/test.html");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        findViewById(R.id.tvAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the character and three hex colour strings to the page's change function,
                // each wrapped in single quotes inside the script text.
                mWebView.loadUrl("javascript:change('本','" + "#60646D" + "','" + "#EB9532" + "','" + "#D8335B" + "')");
            }
        });
        findViewById(R.id.tvAnimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.loadUrl("javascript:animate()");
            }
        });
        findViewById(R.id.tvQuiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.loadUrl("javascript:quiz()");
            }
        });
        findViewById(R.id.tvAnimateFast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the page's clear function.
                mWebView.loadUrl("javascript:clear()");
            }
        });
    }

    public static class MyJavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void returnResult(int resultCode) {
            String ms = "";
            // Codes 1, 2 and 3 pick a message, while code 0 and any other value keep the empty
            // string, which is still handed to ToastUtil.
            switch (resultCode) {
                case 0:
                    break;
                case 1:
                    ms = "Correct";
                    break;
                case 2:
                    ms = "Incorrect";
                    break;
                case 3:
                    ms = "Finish!";
                    break;
                default:
                    break;
            }
            ToastUtil.toast(mContext, ms, false);
        }


    }
}
