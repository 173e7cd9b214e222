/*
 * Shows the sections of one area on top of the shared container list screen. The base class drives
 * the list, while this class supplies the local provider, the conductor, a factory for new
 * sections and the parent area. Creating goes through CreateNamedActivity, and rename and delete
 * go through the base dialogs opened from a row's more menu. Renames and deletes reach the
 * conductor keyed by section id, and a row tap opens that section's products. Metrics calls
 * bracket the visible time and each popup interaction.
 */
package com.android.partender.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.metrics.virtual_venue.SectionListMetrics;
import com.android.partender.ui.dialog.CreateNamedActivity;
import com.android.partender.ui.dialog.WelmetroBasicSpinnerAdapter;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.conductors.SectionConductor;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Screen listing the sections of one area, which comes in intent slot 0.
 */
public class SectionsOfArea extends WelmetroContListActivity<OffSection, OffArea> {

    /**
     * The area travels as a serializable in slot 0, which onCreate reads back from the same slot.
     */
    public static void start(@NonNull AreasOfEstablishment activity, @NonNull OffArea area) {
        Intent intent = new Intent(activity, SectionsOfArea.class);
        IntentUtils.addSerializableToBundle(intent, area, 0);
        activity.startActivity(intent);
        AndroidAnimUtils.ActivityTransitionLeft(activity);
    }

    @Inject
    public Log mLog;
    @Inject
    public SectionConductor mSectionConductor;
    @Inject
    public LocalProvider<OffSection, OffArea> mSectionLocalProvider;

    public OffArea mParent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so getParParent already returns the area if the base asks
        // for it while creating.
        mParent = (OffArea) IntentUtils.getSerializableFromBundle(getIntent(), 0);
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the injected fields are still null during the
        // base class's own onCreate.
        PartenderApplication.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mParent.name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enter and Exit pair with onStart and onStop, so each visible stretch is counted once.
        SectionListMetrics.Enter();
    }

    @Override
    public void onStop() {
        super.onStop();
        SectionListMetrics.Exit();
    }

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.empty_list_view_sections;
    }

    @Override
    public AndroidLocalParObjectProvider<OffSection, OffArea> getAndroidProvider() {
        // The injected LocalProvider is narrowed to the Android-backed provider type that the base
        // class works with.
        return (AndroidLocalParObjectProvider<OffSection, OffArea>) mSectionLocalProvider;
    }

    @Override
    public ConductorImpl<OffSection, OffArea> getConductor() {
        return mSectionConductor;
    }

    @Override
    public OffSection getForCreate(OffArea parent, UUID id, String name, int pos) {
        // A new section carries the parent area's id together with the name and position that the
        // caller passes in.
        return new OffSection(id, parent.id, name, pos);
    }

    @Override
    public OffArea getParParent() {
        return mParent;
    }

    @Override
    public void delete(@NonNull UUID id) {
        // The conductor gets a section built from the id alone with the true flag, so deleting
        // needs no name or parent.
        mSectionConductor.delete(new OffSection(id, true));
    }

    @Override
    public void editName(@NonNull UUID id, @NonNull String name) {
        // The rename keeps the section under the current area by reusing mParent.id.
        mSectionConductor.update(new OffSection(id, mParent.id, name));
    }

    @Override
    public void fabClicked() {
        SectionListMetrics.AddSectionPressed();
        // Null means there is no anchor section. Insert-below from the more menu instead passes
        // the section the menu was opened on.
        pFabClicked(null);
    }

    public void pFabClicked(@Nullable final OffSection section) {
        // The same dialog serves both add and insert-below; only the section argument tells them
        // apart.
        CreateNamedActivity.startForResult(this, getString(R.string.enter_section), getString(R.string.section_hint), section, null, "Section");
    }

    @Override
    public void morePressed(@NonNull final OffSection section, @NonNull View anchor) {
        SectionListMetrics.SectionMoreEnter();
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first closes the menu before any dialog starts.
                popupWindow.dismiss();
                // Positions follow the order of the shared bars-or-sections adapter: 0 is insert
                // below, 1 is rename and 2 is delete. Any other position only dismisses the menu.
                if (position == 0) {
                    SectionListMetrics.SectionMoreInsertBelow();
                    pFabClicked(section);
                } else if (position == 1) {
                    SectionListMetrics.SectionMoreRename();
                    startRenameDialog(section.id, section.name, "Section", getString(R.string.section_rename), getString(R.string.section_hint));
                } else if (position == 2) {
                    SectionListMetrics.SectionMoreDelete();
                    startDeleteDialog(section.name, section.id, "Section");
                }
            }
        });
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        ArrayAdapter<String> filterAdapter = WelmetroBasicSpinnerAdapter.getBarsOrSectionsArrayAdapter();
        popupWindow.setAdapter(filterAdapter);
        // The width comes from the widest adapter row, so no label is cut off.
        popupWindow.setWidth(AndroidUtils.measure(filterAdapter));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a choice above or a tap outside, so each
                // SectionMoreEnter gets one matching exit.
                SectionListMetrics.SectionMoreExit();
            }
        });
        popupWindow.show();
    }

    @Override
    public void rowPressed(OffSection entry, View view) {
        ProductInstOfSection.start(this, entry);
    }
}
