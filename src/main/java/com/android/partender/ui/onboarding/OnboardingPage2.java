/*
 * Handles the second onboarding page, which holds the venue name, role, inventory frequency and
 * inventory effort. It checks that the three text fields are not empty and then writes all four
 * values into the holder from CreateUserRequest.getUserHolder before moving to page 3. The
 * constructor binds the views from activity.mPage2 through ButterKnife, so every field access
 * after that call depends on it. goToNext runs from the next button and from the keyboard's 'next'
 * action on the effort field. It reads activity.page3, so page 3 must be constructed before either
 * trigger fires.
 */
package com.android.partender.ui.onboarding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.registration.RegistrationPage2Metrics;
import com.android.partender.ui.intro.CreateUserRequest;

import unnamed.FileNameHelper;

public class OnboardingPage2 {
    public final OnboardingActivity activity;

    @BindView(R.id.venuename_edittext)
    public EditText mVenueNameEditText;
    @BindView(R.id.role_edittext)
    public EditText mRoleEditText;
    @BindView(R.id.inventory_frequency)
    public Spinner mInventoryFrequency;
    @BindView(R.id.inventory_effort)
    public AutoCompleteTextView mInventoryEffort;

    public OnboardingPage2(OnboardingActivity activity) {
        this.activity = activity;

        // This must run before the listener and adapter setup below, or those lines would act on
        // null fields.
        ButterKnife.bind(this, activity.mPage2);

        mInventoryEffort.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the 'next' action is consumed, and other actions return false so the view
                // keeps its default handling. Focus goes to page 3's referral field first, but
                // goToNext moves it back to an empty field if a check fails.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    OnboardingPage2.this.activity.page3.mReferral.requestFocus();
                    goToNext();
                    return true;
                }
                return false;
            }
        });
        // The four frequency choices come from string resources in the order weekly, monthly,
        // never, other, each shown with the platform's one-line dropdown layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_dropdown_item_1line,
                new String[]{
                        activity.getString(R.string.venue_inventory_tag_weekly),
                        activity.getString(R.string.venue_inventory_tag_monthly),
                        activity.getString(R.string.venue_inventory_tag_never),
                        activity.getString(R.string.venue_inventory_tag_other)});
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // The user cannot change the selection while the spinner is disabled, but goToNext still
        // reads whichever item it currently has selected.
        mInventoryFrequency.setEnabled(false);
        mInventoryFrequency.setAdapter(adapter);
    }

    @OnClick(R.id.nextToPage3)
    public void goToNext() {
        RegistrationPage2Metrics.Next();
        String inventoryFrequency = mInventoryFrequency.getSelectedItem().toString();
        String venueName = mVenueNameEditText.getText().toString();
        // Each field's old error is cleared before the checks, so a message from an earlier failed
        // attempt does not linger once the field is filled.
        mVenueNameEditText.setError(null);
        String position = mRoleEditText.getText().toString();
        mRoleEditText.setError(null);
        String inventoryEffort = mInventoryEffort.getText().toString();
        mInventoryEffort.setError(null);
        // The checks run in screen order and stop at the first empty field, which gets the error
        // and the focus. TextUtils.isEmpty is true only for null or zero length, so text made of
        // spaces passes here.
        if (TextUtils.isEmpty(venueName)) {
            RegistrationPage2Metrics.ErrorVenueName(venueName);
            mVenueNameEditText.setError(activity.getString(R.string.non_empty_error));
            mVenueNameEditText.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(position)) {
            RegistrationPage2Metrics.ErrorPosition(position);
            mRoleEditText.setError(activity.getString(R.string.non_empty_error));
            mRoleEditText.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(inventoryEffort)) {
            RegistrationPage2Metrics.ErrorInvTime(inventoryEffort);
            mInventoryEffort.setError(activity.getString(R.string.non_empty_error));
            mInventoryEffort.requestFocus();
            return;
        }
        // This is reached only when all three text fields are non-empty. Page 3 writes its own
        // fields through the same getUserHolder call.
        final CreateUserRequest.CreateUserHolder holder = CreateUserRequest.getUserHolder();
        holder.inventoryFrequency = inventoryFrequency;
        // The stored effort is whatever FileNameHelper.concat returns for the typed text and the "
        // hours" suffix.
        holder.inventoryEffort = FileNameHelper.concat(inventoryEffort, " hours");
        holder.establishmentName = venueName;
        holder.userRole = position;

        // Focus is set on page 3's referral field before the page animation starts.
        activity.page3.mReferral.requestFocus();
        activity.animator.gotoToPage3();
    }
}
