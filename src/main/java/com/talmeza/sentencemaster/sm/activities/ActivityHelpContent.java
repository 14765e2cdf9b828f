/*
 * Shows one help page built from intent extras: an image resource, a title, a body and a 1-based
 * page index. The 0-based index is saved to preferences first, then FAQHelper fills the help
 * layout. Only the back icon is shown, and it closes the screen.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.FAQHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

public class ActivityHelpContent extends Activity {
    public static final String HELP_IMAGE_REP = "intent extra rep image";
    private int imageRepresentID;
    private String tittle, content;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_content);

        // Missing extra yields 0 as the image resource.
        imageRepresentID = getIntent().getIntExtra(HELP_IMAGE_REP, 0);
        tittle = getIntent().getStringExtra("help tittle");
        content = getIntent().getStringExtra("help content");
        // Defaults to page 1 when no index is passed; the 0-based position FAQHelper moves from
        // is stored before the content is drawn.
        index = getIntent().getIntExtra("intent extra help page index", 1);

        SharedPreferencesUtils.setInt(this, "pref key current faq index", index - 1);

        findViewById(R.id.iconBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The close icon is hidden, leaving back as the only way out besides the system back.
        findViewById(R.id.iconClose).setVisibility(View.GONE);

        // The completion listener is empty, so nothing happens here after FAQHelper finishes.
        FAQHelper.updateInfo(ActivityHelpContent.this, findViewById(R.id.layout_help_content), imageRepresentID, tittle, content, index, new CustomActionListener() {
            @Override
            public void action(boolean continueCode) {

            }
        });


    }
}
