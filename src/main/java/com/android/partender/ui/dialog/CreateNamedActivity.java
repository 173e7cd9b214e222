/*
 * Shows an untitled screen where the user types a name for a new item, then hands that name back
 * to the calling activity. A caller starts it through startForResult, which packs a title, a hint,
 * an optional Serializable, an owner id and a metrics key into numbered intent slots; onCreate
 * reads the same slots back and wires up the text field. The confirm button is enabled only for
 * non-blank text. The button and the keyboard Done action both go through createConfirm, which
 * returns the trimmed name, the owner id and the unchanged Serializable with RESULT_OK. Cancel and
 * every other exit report RESULT_CANCELED.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.dialog.CreateNameDialogMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.ParTextUtils;

import java.io.Serializable;

public class CreateNamedActivity extends WelmetroActivity {
    /**
     * Result-intent keys the caller reads in onActivityResult: CREATE_NAME holds the trimmed name
     * and OWNER_PAR_ID_NAME echoes the id passed in.
     */
    public static final String OWNER_PAR_ID_NAME = "OWNER_PAR_ID_NAME";
    public static final String CREATE_NAME = "CREATE_NAME";
    public static final String CREATE_ORDER = "CREATE_ORDER";
    /**
     * Request code given to startActivityForResult and returned by startForResult, so the caller
     * can match the result to this screen.
     */
    public static final int CREATE_ACTIVITY = 429;
    /**
     * Intent slots for title and hint. The owner id and metrics key use slots 3 and 4, and
     * onCreate must read from these same slots.
     */
    public static final int TITLE_ID = 0;
    public static final int HINT_ID = 1;

    @BindView(R.id.createNameTitle)
    public TextView mCreateNameTitle;

    @BindView(R.id.createNameEditText)
    public EditText mCreateNameEditText;

    @BindView(R.id.createConfirm)
    public Button mCreateButton;

    public String metricsKey;
    /**
     * Taken from the launch intent in onCreate and sent back unchanged in the OK result.
     */
    public Serializable serializableExtra;
    public String ownerParId;
    public String title;
    public String hint;

    /**
     * Builds the launch intent and starts this screen for a result. Each string goes into a
     * numbered slot that onCreate reads back, so a slot changed here must be changed there too.
     * The return value is always CREATE_ACTIVITY.
     */
    public static int startForResult(Activity currentActivity, String title, String hint, @Nullable Serializable isDial, String ownerParId, String metricsKey) {
        Intent intent = new Intent(currentActivity, CreateNamedActivity.class);
        IntentUtils.addSerializableToBundle(intent, isDial);
        IntentUtils.addStringToBund(intent, title, TITLE_ID);
        IntentUtils.addStringToBund(intent, hint, HINT_ID);
        IntentUtils.addStringToBund(intent, ownerParId, 3);
        IntentUtils.addStringToBund(intent, metricsKey, 4);
        currentActivity.startActivityForResult(intent, CreateNamedActivity.CREATE_ACTIVITY);
        return CreateNamedActivity.CREATE_ACTIVITY;
    }

    @OnClick(R.id.createCancel)
    public void createCancel(){
        CreateNameDialogMetrics.CancelPressed(metricsKey);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.createConfirm)
    public void createConfirm(){
        CreateNameDialogMetrics.CreatePressed(metricsKey);
        // Reached from both the button and keyboard Done. Done arrives here even while the button
        // is disabled, so the text is checked again here rather than relying on the button state.
        String s = ParTextUtils.removeTraillingSpaces(mCreateNameEditText.getText().toString());

        // If the text is empty after ParTextUtils.removeTraillingSpaces, the screen stays open and
        // shows an inline error instead of returning a blank name.
        if(TextUtils.isEmpty(s)){
            CreateNameDialogMetrics.Error(metricsKey, s);
            mCreateNameEditText.setError(getString(R.string.error_renaming));
            return;
        }

        Intent intent = new Intent();
        // The Serializable given to startForResult comes back as-is, so the caller can tell which
        // request this result answers.
        IntentUtils.addSerializableToBundle(intent, serializableExtra);
        intent.putExtra(CREATE_NAME, s);
        intent.putExtra(OWNER_PAR_ID_NAME, ownerParId);

        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that a back press, or any finish without confirming, delivers
        // RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setParContentView(R.layout.create_named_activity);

        Intent intent = getIntent();

        serializableExtra = IntentUtils.getSerializableFromBundle(intent);
        metricsKey = IntentUtils.publicGetString(intent, 4);
        title = IntentUtils.publicGetString(intent, TITLE_ID);
        hint = IntentUtils.publicGetString(intent, HINT_ID);
        ownerParId = IntentUtils.publicGetString(intent, 3);

        mCreateNameTitle.setText(title);
        mCreateNameEditText.setHint(hint);
        // Starts disabled because the field starts empty; the watcher below enables it once there
        // is non-blank text.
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
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for Done still runs.
                return false;
            }
        });


        /////////////////////////// enable the confirm button only for a non-blank name
        mCreateNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and uses the same trimming as createConfirm, so the button
                // state matches what confirm would accept.
                if(!TextUtils.isEmpty(ParTextUtils.removeTraillingSpaces(s.toString()))) {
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
        // Enter here and Exit in onStop pair up on every start/stop cycle. metricsKey is already
        // set by onCreate when onStart first runs.
        CreateNameDialogMetrics.Enter(metricsKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateNameDialogMetrics.Exit(metricsKey);
    }
}
