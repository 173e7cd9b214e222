/*
 * Drives the account screens end to end under Robolectric against the stub server, through the
 * AppTestBase helpers that click, type and then pump the main looper. Most tests start from
 * launch(), which lands on the intro screen when nobody is signed in and on the areas screen after
 * signIn. After a log in or a finished sign-up, loadVenue follows the loader screen to the areas
 * and checks the venue name in the title. Other tests check field errors, toasts and the
 * authorizer's stored user or authorization state after refusals, password resets, a flagged
 * broken session, a session the server ended and a drawer log out.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.EstabLoaderActivity;
import com.android.partender.ui.intro.ForgotPasswordActivity;
import com.android.partender.ui.intro.IntroActivity;
import com.android.partender.ui.intro.LoadActivity;
import com.android.partender.ui.intro.LoginActivity;
import com.android.partender.ui.intro.LoginRecoveryActivity;
import com.android.partender.ui.logout.LogoutActivity;
import com.android.partender.ui.onboarding.OnboardingActivity;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.netimpl.AuthorizerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Intro, log in, venue loading, forgot password, sign up, session recovery and log out. */
public class AccountTest extends AppTestBase {

    /** Follows the loader the app starts after a log in or sign up, to the areas. */
    static AreasOfEstablishment loadVenue(Activity from) {
        // The log in or sign-up finishes on background threads, so nothing may have started yet;
        // next() then asserts that the first screen started is the loader.
        waitFor("the venue loader", () -> shadowOf(from).peekNextStartedActivity() != null);
        EstabLoaderActivity loader = next(from, EstabLoaderActivity.class);
        // The loader opens the areas only after its own background loading ends, so the wait is
        // needed a second time.
        waitFor("the areas", () -> shadowOf(loader).peekNextStartedActivity() != null);
        return next(loader, AreasOfEstablishment.class);
    }

    static LoginActivity openLogin() {
        // With nobody signed in, launch is expected to stop on the intro screen; any other screen
        // fails this cast.
        IntroActivity intro = (IntroActivity) launch();
        click(intro, R.id.intro_login_button);
        return next(intro, LoginActivity.class);
    }

    @Test
    public void logInFromTheIntroLoadsTheVenue() {
        LoginActivity login = openLogin();
        type(login, R.id.email, "manager@bar.example");
        type(login, R.id.password, "pourdecisions");
        click(login, R.id.email_sign_in_button);
        AreasOfEstablishment areas = loadVenue(login);
        // The stub server seeds this name as the seeded user's venue, so a wrong title means the
        // wrong venue was loaded.
        assertEquals("The Copper Still", areas.getSupportActionBar().getTitle());
    }

    @Test
    public void logInRefusesAWrongPasswordAndAnEmptyOne() {
        LoginActivity login = openLogin();
        type(login, R.id.email, "manager@bar.example");
        // With the password left empty, the screen sets a field error instead of calling the
        // server, so the error can be read right after the click without waiting.
        click(login, R.id.email_sign_in_button);
        assertEquals(text(R.string.non_empty_error), ((EditText) login.findViewById(R.id.password)).getError().toString());

        type(login, R.id.password, "wrong-password");
        click(login, R.id.email_sign_in_button);
        // A wrong password is only refused once the server answers, which comes back as a toast.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.password_email_error), ShadowToast.getTextOfLatestToast());
        // No user may be stored after the refusal.
        assertFalse(PartenderApplication.sComponent.getAuthorizer().getCurUser().isPresent());
    }

    @Test
    public void forgotPasswordSendsTheResetRequest() {
        LoginActivity login = openLogin();
        click(login, R.id.forgotpassword_button);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.email, "not an email");
        click(forgot, R.id.send_link_button);
        // A malformed address is rejected locally with a field error, before any request is sent.
        assertEquals(text(R.string.email_error), ((EditText) forgot.findViewById(R.id.email)).getError().toString());

        type(forgot, R.id.email, "manager@bar.example");
        click(forgot, R.id.send_link_button);
        // The screen finishes only after the server answers the reset request, and the toast is
        // checked only after that.
        waitFor("the reset answer", forgot::isFinishing);
        assertEquals(text(R.string.reset_link_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpOverThreePagesCreatesTheAccountAndItsVenue() {
        IntroActivity intro = (IntroActivity) launch();
        click(intro, R.id.intro_signup_button);
        OnboardingActivity onboarding = next(intro, OnboardingActivity.class);
        type(onboarding, R.id.firstname_edittext, "Sam");
        type(onboarding, R.id.lastname_edittext, "Okafor");
        type(onboarding, R.id.email_edittext, "manager@bar.example");
        type(onboarding, R.id.password_edittext, "longenough");
        // The online client is kept so it can be put back once the offline case has been checked.
        OkHttpClient online = onboarding.httpClient;
        onboarding.httpClient = new OkHttpClient();
        // The interceptor throws IOException on every call, so the email check fails the way it
        // would with no network.
        onboarding.httpClient.interceptors().add(chain -> { throw new IOException("offline"); });
        click(onboarding, R.id.nextToPage2);
        // Hiding the progress container marks the end of the failed check.
        waitFor("the email check offline", () -> onboarding.mProgressContainer.getVisibility() == View.GONE);
        assertEquals(text(R.string.limited_connectivity_timeout), ShadowToast.getTextOfLatestToast());
        onboarding.httpClient = online;
        click(onboarding, R.id.nextToPage2);
        // The seeded user's address is already taken on the stub server, so the check comes back
        // with an in-use field error.
        waitFor("the email check", () -> ((EditText) onboarding.findViewById(R.id.email_edittext)).getError() != null);
        assertEquals(text(R.string.error_email_in_use), ((EditText) onboarding.findViewById(R.id.email_edittext)).getError().toString());

        type(onboarding, R.id.email_edittext, "sam@newbar.example");
        click(onboarding, R.id.nextToPage2);
        // The second page opens only after a free address passes the server check, so the wait
        // ends when animator.currentPage reaches 2.
        waitFor("page 2", () -> onboarding.animator.currentPage == 2);
        type(onboarding, R.id.venuename_edittext, "The Tin Cup");
        type(onboarding, R.id.role_edittext, "Owner");
        type(onboarding, R.id.inventory_effort, "3");
        click(onboarding, R.id.nextToPage3);
        type(onboarding, R.id.referral_edittext, "A friend");
        type(onboarding, R.id.mobilephone_edittext, "555-123-4567");
        click(onboarding, R.id.finishedRegistration);

        // Finishing the registration creates the account and its venue, and then starts the same
        // loader as a log in.
        AreasOfEstablishment areas = loadVenue(onboarding);
        assertEquals("The Tin Cup", areas.getSupportActionBar().getTitle());
    }

    @Test
    public void aFlaggedBrokenSessionIsRecoveredOnTheAreasScreen() {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        EmergencyProcedures emergencies = areas.mEmergencyProcedures;
        // The flag is set after the first areas screen is up, so only the fresh instance created
        // next sees it.
        emergencies.setEmergencyFlag(EmergencyProcedures.EmergencyType.BrokenAuth);

        // Built directly rather than through launch, because this areas screen itself is expected
        // to start the recovery screen.
        AreasOfEstablishment again = Robolectric.buildActivity(AreasOfEstablishment.class).setup().get();
        LoginRecoveryActivity recovery = next(again, LoginRecoveryActivity.class);
        // The recovery screen is filled in with the signed-in user's stored email.
        assertEquals("manager@bar.example", ((EditText) recovery.findViewById(R.id.email)).getText().toString());
        waitFor("the session check", recovery::isFinishing);
        // Once the session check passes and the screen finishes, no emergency may remain flagged.
        assertFalse(emergencies.currentEmergencies().isPresent());
    }

    @Test
    public void aSessionTheServerEndedForcesALogOut() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        Authorizer authorizer = areas.mAuthorizer;
        // Logs the session out on the server with the app's own authorization headers and without
        // going through the app, so the app still holds the session locally.
        Request.Builder logout = new Request.Builder().url(PartenderApplication.sUrlProviderModule.provideLogout())
                .post(RequestBody.create(AuthorizerImpl.JSON, "{}"));
        AuthorizerImpl.addAuthorization(authorizer.getAuthorization(), logout);
        assertTrue(new OkHttpClient().newCall(logout.build()).execute().isSuccessful());

        // The refresh makes the app send an authorized request, and the server's answer for the
        // ended session is what forces the log out.
        areas.onRefresh();
        // The log out is started from the application context, not from the areas screen, so the
        // application's shadow is polled.
        waitFor("the forced log out", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), intent.getComponent().getClassName());
        LogoutActivity out = Robolectric.buildActivity(LogoutActivity.class, intent).setup().get();
        waitFor("the log out", out::isFinishing);
        assertFalse(authorizer.getCurUser().isPresent());
        // After the log out finishes, the app goes back to the start screen.
        assertEquals(LoadActivity.class, classOf(shadowOf(out).getNextStartedActivity()));
    }

    @Test
    public void theDrawerLogsOut() {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        click(areas, R.id.drawer_logout);
        LogoutActivity out = next(areas, LogoutActivity.class);
        waitFor("the log out", out::isFinishing);
        // The check passes when no authorization state is present at all, or when the state
        // present is anything other than authorized.
        assertFalse(areas.mAuthorizer.isAuthorized().isPresent()
                && areas.mAuthorizer.isAuthorized().get() == Authorizer.LoadAuthorizationResponse.authorized);
        // next asserts that the start screen was opened after the log out.
        assertNotNull(next(out, LoadActivity.class));
    }
}
