package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.os.Looper;

import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.intro.LoadActivity;
import com.welmetro.core.network.Authorizer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.welmetro.netimpl.AuthorizerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server once on the port of the app's base_url setting, and helps tests wait for
 * the app's background work while its main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static StubServer stub;
    /** Exceptions that escaped the app's background threads; a test fails on any. */
    public static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @After
    public void noCrashes() {
        for (Throwable e : crashes) {
            throw new AssertionError("background thread crashed", e);
        }
    }

    @Before
    public void startStub() throws Exception {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        if (stub == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
            stub = new StubServer(port);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Feeds a finished dialog's result back to the screen that asked for it. */
    public static void returnResult(Activity from, Activity dialog) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** The dialog the screen asked for a result from, created and resumed. */
    public static <A extends Activity> A dialog(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Calls the stub server as the signed-in app would, with its session headers. */
    public static JsonObject serverCall(String method, String path, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.base_url) + path)
                .method(method, body == null ? null : RequestBody.create(AuthorizerImpl.JSON, body.toString()));
        AuthorizerImpl.addAuthorization(PartenderApplication.sComponent.getAuthorizer().getAuthorization(), request);
        Response response = new OkHttpClient().newCall(request.build()).execute();
        assertTrue(path + " answered " + response.code(), response.isSuccessful());
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    /** Signs the seeded user (or another) in through the app's own authorizer. */
    public static void signIn(String email, String password) {
        Authorizer.LoginResponse response = PartenderApplication.sComponent.getAuthorizer()
                .authorize(email, password).toBlocking().first();
        assertEquals(Authorizer.LoginResponse.success, response);
    }

    /** Starts the app from its launcher intent and follows the screens it opens until one stays. */
    public static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.android.partender");
        Activity current = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        while (true) {
            final Activity activity = current;
            waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null
                    || !(activity instanceof LoadActivity || activity instanceof EstabLoaderActivity));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                return activity;
            }
            current = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity the last one started, created and resumed. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start", intent != null
                && intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }
}
