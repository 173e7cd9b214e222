/*
 * Adapts the injected Handler to MainThreadHandler: submitToMainThread queues each Runnable with
 * post, which returns without waiting, and the Runnable runs later on that handler's looper.
 */
package unnamed;

import android.os.Handler;

import com.android.partender.core.dagger.modules.AndroidBaseModule;
import com.android.partender.utils.MainThreadHandler;

/**
 * Posts work to the main looper's handler that AndroidBaseModule builds.
 */
public class MainThreadHandlerImpl implements MainThreadHandler {
    public final AndroidBaseModule module;
    public final Handler handler;

    public MainThreadHandlerImpl(AndroidBaseModule module, Handler handler) {
        this.module = module;
        this.handler = handler;
    }

    @Override
    public void submitToMainThread(Runnable onMainThread) {
        // post's boolean result is dropped, so a Runnable the handler refuses to queue goes
        // unreported.
        handler.post(onMainThread);
    }
}
