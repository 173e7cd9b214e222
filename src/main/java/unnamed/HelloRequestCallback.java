package unnamed;

import com.android.partender.ui.intro.LoginRecoveryActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Answer to the recovery screen's hello request: the server is reachable, so the stored session is
 * checked; unreachable, the screen closes and the emergency stays for a later try.
 */
public class HelloRequestCallback implements Callback {
    public final LoginRecoveryActivity activity;

    public HelloRequestCallback(LoginRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.finish();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        response.body().close();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.checkCurrentAuthFails();
            }
        });
    }
}
