package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.bar.SectionsOfArea;
import com.android.partender.ui.bar.WelmetroListActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server once on the port of the app's base_url setting, and helps tests wait for
 * the app's background work while its main looper runs. All tests draw with native graphics, so
 * they share one sandbox (and one stub server); RunReportTest draws its screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // Library statics outlive a test in Robolectric's sandbox: FileProvider's cached roots
        // name the last test's folders, and a test that ended mid-click leaves ButterKnife's
        // click debouncer off.
        resetStatic(FileProvider.class, "sCache", new HashMap<>());
        resetStatic(DebouncingOnClickListener.class, "enabled", true);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        if (stub == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
            stub = new StubServer(port);
        }
    }

    static void resetStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, for at most 40 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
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

    /** The names the list shows, top to bottom. */
    public static List<String> rows(WelmetroListActivity<?, ?, ?> list, int nameId) {
        return rows(list.mRecyclerView, nameId);
    }

    public static List<String> rows(RecyclerView recycler, int nameId) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(nameId);
            names.add(name == null ? null : name.getText().toString());
        }
        return names;
    }

    public static View row(WelmetroListActivity<?, ?, ?> list, int nameId, String name) {
        return row(list.mRecyclerView, nameId, name);
    }

    public static View row(RecyclerView recycler, int nameId, String name) {
        int index = rows(recycler, nameId).indexOf(name);
        assertTrue(name + " is listed", index >= 0);
        return recycler.getChildAt(index);
    }

    public static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int typeId(String name, int capacity) {
        for (JsonObject t : stub.venueRecords("type", -1)) {
            if (t.get("name").getAsString().equals(name) && t.get("capacity_mL").getAsInt() == capacity) {
                return t.get("id").getAsInt();
            }
        }
        throw new AssertionError("no seeded type " + name);
    }

    /**
     * A venue area holding one section with a bottle of each given type, made on the server as
     * another device would; returns the area's name, the section's uri and the bottles' uris.
     */
    public static String[] serverSection(String area, String section, String... typeUris) throws IOException {
        int venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
        JsonObject bar = new JsonObject();
        bar.addProperty("name", area);
        bar.addProperty("establishment", StubServer.uri("establishment", venue));
        String barUri = serverCall("POST", "/api/v1/bar/?limit=0", bar).get("resource_uri").getAsString();
        JsonObject sec = new JsonObject();
        sec.addProperty("name", section);
        sec.addProperty("bar", barUri);
        String[] out = new String[typeUris.length + 1];
        out[0] = serverCall("POST", "/api/v1/section/?limit=0", sec).get("resource_uri").getAsString();
        for (int i = 0; i < typeUris.length; i++) {
            JsonObject bottle = new JsonObject();
            bottle.addProperty("section", out[0]);
            bottle.addProperty("type", typeUris[i]);
            bottle.addProperty("order", i);
            out[i + 1] = serverCall("POST", "/api/v1/currentbottle/?limit=0", bottle).get("resource_uri").getAsString();
        }
        return out;
    }

    /** From the app's start, signed in: the areas, then the area's sections, then the section's products. */
    public static ProductInstOfSection openProducts(String area, String section) {
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        waitFor("the area", () -> rows(areas, R.id.section_name).contains(area));
        row(areas, R.id.section_name, area).performClick();
        SectionsOfArea sections = next(areas, SectionsOfArea.class);
        waitFor("the section", () -> rows(sections, R.id.section_name).contains(section));
        row(sections, R.id.section_name, section).performClick();
        return next(sections, ProductInstOfSection.class);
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
