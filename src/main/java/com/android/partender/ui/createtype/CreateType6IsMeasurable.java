/*
 * Sixth step: the user picks with a radio group whether the product type is measurable or counted
 * whole, and the explanatory label and description change with the choice. Next stores the answer
 * as a boolean in TypeHolder.sTypeHolder.measurable and then opens the image step. The top label
 * reads the name and container type set by earlier steps, so both must be present in the shared
 * holder. Any RESULT_OK from a later step closes this screen with RESULT_OK too.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;

@SuppressWarnings("unused")
public class CreateType6IsMeasurable extends BaseCreateTypeActivity {
    @BindView(R.id.label)
    public TextView mTopLabel;


    @BindView(R.id.inventorytime_radiogroup)
    public RadioGroup mMeasurableRadioGroup;

    @BindView(R.id.measurable)
    public RadioButton mMeasurableRadioButton;

    @BindView(R.id.measurable_desc_label)
    public TextView mLabel;

    @BindView(R.id.measureable_desc)
    public TextView mDescription;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.create_type_measurable);
        // Without the earlier steps' name and container the flow closes, as in the capacity step.
        if (TypeHolder.sTypeHolder == null || TypeHolder.sTypeHolder.name == null || TypeHolder.sTypeHolder.containerType == null) {
            AndroidUtils.toast(this, getString(R.string.create_type_error));
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

                mTopLabel.setText(getString(R.string.measurable_units_label, TypeHolder.sTypeHolder.name, TypeHolder.sTypeHolder.containerType.name));
                // The default is checked before the listener is attached, so this initial choice
                // does not run it and the label and description keep their layout text.
                mMeasurableRadioButton.setChecked(true);

                mMeasurableRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Reads the group's checked id rather than checkedId; both give the button
                        // that was just checked.
                        switch (mMeasurableRadioGroup.getCheckedRadioButtonId()) {
                            case R.id.measurable:
                                mLabel.setText(R.string.measurable_units_measureable);
                                mDescription.setText((getString(R.string.measurable_units_measureable_label)));
                                break;
                            case R.id.whole:
                                mLabel.setText(R.string.measurable_units_whole);
                                mDescription.setText((getString(R.string.measurable_units_whole_label)));
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child ending with RESULT_OK unwinds this step.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_next) {
            // This is true only when the measurable button is checked; if nothing is checked, the
            // id is -1 and the type counts as not measurable.
            TypeHolder.sTypeHolder.measurable = mMeasurableRadioGroup.getCheckedRadioButtonId() == R.id.measurable;
            Intent intent = new Intent(this, CreateType7AddImage.class);
            startActivityForResult(intent, 612);
            AndroidAnimUtils.ActivityTransitionRight(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set in onStart, so it is reapplied each time the screen comes back into
        // view.
        getSupportActionBar().setTitle(R.string.measurable_units_title);
        CreateProductMetrics.EnterPage6();
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage6();
    }
}
