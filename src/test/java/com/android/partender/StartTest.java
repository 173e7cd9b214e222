package com.android.partender;

import android.content.Intent;

import com.android.partender.ui.intro.IntroActivity;
import com.android.partender.ui.intro.LoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void signedOutUserLandsOnIntro() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.android.partender");
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        waitFor("routing", () -> shadowOf(load).peekNextStartedActivity() != null || load.isFinishing());
        assertNotNull(next(load, IntroActivity.class));
    }
}
