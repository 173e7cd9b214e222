/*
 * Asks the user to retype an item's name before deleting it, and returns the item's id only when
 * the typed name matches. startForResult stores the name, the id and a metrics key in intent slots
 * 0 to 2. onCreate reads these back to fill two body texts, the second showing the name in the
 * primary colour. A text watcher enables confirm only on a case-insensitive match. The button and
 * keyboard Done both call deleteConfirm, which repeats the check before returning RESULT_OK with
 * PAR_ID_RESULT.
 */
package com.android.partender.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.dialog.DeleteDialogMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.ParTextUtils;

public class DeleteDialogActivity extends WelmetroActivity {
    public static final int DELETE_ACTIVITY = 432;
    /**
     * Result key whose value is the id passed to startForResult, echoed back unchanged on confirm.
     */
    public static final String PAR_ID_RESULT = "PAR_ID_RESULT";

    @BindView(R.id.name_edittext)
    public EditText mName;

    @BindView(R.id.delete_body1)
    public TextView mBody1;

    @BindView(R.id.delete_body2)
    public TextView mBody2;

    @BindView(R.id.delete_confirm)
    public Button mConfirmDelete;

    public String expectedName;
    public String parIdResult;
    public String metricsKey;


    /**
     * Slots 0, 1 and 2 must match the reads in onCreate. Returns DELETE_ACTIVITY so the caller can
     * match the result in onActivityResult.
     */
    public static int startForResult(Activity currentActivity, String name, String parIdResult, String metricsKey) {
        Intent intent = new Intent(currentActivity, DeleteDialogActivity.class);
        IntentUtils.addStringToBund(intent, name, 0);
        IntentUtils.addStringToBund(intent, parIdResult, 1);
        IntentUtils.addStringToBund(intent, metricsKey, 2);
        currentActivity.startActivityForResult(intent, DELETE_ACTIVITY);
        return DELETE_ACTIVITY;
    }

    @OnClick(R.id.delete_cancel)
    public void deleteCancel() {
        DeleteDialogMetrics.CancelPressed(metricsKey);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.delete_confirm)
    public void deleteConfirm() {
        DeleteDialogMetrics.DeletePressed(metricsKey);
        String enteredName = mName.getText().toString();

        // The comparison ignores case but not spaces: with expectedName "Main Bar", typing "main
        // bar" confirms, while "Main Bar " with a trailing space does not.
        if (expectedName.equalsIgnoreCase(enteredName)) {
            Intent intent = new Intent();
            intent.putExtra(PAR_ID_RESULT, parIdResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On a mismatch the screen stays open and only a metrics error is recorded. Keyboard
            // Done can reach this branch because it ignores the button's enabled state.
            DeleteDialogMetrics.Error(metricsKey, enteredName);
        }
    }

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default result, so leaving without a matching name reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        setParContentView(R.layout.delete_activity);
        // Stays disabled until the watcher sees the expected name.
        mConfirmDelete.setEnabled(false);

        Intent intent = getIntent();
        metricsKey = IntentUtils.publicGetString(intent, 2);
        expectedName = IntentUtils.publicGetString(intent, 0);
        parIdResult = IntentUtils.publicGetString(intent, 1);

        mBody1.setText(getString(R.string.delete_body1, expectedName));

        SpannableStringBuilder ssb = new SpannableStringBuilder(expectedName);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.primary));
        // Colours the whole name, from index 0 to its length. EXCLUSIVE_EXCLUSIVE stops the colour
        // from spreading to text inserted at either edge.
        ssb.setSpan(fcs, 0, expectedName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Combines the delete_body2 string with the coloured name built above.
        mBody2.setText(ParTextUtils.format(new SpannableStringBuilder(getString(R.string.delete_body2)), ssb));


        mName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same test as deleteConfirm, so an enabled button always means a click
                // will confirm.
                mConfirmDelete.setEnabled(s.toString().equalsIgnoreCase(expectedName));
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

        mName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    deleteConfirm();
                }
                // Returning false leaves the Done action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enter here and Exit in onStop pair up on every start/stop cycle, using the key read in
        // onCreate.
        DeleteDialogMetrics.Enter(metricsKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        DeleteDialogMetrics.Exit(metricsKey);
    }
}
