/*
 * Checks where launching leads: a signed-out start opens the intro, and a signed-in manager passes
 * through the preload to the areas screen, titled with the seeded name.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.intro.IntroActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void signedOutUserLandsOnIntro() {
        assertEquals(IntroActivity.class, launch().getClass());
    }

    @Test
    public void signedInUserGoesThroughThePreloadToTheAreas() {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        assertEquals("The Copper Still", areas.getSupportActionBar().getTitle());
    }
}
