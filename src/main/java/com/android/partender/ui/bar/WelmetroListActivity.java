/*
 * Shows the children of a parent ParObject as a list, with pull-to-refresh, an edit mode and
 * handling of results from other screens. Subclasses supply the adapter, local provider,
 * conductor, parent and item factory, and this class connects them to a RecyclerView. onCreate
 * sets the layout and refresh listeners, onStart builds the adapter once, starts it and refreshes
 * when a parent exists, and onStop stops the adapter. A refresh runs through PreloadAggregator
 * with only one observer subscribed at a time, and falls back to local data on error. A create
 * result flows through startCreate into CreateTask on mDbExecutor, then into CreateUpdateTask on
 * mGenExec, which writes through the conductor.
 */
package com.android.partender.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.core.db.AndroidWriteLock;
import com.android.partender.core.db.base.AndroidLocalParObjectProvider;
import com.android.partender.core.net.PreloadAggregator;
import com.android.partender.core.net.RunReport;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.recycle.ParTouchHelperCallbacks;
import com.android.partender.ui.recycle.adapter.ParBaseAdapter;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.android.partender.ui.logout.LogoutActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.android.partender.utils.MainThreadHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.help.UuidUtil;
import com.welmetro.impl.conductor.ConductorImpl;
import com.welmetro.impl.conductor.conductors.TypeConductor;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observer;
import rx.Scheduler;

/**
 * T is the row type and P is the type of the parent whose children are listed; getParParent
 * supplies that parent.
 */
public abstract class WelmetroListActivity<T extends ParObject, P extends ParObject, VH>
        extends WelmetroActivity
        implements SwipeRefreshLayout.OnRefreshListener, ParViewHolder.ParRowListener<T> {

    /**
     * Request codes that onActivityResult dispatches on, so each must stay distinct from the
     * others.
     */
    public static final int REQ_CODE_UPDATE =  493;
    public static final int REQ_CODE_DELETE =  432;
    public static final int REQ_CODE_CREATE =  429;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;

    public ActionBarDrawerToggle drawerToggle;

    @BindView(R.id.fab)
    public FloatingActionButton mFab;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.emptyLayoutContainer)
    public FrameLayout mEmptyView;

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Second refresh layout, shown instead of mSwipeRefreshLayout when the adapter is empty; both
     * are wired to onRefresh in onCreate.
     */
    @BindView(R.id.swipeRefresh2)
    public SwipeRefreshLayout mSwipeRefreshLayout2;

    /**
     * Holds the Provider itself rather than a RunReport, so nothing is resolved when the activity
     * is injected.
     */
    @Inject
    public Provider<RunReport> mRunReportProvider;

    /**
     * The one observer currently subscribed to the preload process; each refresh replaces it and
     * onDestroy unsubscribes it. It is null until the first refresh.
     */
    public Observer<String> preloadObserver;
    /**
     * Built on the first onStart and reused across later stop/start cycles.
     */
    public ParBaseAdapter<T, P, ?> mParRecycleAdapter;
    /**
     * Created together with the adapter, but attached to the RecyclerView only while editing, so
     * rows can be dragged only in edit mode.
     */
    public ItemTouchHelper mItemTouchHelper;

    @Inject public MainThreadHandler mMainHandler;
    @Inject @Named("GEN_EXECUTOR") public ExecutorService mGenExec;
    @Inject @Named("NET_EXECUTOR") public ExecutorService mNetExec;
    @Inject @Named("ANDROID_WRITE_LOCK") public AndroidWriteLock mWriteLock;
    @Inject @Named("DB_SCHEDULER") public Scheduler mDbScheduler;
    @Inject @Named("GEN_SCHEDULER") public Scheduler mGenScheduler;
    @Inject public TypeConductor mTypeConductor;
    @Inject public PreloadAggregator mPreloadAggregator;

    /**
     * Read by onCreateOptionsMenu, onBackPressed and the two edit toggles to decide which menu and
     * which back behaviour apply.
     */
    public boolean mEditing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because onStart and the refresh path use the injected fields.
        PartenderApplication.inject(this);

        // The bound view fields are first used after this call, so it must come before them.
        setParContentView(R.layout.cont_list_activity);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_chevron_left);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout2.setOnRefreshListener(this);

        // Adds the subclass's empty layout to its container; the list layout is shown at first,
        // until the adapter observer reports zero items.
        mEmptyView.addView(getLayoutInflater().inflate(getEmptyViewId(), null));
        showRecycleView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guarded so that later starts after onStop reuse the same adapter, observer, decoration
        // and touch helper instead of adding them a second time.
        if (mParRecycleAdapter == null) {
            mParRecycleAdapter = getParRecycleAdapter();
            mParRecycleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onChanged() {
                    super.onChanged();
                    // Runs on every whole-data change, and zero items switches to the empty
                    // layout. Only onChanged is overridden, so item-range notifications do not
                    // switch layouts.
                    if (mParRecycleAdapter.getItemCount() == 0) {
                        showEmptyView();
                    } else {
                        showRecycleView();
                    }
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mParRecycleAdapter);
            mRecyclerView.addItemDecoration(new Spacing());
            ItemTouchHelper.Callback callback =
                    new ParTouchHelperCallbacks(mParRecycleAdapter);
            // Not attached here; setEditing attaches it and hideEditView detaches it.
            mItemTouchHelper = new ItemTouchHelper(callback);
        }

        mParRecycleAdapter.onStart();

        // Refreshes on every start, but only when the subclass returns a parent; a null parent
        // means no refresh happens.
        if (getParParent() != null) {
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the adapter's onStart call in onStart.
        mParRecycleAdapter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last refresh subscription; if no refresh ever ran, nothing is subscribed.
        if (preloadObserver != null) {
            mPreloadAggregator.unsubscribeFromPreloadProcess(preloadObserver);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Outside edit mode the menu offers edit and run report, and inside it offers save and
        // cancel; the edit toggles call invalidateOptionsMenu so this method runs again.
        if (! mEditing) {
            menuInflater.inflate(R.menu.menu_edit, menu);
            menuInflater.inflate(R.menu.menu_run_report, menu);
        } else {
            menuInflater.inflate(R.menu.save_menu, menu);
            menuInflater.inflate(R.menu.menu_cancel, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_edit:
                setEditing();
                return true;
            case R.id.action_run_report:
                RunReportActivity.start(this);
                return true;
            case R.id.action_save:
                hideEditView(true);
                return true;
            case R.id.action_cancel:
                hideEditView(false);
                return true;
            // The toolbar's up arrow goes through onBackPressed, so it also closes the drawer or
            // cancels editing before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that carry data are handled, and each branch silently ignores an
        // extra that is missing or cannot be parsed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQ_CODE_DELETE) {
                // The id arrives as a string; if parsing gives null, neither the toast nor the
                // delete happens.
                UUID objId = UuidUtil.parseUuidString(data.getStringExtra("PAR_ID_RESULT"));
                if (objId != null) {
                    AndroidUtils.toast(getString(R.string.delete_in_progress));
                    delete(objId);
                }
            } else if (requestCode == REQ_CODE_CREATE) {
                // The deserialized object may be null and is passed on unchanged as the object
                // argument of startCreate.
                ParObject obj = (ParObject) IntentUtils.getSerializableFromBundle(data);
                String createName = data.getStringExtra("CREATE_NAME");
                if (!TextUtils.isEmpty(createName)) {
                    startCreate(createName, (T) obj);
                }
            } else if (requestCode == REQ_CODE_UPDATE) {
                String updateName = data.getStringExtra("UPDATE_NAME");
                UUID updateId = UuidUtil.parseUuidString(data.getStringExtra("UPDATE_ID"));
                // Both a non-empty name and a parsable id are required before the rename runs.
                if (!TextUtils.isEmpty(updateName) && updateId != null) {
                    editName(updateId, updateName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open drawer closes first, then edit mode is
        // cancelled and its changes discarded, and only after that does the activity finish with a
        // downward transition.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            if (mEditing) {
                hideEditView(false);
            } else {
                super.onBackPressed();
                AndroidAnimUtils.ActivityTransitionDown(this);
            }
        }
    }

    /**
     * Links the drawer to the toolbar's toggle icon, using the same string for the open and close
     * descriptions. syncState matches the icon to whether the drawer is currently open.
     */
    public void setDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout,mToolbar,
                R.string.about_me_title, R.string.about_me_title);

        mDrawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The drawer's one item logs the user out.
        findViewById(R.id.drawer_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutActivity.start(WelmetroListActivity.this);
            }
        });
    }

    /**
     * Exactly one of the two refresh layouts is visible at any time; this method and
     * showRecycleView swap them.
     */
    public void showEmptyView() {
        mSwipeRefreshLayout2.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    public void showRecycleView() {
        mSwipeRefreshLayout2.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves edit mode: it first commits or discards the adapter's changes, then detaches the
     * touch helper so dragging stops, redraws the rows without edit controls and shows the FAB
     * again. It does nothing when not editing.
     */
    public void hideEditView(boolean save) {
        if (mEditing) {
            if (save) {
                mParRecycleAdapter.saveDataChange();
            } else {
                mParRecycleAdapter.cancelDataChange();
            }
            mEditing = false;
            invalidateOptionsMenu();
            mItemTouchHelper.attachToRecyclerView(null);
            mParRecycleAdapter.setEditing(false);
            mParRecycleAdapter.notifyDataSetChanged();
            mFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of hideEditView: invalidating the menu makes onCreateOptionsMenu see mEditing as
     * true and show save and cancel.
     */
    public void setEditing() {
        if (! mEditing) {
            mEditing = true;
            invalidateOptionsMenu();
            mParRecycleAdapter.setEditing(true);
            mParRecycleAdapter.notifyDataSetChanged();
            mItemTouchHelper.attachToRecyclerView(mRecyclerView);
            mFab.setVisibility(View.GONE);
        }
    }

    /**
     * Turned on by default; the error path of onRefresh checks it.
     */
    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Unsubscribes the previous observer before making a new one, so overlapping refreshes
        // never leave two observers stopping the spinners.
        if (preloadObserver != null) {
            mPreloadAggregator.unsubscribeFromPreloadProcess(preloadObserver);
        }
        preloadObserver = new Observer<String>() {
            @Override
            public void onCompleted() {
                // Stops both spinners, whichever layout started the refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout2.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {

                // Both branches reload local data and stop the spinners, and they differ only in
                // the toast. When emergency procedures are on, the toast shows only if an
                // emergency is currently present; when they are off, it always shows.
                if (emergencyProceduresEnabled()) {
                    if (mEmergencyProcedures.currentEmergencies().isPresent()) {
                        AndroidUtils.toast(getString(R.string.refresh_error));
                    }

                    // On error, fall back to the local data
                    mParRecycleAdapter.fetchLocal();

                    // Called directly because a stream that ends in an error does not call
                    // onCompleted, and the spinners would otherwise keep turning.
                    onCompleted();
                } else {
                    AndroidUtils.toast(getString(R.string.refresh_error));
                    mParRecycleAdapter.fetchLocal();
                    onCompleted();
                }
            }

            // Progress values are ignored; only completion or error affects the screen.
            @Override
            public void onNext(String s) {
            }
        };

        mPreloadAggregator.startPreloadProcess(preloadObserver);
    }

    @Override
    public void dragHandlePressed(RecyclerView.ViewHolder vh) {
        // The null check covers calls made before the first onStart has created the helper.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(vh);
        }
    }

    // Builds the new item, reorders its siblings and hands the writes to the general executor
    protected class CreateTask implements Runnable {
        /**
         * A raw type, so values returned through it must be cast back to T.
         */
        private final WelmetroListActivity activity;
        private final P parent;
        private final String name;
        private final T object;

        public CreateTask(WelmetroListActivity a, P parent, String name, T object) {
            activity = a;
            this.parent = parent;
            this.name = name;
            this.object = object;
        }

        @Override
        public void run() {

            // This first item has a random id and a position of -1, and it is used only to compute
            // ordering; CreateUpdateTask rebuilds it with the same id and the real position.
            T newItem = (T) activity.getForCreate(parent, UUID.randomUUID(), name, -1);
            // As used here, first is the new item's position and second is the list of siblings
            // whose order must be written.
            Pair<Integer, List<T>> pair =
                    ((AndroidLocalParObjectProvider<T, P>) activity.getAndroidProvider())
                    .cleanupOrder(parent, newItem, object);
            // This task only computes the order; the writes move from the database executor to the
            // general executor.
            activity.mGenExec.submit(new CreateUpdateTask(this, pair, newItem));
        }
    }

    /**
     * Second stage of a create: it writes the reordered siblings, then creates the item.
     */
    protected class CreateUpdateTask implements Runnable {
        private final CreateTask createTask;
        private final T object;
        private final Pair<Integer, List<T>> pair;

        public CreateUpdateTask(@NonNull CreateTask t, Pair<Integer, List<T>> pair, T object) {
            createTask = t;
            this.pair = pair;
            this.object = object;
        }

        @Override
        public void run() {
            // Siblings are updated before the create, and a null or empty list skips that step.
            // Example: for a pair of (2, [a, b]), a and b are updated under the parent, then the
            // item is created at position 2.
            if (pair.second != null && pair.second.size() > 0) {
                createTask.activity.getConductor().update(createTask.parent, pair.second);
            }
            // The item is built again with object.id and pair.first as its position, replacing the
            // -1 placeholder.
            createTask.activity.getConductor().create((T) createTask.activity.getForCreate(
                    createTask.parent,
                    object.id,
                    createTask.name,
                    pair.first));
        }
    }

    @OnClick(R.id.fab)
    public void fabClicked() {
    }

    public void startCreate(@NonNull String createName, @Nullable T object) {
        // The parent is read on the calling thread and captured by the task, which then runs on
        // mDbExecutor; object may be null.
        P parent = getParParent();
        mDbExecutor.submit(new CreateTask(this, parent, createName, object));
    }

    public void delete(@NonNull UUID id) {}

    public void editName(@NonNull UUID editID, @NonNull String createName) {}

    public abstract int getEmptyViewId();
    public abstract ParBaseAdapter<T, P, ?> getParRecycleAdapter();
    public abstract AndroidLocalParObjectProvider<T, P> getAndroidProvider();
    public abstract ConductorImpl<T, P> getConductor();
    public abstract T getForCreate(@NonNull P parent, UUID randomUUID, @NonNull String createName, int position);
    /**
     * May return null, and onStart then skips the refresh.
     */
    public abstract P getParParent();

    /**
     * Adds a 1dp gap below every row except the last one. With 5 items, positions 0 to 3 get a
     * bottom offset of dividerHeight and position 4 gets none.
     */
    public static class Spacing extends RecyclerView.ItemDecoration {
        public final int dividerHeight;

        public Spacing() {
            // Converted to pixels once, when the decoration is built.
            dividerHeight = AndroidUtils.dpToPx(1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = dividerHeight;
            }
        }
    }
}
