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
import com.android.partender.metrics.virtual_venue.AreasListMetrics;
import com.android.partender.ui.dialog.CreateNamedActivity;
import com.android.partender.ui.dialog.WelmetroBasicSpinnerAdapter;
import com.android.partender.ui.intro.LoadActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.google.common.base.Optional;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.help.TextUtils;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.conductors.AreaConductor;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Screen listing the areas of one establishment. The parent establishment comes from the signed-in
 * session plus a locally stored id; without both, the screen hands off to LoadActivity.
 */
public class AreasOfEstablishment extends WelmetroContListActivity<OffArea, OffEstab> {

    /**
     * Opens this screen and finishes the caller, so pressing back does not return to the loader.
     */
    public static void start(@NonNull LoadActivity loadActivity){
        loadActivity.startActivity(new Intent(loadActivity, AreasOfEstablishment.class));
        AndroidAnimUtils.ActivityTransitionLeft(loadActivity);
        loadActivity.finish();
    }

    /**
     * Same as the LoadActivity overload, for entry from EstabLoaderActivity.
     */
    public static void start(@NonNull EstabLoaderActivity loadActivity){
        loadActivity.startActivity(new Intent(loadActivity, AreasOfEstablishment.class));
        AndroidAnimUtils.ActivityTransitionLeft(loadActivity);
        loadActivity.finish();
    }

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.empty_list_view_bars;
    }

    @Inject
    public Log mLog;
    @Inject
    public Authorizer mAuthorizer;
    @Inject
    public AreaConductor mAreaConductor;
    @Inject
    public LocalProvider<OffArea, OffEstab> mAreaLocalProvider;
    @Inject
    public SimpleKeyValueStorage mKeyValueStorage;

    public OffEstab mParent;

    @Override
    public AndroidLocalParObjectProvider<OffArea, OffEstab> getAndroidProvider() {
        // Unchecked cast: the injected LocalProvider must be an AndroidLocalParObjectProvider, or
        // this throws ClassCastException.
        return (AndroidLocalParObjectProvider<OffArea, OffEstab>) mAreaLocalProvider;
    }

    @Override
    public void delete(@NonNull UUID id) {
        // Only the id matters for deletion; the boolean constructor flag builds a bare area for
        // the conductor.
        OffArea area = new OffArea(id, true);
        mAreaConductor.delete(area);
    }

    @Override
    public void editName(@NonNull UUID id, @NonNull String name) {
        // Needs mParent, which onCreate sets only when a session and stored establishment id
        // exist.
        OffArea area = new OffArea(id, mParent.id, name);
        mAreaConductor.update(area);
    }

    @Override
    public void fabClicked() {
        AreasListMetrics.AddAreaPressed();
        // A null area means the new area has no neighbour to be inserted below.
        pFabClicked(null);
    }

    @Override
    public ConductorImpl<OffArea, OffEstab> getConductor() {
        return mAreaConductor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerToggle();
        // Injection must run before the injected fields are read below, so it cannot move after
        // the session check.
        PartenderApplication.inject(this);
        Optional<OffSessionInfo> info = mAuthorizer.getCurUser();
        // Both the signed-in user and the stored local establishment id are required to build the
        // parent.
        if (info.isPresent() && mKeyValueStorage.getString("LOCAL_ESTABLISHMENT_ID") != null) {
            OffSessionInfo sessionInfo = info.get();
            // The stored id must be a valid UUID string, or UUID.fromString throws.
            mParent = new OffEstab(UUID.fromString(mKeyValueStorage.getString("LOCAL_ESTABLISHMENT_ID")), sessionInfo.establishment_uri, sessionInfo.establishment_id);
            if(!TextUtils.isEmpty(sessionInfo.establishment_name)) {
                getSupportActionBar().setTitle(sessionInfo.establishment_name);
            }

        }else {
            // mParent stays null on this path, so editName and getParParent must not run
            // afterwards.
            LoadActivity.start(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AreasListMetrics.Enter();
    }

    @Override
    public void onStop() {
        super.onStop();
        AreasListMetrics.Exit();

    }

    public void pFabClicked(@Nullable final OffArea area) {
        // A non-null area is passed through so the new area can be placed below it.
        CreateNamedActivity.startForResult(this, getString(R.string.enter_bar), getString(R.string.bar_hint), area, null, "Area");
    }

    @Override
    public OffArea getForCreate(OffEstab parent, UUID id, String name, int pos) {
        // pos is the list position the new area takes under its parent.
        return new OffArea(id, parent.id, name, pos);
    }

    @Override
    public OffEstab getParParent() {
        return mParent;
    }

    @Override
    public void morePressed(@NonNull final OffArea area, @NonNull View anchor) {
        AreasListMetrics.AreaMoreEnter();
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Positions must follow the item order of getBarsOrSectionsArrayAdapter: insert
                // below, rename, delete.
                if (position == 0) {
                    AreasListMetrics.AreaMoreInsertBelow();
                    pFabClicked(area);
                } else if (position == 1) {
                    AreasListMetrics.AreaMoreRename();
                    startRenameDialog(area.id, area.name, "Area", getString(R.string.bar_rename), getString(R.string.bar_hint));
                } else if (position == 2) {
                    AreasListMetrics.AreaMoreDelete();
                    startDeleteDialog(area.name, area.id, "Area");
                }
            }
        });
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        ArrayAdapter<String> filterAdapter = WelmetroBasicSpinnerAdapter.getBarsOrSectionsArrayAdapter();
        popupWindow.setAdapter(filterAdapter);
        // Width is measured from the adapter's items, so long labels are not cut off.
        popupWindow.setWidth(AndroidUtils.measure(filterAdapter));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AreasListMetrics.AreaMoreExit();
            }
        });
        popupWindow.show();
    }

    @Override
    public void rowPressed(OffArea entry, View view) {
        SectionsOfArea.start(this, entry);
    }


}
