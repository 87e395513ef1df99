/*
 * Collects a reason for reporting one file. onCreate reads the file id and title from the extras,
 * takes the account id from the USER_SHARED preferences, and shows the title. It then leaves the
 * form to ClickDispatcher kind 5, which works through the public fields reasonInput, submitButton
 * and progressBar.
 */
package com.garlefen.tinyappstore.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickDispatcher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

/**
 * Report form of one file (extras contentId, theTitle). The send button is ClickDispatcher kind
 * 5, which refuses signed-out users (accountId null) and posts the reason to REPORT_ABUSE_URL.
 */
public class ReportAbuseActivity extends AppCompatActivity {
    public String accountId;
    public String contentId;
    public String theTitle;
    public TextInputEditText reasonInput;
    public MaterialButton submitButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);

        contentId = getIntent().getStringExtra("contentId");
        theTitle = getIntent().getStringExtra("theTitle");
        // A stored user_id wins. AppController.userId is used only when the preference is absent,
        // and with neither the id is null, which the send path treats as signed out.
        accountId = getSharedPreferences("USER_SHARED", MODE_PRIVATE).getString("user_id", ((AppController) getApplication()).userId);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setTitle(R.string.menu_report_abuse);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView titleText = findViewById(R.id.tv_report_title);
        // theTitle is null when the extra is missing; the text view then shows nothing.
        titleText.setText(theTitle);
        reasonInput = findViewById(R.id.edt_report_reason);
        progressBar = findViewById(R.id.progressBar);
        submitButton = findViewById(R.id.btn_report_submit);
        // The dispatcher gets this activity, so it reads accountId and contentId at tap time
        // rather than at creation.
        submitButton.setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the form and consumes the event, so super is not asked.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
