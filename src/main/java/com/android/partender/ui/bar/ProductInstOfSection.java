/*
 * Lists the product instances of one section on top of the generic list activity, supplying its
 * adapter, local provider, conductor and parent through overrides. The section is read from intent
 * slot 0 before super.onCreate, so it is set before the base class's setup runs. The floating
 * button and the menu's insert item both open TypeList; the menu item also passes the chosen row
 * as the place to insert. Deleting goes through a confirmation dialog to the conductor, and
 * tapping a row opens LevelBottlesActivity. ProductListMetrics records entry, exit and each menu
 * and dialog step.
 */
package com.android.partender.ui.bar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.metrics.virtual_venue.ProductListMetrics;
import com.android.partender.ui.dialog.WelmetroBasicSpinnerAdapter;
import com.android.partender.ui.recycle.adapter.ParBaseAdapter;
import com.android.partender.ui.recycle.adapter.ProductInstAdapter;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.android.partender.ui.recycle.viewholder.ProductInstViewHolder;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Screen listing the products (bottles) of one section, which comes in intent slot 0. Products are
 * added through TypeList and levelled in LevelBottlesActivity.
 */
public class ProductInstOfSection extends WelmetroListActivity<OffProductInst, OffSection, ProductInstViewHolder>
        implements ParViewHolder.ParRowListener<OffProductInst> {

    /**
     * Takes only a SectionsOfArea caller, so this screen is opened from the section list.
     */
    public static void start(@NonNull SectionsOfArea activity, @NonNull OffSection section) {
        Intent intent = new Intent(activity, ProductInstOfSection.class);
        // Slot 0 must match the slot that onCreate reads back.
        IntentUtils.addSerializableToBundle(intent, section, 0);
        activity.startActivity(intent);
        AndroidAnimUtils.ActivityTransitionLeft(activity);
    }

    /**
     * Filled by PartenderApplication.inject in onCreate, as are the two fields below.
     */
    @Inject
    public Log mLog;
    @Inject
    public ProductInstConductor mProductInstConductor;
    @Inject
    public LocalProvider<OffProductInst, OffSection> mProductInstLocalProvider;

    /**
     * Set from the intent at the start of onCreate; used as the title, as the list's parent and as
     * the target for new products.
     */
    public OffSection mParent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if slot 0 holds anything other than a section.
        mParent = (OffSection) IntentUtils.getSerializableFromBundle(getIntent(), 0);
        super.onCreate(savedInstanceState);
        PartenderApplication.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The section's name becomes the screen title.
        getSupportActionBar().setTitle(mParent.name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enter and Exit are paired on start and stop, so returning from TypeList or
        // LevelBottlesActivity records a new visit.
        ProductListMetrics.Enter();
    }

    @Override
    public void onStop() {
        super.onStop();
        ProductListMetrics.Exit();
    }

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.empty_list_view_products;
    }

    @Override
    public ParBaseAdapter<OffProductInst, OffSection, ?> getParRecycleAdapter() {
        // Builds the adapter with the parent section and this activity as the row listener, plus
        // the write lock, scheduler and handler from the base class.
        return new ProductInstAdapter(mParent, getLayoutInflater(), mWriteLock, this,
                mProductInstLocalProvider, mProductInstConductor, mDbScheduler, mMainHandler);
    }

    @Override
    public AndroidLocalParObjectProvider<OffProductInst, OffSection> getAndroidProvider() {
        // The cast assumes the injected provider is the Android implementation; any other
        // implementation throws ClassCastException here.
        return (AndroidLocalParObjectProvider<OffProductInst, OffSection>) mProductInstLocalProvider;
    }

    @Override
    public ConductorImpl<OffProductInst, OffSection> getConductor() {
        return mProductInstConductor;
    }

    /**
     * Products are made from a type in TypeList or CreateType10Summary, never from a name.
     */
    @Override
    public OffProductInst getForCreate(@NonNull OffSection parent, UUID id, @NonNull String name, int position) {
        return null;
    }

    @Override
    public OffSection getParParent() {
        return mParent;
    }

    @Override
    public void delete(@NonNull UUID id) {
        // Only the id is set on the object passed to the conductor.
        mProductInstConductor.delete(new OffProductInst(id));
    }

    @Override
    public void fabClicked() {
        ProductListMetrics.AddProductPressed();
        // Opens TypeList with the section only, unlike the menu path, which also passes the row to
        // insert below.
        TypeList.start(this, mParent);
    }

    @Override
    public void morePressed(@NonNull final OffProductInst inst, @NonNull View anchor) {
        ProductListMetrics.ProductMoreEnter();
        // A new popup is built on each press and bound to the row's product through the final
        // parameter.
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Positions follow getBottlesArrayAdapter: insert below, delete.
                if (position == 0) {
                    ProductListMetrics.ProductMoreInsertBelow();
                    TypeList.start(ProductInstOfSection.this, mParent, inst);
                } else if (position == 1) {
                    ProductListMetrics.ProductMoreDelete();
                    confirmDelete(inst);
                }
            }
        });
        popupWindow.setAnchorView(anchor);
        // Modal, so a touch outside closes the popup, which also fires the dismiss listener below.
        popupWindow.setModal(true);
        ArrayAdapter<String> filterAdapter = WelmetroBasicSpinnerAdapter.getBottlesArrayAdapter();
        popupWindow.setAdapter(filterAdapter);
        // The width is measured from the adapter's entries so that the longest one fits.
        popupWindow.setWidth(AndroidUtils.measure(filterAdapter));
        // Also runs after the item click's own dismiss, so ProductMoreExit is recorded after every
        // choice as well as after a cancel.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ProductListMetrics.ProductMoreExit();
            }
        });
        popupWindow.show();
    }

    public void confirmDelete(@NonNull final OffProductInst inst) {
        ProductListMetrics.DeleteDialogEntered();
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_product_question)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProductListMetrics.DeleteDialogDeletePressed();
                        // Runs only from the confirm button; the row is deleted through the
                        // conductor with no undo here.
                        delete(inst.id);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProductListMetrics.DeleteDialogCancelPressed();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ProductListMetrics.DeleteDialogExited();
                    }
                })
                .show();
    }

    @Override
    public void rowPressed(OffProductInst entry, View view) {
        // Passes both the section and the tapped product to the levelling screen.
        LevelBottlesActivity.start(this, mParent, entry);
    }
}
