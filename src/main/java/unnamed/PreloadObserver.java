package unnamed;

import com.android.partender.R;
import com.android.partender.ui.intro.LoadActivity;

import rx.Observer;

/**
 * Shows the preload's progress on the launcher screen and goes on to the areas once it ends. A
 * failed preload still goes on when the venue was loaded before (its data is local); otherwise the
 * screen says the refresh failed.
 */
public class PreloadObserver implements Observer<String> {
    public final LoadActivity activity;

    public PreloadObserver(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String message) {
        activity.loadingTextView.setText(message);
    }

    @Override
    public void onCompleted() {
        LoadActivity.initUserSession(activity);
    }

    @Override
    public void onError(Throwable e) {
        if (activity.mKeyValueStorage.getString("LOCAL_ESTABLISHMENT_ID") != null) {
            LoadActivity.initUserSession(activity);
        } else {
            activity.loadingTextView.setText(R.string.refresh_error);
        }
    }
}
