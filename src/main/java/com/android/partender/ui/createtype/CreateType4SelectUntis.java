/*
 * Fourth step: the user taps one of four unit buttons, which stores that unit in
 * TypeHolder.sTypeHolder.unitMeasurement and opens the capacity step. The click methods are wired
 * by the matching view binding, and the capacity step reads the stored unit to preselect its
 * spinner. A RESULT_OK from any later step is passed back up and closes this screen.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;

@SuppressWarnings("unused")
public class CreateType4SelectUntis extends BaseCreateTypeActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.create_type_select_measurement);
        // The toolbar must become the action bar before getSupportActionBar() is used on the next
        // lines.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.container_units_title);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 412 is not checked here; any RESULT_OK from a child unwinds this step too.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    /**
     * The unit must be stored before this runs, since the next screen reads it in onCreate.
     */
    public final void openSetCapacity() {
        Intent intent = new Intent(this, CreateType5SetCapacity.class);
        startActivityForResult(intent, 412);
        AndroidAnimUtils.ActivityTransitionRight(this);
    }

    @OnClick(R.id.selectFloz)
    public void selectFl() {
        // Each handler differs only in the enum value it stores; the rest of the path is shared
        // through openSetCapacity().
        TypeHolder.UnitMeasurement measure = TypeHolder.UnitMeasurement.flOz;
        TypeHolder.sTypeHolder.unitMeasurement = measure;
        openSetCapacity();
    }

    @OnClick(R.id.selectGallons)
    public void selectGallons() {
        TypeHolder.UnitMeasurement measure = TypeHolder.UnitMeasurement.Gallons;
        TypeHolder.sTypeHolder.unitMeasurement = measure;
        openSetCapacity();
    }

    @OnClick(R.id.selectLiters)
    public void selectLiters() {
        TypeHolder.UnitMeasurement measure = TypeHolder.UnitMeasurement.liters;
        TypeHolder.sTypeHolder.unitMeasurement = measure;
        openSetCapacity();
    }

    @OnClick(R.id.selectMl)
    public void selectML() {
        TypeHolder.UnitMeasurement measure = TypeHolder.UnitMeasurement.mL;
        TypeHolder.sTypeHolder.unitMeasurement = measure;
        openSetCapacity();
    }

    @Override
    public void onStart() {
        super.onStart();
        CreateProductMetrics.EnterPage4();
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage4();
    }
}
