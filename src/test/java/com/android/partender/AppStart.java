package com.android.partender;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start command: the stub server, then the app from its launcher intent under
 * Robolectric, signed in first when -Dstart.user and -Dstart.password are given. It prints the
 * screen it lands on and the texts that screen shows. Not part of the test run (see the pom).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        String user = System.getProperty("start.user");
        if (user != null && !user.isEmpty()) {
            signIn(user, System.getProperty("start.password"));
        }
        Activity screen = launch();
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
