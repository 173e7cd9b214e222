/*
 * Third step of the create-type flow: it shows container types loaded in the background in a list,
 * records the chosen one in the shared TypeHolder.sTypeHolder, and opens the units step. The title
 * reuses the name set by an earlier step, so sTypeHolder must be filled before this activity
 * starts. Results from later steps are passed up: any RESULT_OK closes this screen with RESULT_OK
 * too, so finishing the last step unwinds the whole chain.
 */
package com.android.partender.ui.createtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.welmetro.core.models.net.ContainerTypes;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CreateType3ContainerType extends BaseCreateTypeActivity {
    @BindView(R.id.list)
    public ListView mListView;

    @BindView(R.id.containerTypeTitle)
    public TextView mContainerTypeTitle;

    public static final int defaultIndex = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.create_type_container_type);

        mContainerTypeTitle.setText(getString(R.string.container_type_label, TypeHolder.sTypeHolder.name));
        // The lookup runs on the io scheduler and the callback runs on the main thread, so the
        // ListView is only touched from the UI thread.
        Observable.from(mContainerTypeSimpleManager.getAll()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                ContainerTypes result = (ContainerTypes) o;
                // A null result, or one arriving when isActivityResumed() is false, is dropped and
                // the list stays empty.
                if (result != null && isActivityResumed()) {
                    BaseAdapter adapter;
                    String.format("finished loading  %s", result.containers.length);
                    adapter = new ContainerTypesAdapter(result, CreateType3ContainerType.this);

                    mListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child that ends with RESULT_OK closes this step.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Next action moves on without setting containerType, so whatever sTypeHolder already
        // holds is kept.
        if (id == R.id.action_next) {
            gotoContainerUnitsSelect();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void gotoContainerUnitsSelect() {
        Intent intent = new Intent(this, CreateType4SelectUntis.class);
        startActivityForResult(intent, 312);
        AndroidAnimUtils.ActivityTransitionRight(this);
    }

    /**
     * Stores the selection before navigating, so the later steps can read its name.
     */
    public void containerTypeSelected(ContainerTypes.ContainerType name) {
        TypeHolder.sTypeHolder.containerType = name;
        gotoContainerUnitsSelect();
    }

    @Override
    public void onStart() {
        super.onStart();
        getSupportActionBar().setTitle(R.string.container_type_title);
        CreateProductMetrics.EnterPage3();
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage3();
    }
}
