/*
 * Abstract base for list screens of container objects. It supplies a ParContRecycleAdapter built
 * from the state the parent list activity provides, and acts as the row listener. It opens the
 * delete and rename dialogs, passing each object's UUID as a string; their results come back
 * through onActivityResult.
 */
package com.android.partender.ui.bar;

import com.android.partender.ui.dialog.DeleteDialogActivity;
import com.android.partender.ui.dialog.RenameDialogActivity;
import com.android.partender.ui.recycle.adapter.ParBaseAdapter;
import com.android.partender.ui.recycle.adapter.ParContRecycleAdapter;
import com.android.partender.ui.recycle.viewholder.ParContViewHolder;
import com.android.partender.ui.recycle.viewholder.ParViewHolder;
import com.welmetro.core.models.offline.ParContObject;
import com.welmetro.core.models.offline.ParObject;

import java.util.UUID;

public abstract class WelmetroContListActivity<T extends ParContObject, P extends ParObject> extends WelmetroListActivity<T, P, ParContViewHolder<T>>
    implements ParViewHolder.ParRowListener<T> {

    @Override
    public ParBaseAdapter<T, P, ?> getParRecycleAdapter() {
        // This activity is passed twice: once as the context and once as the row listener for row
        // events.
        return new ParContRecycleAdapter<>(this, getParParent(), getLayoutInflater(),
                mWriteLock, this, getAndroidProvider(), getConductor(), mDbScheduler, mMainHandler);
    }

    public void startDeleteDialog(String name, UUID uuid, String pastName) {
        // uuid must be non-null, because its toString() is passed to the dialog as the id.
        DeleteDialogActivity.startForResult(this, name, uuid.toString(), pastName);
    }

    public void startRenameDialog(UUID uuid, String hint, String name, String title, String description) {
        // The current name is passed last to RenameDialogActivity, after title and description,
        // unlike this method's own parameter order.
        RenameDialogActivity.startForResult(this, uuid.toString(), hint, title, description, name);
    }
}
