/*
 * Fifth step: the user enters a container capacity and picks a unit in a spinner. The value is
 * converted to whole millilitres in TypeHolder.sTypeHolder.capcityMl before the measurable step
 * opens. onCreate checks the shared holder first and aborts the flow with a toast if earlier data
 * is missing; otherwise it preselects the spinner from the unit chosen in step four. The Next menu
 * action and the keyboard's Next key both run validateAndProceed(), and selectedUnitIndex mirrors
 * the spinner position to pick the conversion.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.UnitUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.Sentry;

@SuppressWarnings("unused")
public class CreateType5SetCapacity extends BaseCreateTypeActivity implements TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.capacity_edit_text)
    public EditText mCapacityEditText;

    @BindView(R.id.unit_spinner)
    public Spinner mSpinner;

    @BindView(R.id.selectUnitsTitle)
    public TextView mTitle;

    /**
     * Index into unitLabels: 0 is mL, 1 is L, 2 is fl. oz and 3 is gal; the conversion switch
     * relies on this order.
     */
    public int selectedUnitIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.create_type_select_units);
        // If earlier steps left no name or container type, the error goes to both Crashlytics and
        // Sentry and this step returns RESULT_OK. Each earlier step then finishes in turn, so the
        // whole flow closes.
        if (TypeHolder.sTypeHolder == null || TypeHolder.sTypeHolder.name == null || TypeHolder.sTypeHolder.containerType == null || TypeHolder.sTypeHolder.containerType.name == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error creating type!"));
            Sentry.captureException(new Exception("Error creating type!"));
            AndroidUtils.toast(this, getString(R.string.create_type_error));
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            mTitle.setText(getString(R.string.capacity_label, TypeHolder.sTypeHolder.name, TypeHolder.sTypeHolder.containerType.name));
            mCapacityEditText.requestFocus();
            mCapacityEditText.setOnEditorActionListener(this);
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, unitLabels);
            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemSelectedListener(this);

            // Maps the stored unit to its spinner position in unitLabels order; for example,
            // Gallons selects 3 (gal) and liters selects 1 (L).
            switch (TypeHolder.sTypeHolder.unitMeasurement) {
                case mL:
                    mSpinner.setSelection(0);
                    break;
                case flOz:
                    mSpinner.setSelection(2);
                    break;
                case Gallons:
                    mSpinner.setSelection(3);
                    break;
                case liters:
                    mSpinner.setSelection(1);
                    break;
                default:
                    mSpinner.setSelection(0);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_next) {
            validateAndProceed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void validateAndProceed () {
        String textFldData = mCapacityEditText.getText().toString();

        // -1 is the fallback for text that does not parse, such as "abc", so that text fails the
        // check below just as an empty field does.
        float capacity = -1;
        try {
            capacity = Float.parseFloat(textFldData);
        }
        catch (NumberFormatException e) {
            // invalid input leaves capacity at -1
        }

        // Accepts only non-empty text that parses to at least 1 in the chosen unit, so "0.5" is
        // rejected here even in litres.
        if (!TextUtils.isEmpty(textFldData) && !(capacity < 1))
        {
            // Millilitres are cast straight to int, so "250.9" mL stores 250; the other units go
            // through the UnitUtils converters. An index outside 0..3 leaves capcityMl at its
            // earlier value.
            switch (selectedUnitIndex) {
                case 0:
                    TypeHolder.sTypeHolder.capcityMl = (int) capacity;
                    break;
                case 1:
                    TypeHolder.sTypeHolder.capcityMl = UnitUtils.LitersToMl(capacity);
                    break;
                case 2:
                    TypeHolder.sTypeHolder.capcityMl = UnitUtils.FluidOzToMl(capacity);
                    break;
                case 3:
                    TypeHolder.sTypeHolder.capcityMl = UnitUtils.GallonToMl(capacity);
                    break;
            }

            // Rechecked after conversion, so any stored value under 1 mL is refused with the same
            // error as bad input.
            if (TypeHolder.sTypeHolder.capcityMl < 1) {
                mCapacityEditText.setError(getString(R.string.bad_number_error));
                mCapacityEditText.requestFocus();
            }
            else {
                // Request code 512 is not checked on return; onActivityResult reacts only to
                // RESULT_OK.
                Intent intent = new Intent(this, CreateType6IsMeasurable.class);
                startActivityForResult(intent, 512);
                AndroidAnimUtils.ActivityTransitionRight(this);
            }
        }
        else
        {
            mCapacityEditText.setError(getString(R.string.bad_number_error));
            mCapacityEditText.requestFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // Only the IME Next action is consumed; other editor actions return false and get the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            validateAndProceed();
            ret = true;
        }
        return ret;
    }

    /**
     * Spinner labels; their positions are the unit indices used by selectedUnitIndex and by the
     * onCreate switch.
     */
    final static public String[] unitLabels = new String[]{"mL", "L", "fl. oz", "gal"};


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedUnitIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection, the conversion falls back to millilitres.
        selectedUnitIndex = 0;

    }

    @Override
    public void onStart() {
        super.onStart();
        CreateProductMetrics.EnterPage5();
        getSupportActionBar().setTitle(getString(R.string.units_title));
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage5();
    }
}
