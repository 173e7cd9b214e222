/*
 * First step of the create-type flow: it collects the type's name into the shared TypeHolder and
 * leads on to the product-type step. start packs the section, the product to place below and an
 * optional name into the intent under indexes 0, 1 and 2. onCreate reads them back into the holder
 * before calling super.onCreate. The keyboard's Next action and the menu item both trim and cache
 * the name, then either show an error or open the next step for a result. A RESULT_OK coming back
 * finishes this step too, so a successful save closes the whole flow.
 */
package com.android.partender.ui.createtype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.bar.TypeList;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.ParTextUtils;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;

public class CreateType1SetName extends BaseCreateTypeActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.enter_brand_name_edittext)
    public EditText mBrandName;

	/**
	 * Launch into the first activity to create a type
	 *
	 * @param name         The name in case this is an edit
	 * @param section      The product area that the product is being placed in.
	 * @param productInst  The product that it will go on top of, or null if nothing explicitly.
	 */
	public static void start(TypeList context, @Nullable String name, @NonNull OffSection section, @Nullable OffProductInst productInst) {
		Intent startIntent = new Intent(context, CreateType1SetName.class);

		// These indexes must match the ones onCreate reads: 0 for the section, 1 for the product
		// instance, 2 for the name.
		IntentUtils.addSerializableToBundle(startIntent, section, 0);
		IntentUtils.addSerializableToBundle(startIntent, productInst, 1);
		IntentUtils.addStringToBund(startIntent, name, 2);

		context.startActivity(startIntent);
		AndroidAnimUtils.ActivityTransitionRight(context);
	}

	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // The holder is cleared after super, which ignores the back press while the activity is
        // not resumed; the holder is cleared either way.
        TypeHolder.sTypeHolder.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a success from the next step closes this one and passes RESULT_OK back; a cancel
        // leaves the user here to edit the name.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();

		TypeHolder.sTypeHolder.section = (OffSection) IntentUtils.getSerializableFromBundle(intent, 0);

		TypeHolder.sTypeHolder.belowBottle = (OffProductInst) IntentUtils.getSerializableFromBundle(intent, 1);

		final String nm = IntentUtils.publicGetString(intent, 2);

        // An empty or missing name keeps whatever name the holder already has; a non-empty name
        // from the intent replaces it.
        TypeHolder.sTypeHolder.name = TextUtils.isEmpty(nm) ? TypeHolder.sTypeHolder.name : nm;

        super.onCreate(savedInstanceState);

        // Without a section there is nowhere to place the product, so the step shows an
        // internal-error toast and closes without inflating its layout.
        if (TypeHolder.sTypeHolder.section == null)  {
			AndroidUtils.toast(this, getString(R.string.internal_error));
			finish();
        } else {
            setParContentView(R.layout.create_type_set_name);

            mBrandName.setText(TypeHolder.sTypeHolder.name);
            mBrandName.setOnEditorActionListener(this);

            mBrandName.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT only asks for the keyboard, so the system may decide not to show it.
            imm.showSoftInput(mBrandName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Next action submits; returning false for any other action leaves it to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            submitName();
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_next:
                submitName();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.enter_brand_name_title));
        // Started is logged on every onStart, so coming back to this step from a later one logs it
        // again.
        CreateProductMetrics.Started();
        CreateProductMetrics.EnterPage1();
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage1();
    }

    public final void submitName() {
        // The trimmed text is stored and cached before it is validated, so an empty name is cached
        // too.
        TypeHolder.sTypeHolder.name = ParTextUtils.removeTraillingSpaces(mBrandName.getText().toString());
        TypeHolder.cache();
        if (TextUtils.isEmpty(TypeHolder.sTypeHolder.name)) {
            mBrandName.setError(getString(R.string.non_empty_error));
            mBrandName.requestFocus();
        } else {
            final Intent intent = new Intent(this, CreateType2SelectProductType.class);
            // Request code 210 is never checked in onActivityResult; any RESULT_OK closes this
            // step.
            startActivityForResult(intent, 210);
            AndroidAnimUtils.ActivityTransitionRight(this);
        }
    }
}
