/*
 * Lets the user edit the name of an existing item and returns the new name with the item's id.
 * startForResult fills intent slots 0 to 4 with title, hint, id, current name and metrics key;
 * onCreate reads them back and closes at once if the id is missing. The field is prefilled with
 * the current name and the cursor is placed at its end. The button and keyboard Done both call
 * createConfirm, which rejects a blank name and otherwise returns UPDATE_NAME and UPDATE_ID with
 * RESULT_OK. Any other exit reports RESULT_CANCELED.
 */
package com.android.partender.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.dialog.RenameDialogMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.ParTextUtils;

public class RenameDialogActivity extends WelmetroActivity {
    /**
     * Result keys: UPDATE_NAME holds the trimmed new name and UPDATE_ID echoes the id passed in.
     */
    public static final String UPDATE_NAME = "UPDATE_NAME";
    public static final String UPDATE_ID = "UPDATE_ID";
    /**
     * Request code returned by startForResult for matching in the caller's onActivityResult.
     */
    public static final int RENAME_ACTIVITY = 493;
    public static final int TITLE_ID = 0;
    public static final int HINT_ID = 1;

    @BindView(R.id.createNameTitle)
    public TextView mCreateNameTitle;

    @BindView(R.id.createNameEditText)
    public EditText mCreateNameEditText;

    @BindView(R.id.createConfirm)
    public Button mCreateButton;

    public String metricsKey;
    public String title;
    public String hint;
    public String updateId;
    public String currentName;

    /**
     * Slot numbers 0 to 4 must match the reads in onCreate. updateId must be non-empty, or the
     * screen closes without a result. Always returns RENAME_ACTIVITY.
     */
    public static int startForResult(Activity context,
                                     final String updateId,
                                     final String currentName,
                                     final String title,
                                     final String hint,
                                     final String metricsKey) {
        Intent intent = new Intent(context, RenameDialogActivity.class);
        IntentUtils.addStringToBund(intent, title, TITLE_ID);
        IntentUtils.addStringToBund(intent, hint, HINT_ID);
        IntentUtils.addStringToBund(intent, updateId, 2);
        IntentUtils.addStringToBund(intent, currentName, 3);
        IntentUtils.addStringToBund(intent, metricsKey, 4);
        context.startActivityForResult(intent, RenameDialogActivity.RENAME_ACTIVITY);
        return RenameDialogActivity.RENAME_ACTIVITY;
    }

    @OnClick(R.id.createCancel)
    public void createCancel(){
        RenameDialogMetrics.CancelPressed(metricsKey);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.createConfirm)
    public void createConfirm(){
        RenameDialogMetrics.RenamePressed(metricsKey);
        // Reached from both the button and keyboard Done. Done skips the button's enabled state,
        // so the emptiness check here is what actually blocks a blank name.
        String s = ParTextUtils.removeTraillingSpaces(mCreateNameEditText.getText().toString());

        // If the text is empty after ParTextUtils.removeTraillingSpaces, an inline error is shown
        // and the screen stays open.
        if(TextUtils.isEmpty(s)){
            RenameDialogMetrics.Error(metricsKey, s);
            mCreateNameEditText.setError(getString(R.string.error_renaming));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(UPDATE_NAME, s);
        // Echoes the id from the launch intent so the caller knows which item to rename.
        intent.putExtra(UPDATE_ID, updateId);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setParContentView(R.layout.create_named_activity);
        // Default result, so a back press or an early finish reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);

        Intent intent = getIntent();

        metricsKey = IntentUtils.publicGetString(intent, 4);
        title = IntentUtils.publicGetString(intent, TITLE_ID);
        hint = IntentUtils.publicGetString(intent, HINT_ID);
        currentName = IntentUtils.publicGetString(intent, 3);
        updateId = IntentUtils.publicGetString(intent, 2);
        // Without an id, the result could not say which item to rename, so the screen shows a
        // toast and closes at once, leaving RESULT_CANCELED.
        if (TextUtils.isEmpty(updateId)) {
            AndroidUtils.toast(getString(R.string.internal_error));
            finish();
            return;
        }

        mCreateNameTitle.setText(title);
        mCreateNameEditText.setHint(hint);
        // Prefills the current name. The watcher is attached only further down, so this setText
        // does not fire it, and the button stays disabled until the user's first edit.
        mCreateNameEditText.setText(currentName);
        // Guarded because currentName may be null; for a null name, length() would throw.
        if (!TextUtils.isEmpty(currentName)) {
            // Moves the cursor to the end of the prefilled name, so typing continues it rather
            // than inserting at the start.
            mCreateNameEditText.setSelection(currentName.length());
        }
        mCreateButton.setEnabled(false);

        /////////////////////// hook up keyboard
        mCreateNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    createConfirm();
                }
                // Returning false leaves Done unconsumed, so the keyboard's default handling still
                // runs.
                return false;
            }
        });


        /////////////////////////// enable the confirm button only for a non-blank name
        mCreateNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same trimming as createConfirm, so the button is enabled exactly
                // when a confirm would be accepted.
                String s0 = ParTextUtils.removeTraillingSpaces(s.toString());

                if(!TextUtils.isEmpty(s0)) {
                    mCreateButton.setEnabled(true);

                }
                else {
                    mCreateButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });


    }

    @Override
    public void onStart() {
        super.onStart();
        // Enter here and Exit in onStop pair up on every start/stop cycle, using the key read in
        // onCreate.
        RenameDialogMetrics.Enter(metricsKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        RenameDialogMetrics.Exit(metricsKey);

    }
}
