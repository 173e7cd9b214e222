/*
 * Shows the bottle's current count preselected, so typing replaces it. The done key and the
 * confirm button both validate the entry through confirm. The result intent echoes the bottle id,
 * so the caller can tell which bottle changed.
 */
package com.android.partender.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.partender.R;
import com.android.partender.ui.bar.LevelBottlesActivity;
import com.android.partender.ui.base.WelmetroActivity;

/**
 * Asks for an exact whole-bottle count and hands it back with the bottle's id. An empty entry is
 * refused; every exit but a confirmed count reports RESULT_CANCELED.
 */
public class UpdateCountDialog extends WelmetroActivity {
    public static final String BOTTLE_ID_NAME = "BOTTLE_ID_NAME";
    public static final String BOTTLE_COUNT_NAME = "BOTTLE_COUNT_NAME";
    /**
     * Request code for this dialog. startForResult also returns it, so the caller can match it in
     * onActivityResult.
     */
    public static final int UPDATE_COUNT = 440;

    public EditText mCountEditText;
    public String bottleId;

    public static int startForResult(LevelBottlesActivity activity, String bottleId, int quantity) {
        Intent intent = new Intent(activity, UpdateCountDialog.class);
        intent.putExtra(BOTTLE_ID_NAME, bottleId);
        intent.putExtra(BOTTLE_COUNT_NAME, quantity);
        activity.startActivityForResult(intent, UPDATE_COUNT);
        return UPDATE_COUNT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set as the default before anything can finish the activity; only confirm overwrites it
        // with RESULT_OK.
        setResult(RESULT_CANCELED);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_count_dialog);
        bottleId = getIntent().getStringExtra(BOTTLE_ID_NAME);
        mCountEditText = findViewById(R.id.count_edittext);
        // A missing extra reads as 0 and a negative one is raised to 0, e.g. -3 shows "0".
        mCountEditText.setText(String.valueOf(Math.max(0, getIntent().getIntExtra(BOTTLE_COUNT_NAME, 0))));
        // Selecting all lets the first keystroke replace the shown count.
        mCountEditText.selectAll();
        mCountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirm();
                    // Consuming done keeps the keyboard's own done handling from running; other
                    // actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.count_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.count_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void confirm() {
        int count;
        try {
            // Trimming lets " 12 " parse as 12. Empty text, non-digits or a value past int range
            // throw and become -1.
            count = Integer.parseInt(mCountEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            count = -1;
        }
        // One check refuses both bad text and negatives such as "-5"; the dialog stays open with
        // the error shown.
        if (count < 0) {
            mCountEditText.setError(getString(R.string.bad_number_error));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(BOTTLE_ID_NAME, bottleId);
        intent.putExtra(BOTTLE_COUNT_NAME, count);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
