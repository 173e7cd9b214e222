/*
 * Manages the client's login state with the server: it logs in, creates accounts, restores a saved
 * session and builds the headers that other requests use. State shared across threads sits in
 * volatile fields (the header map, the authorized and authorizationLoaded flags, and the current
 * user), and most changes happen inside synchronized methods. Tokens are stored through saveTokens
 * and turned into headers through setTokens; only then can fetchSessionInfo fetch and persist the
 * user's session info. authorize and reloadAuthorization each keep at most one replayed login
 * observable pending, so overlapping calls share one attempt. isAuthorized gives an answer only
 * after loadAuthorization or clearAuthorization has run.
 */
package com.welmetro.netimpl;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.NetSessionInfo;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.help.TextUtils;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.observables.ConnectableObservable;

/**
 * The authorizer is responsible for logging in, validating credentials and creating accounts
 */
@Singleton
public class AuthorizerImpl implements Authorizer {

    /**
     * Keys for the stored csrf and session cookie parts; loadAuthorization reads them back and
     * clearAuthorization removes them.
     */
    public static final String STORAGE_KEY_CSRF    = "csrf_key";
    public static final String STORAGE_KEY_SESSION = "session_key";
    /**
     * Content type of the JSON body that createAccount sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Inject public Log                           log;
    @Inject public Gson                          gson;
    @Inject public ParIdCrossRef                 parIdCrossRef;
    @Inject public OkHttpClient                  httpClient;
    @Inject public SimpleKeyValueStorage         keyValueStorage;
    /**
     * Sent as the Referer header by setTokens.
     */
    @Inject @Named("referrer")            public String referrer;
    @Inject @Named("login_url")           public String loginUrl;
    /**
     * GET target of fetchSessionInfo.
     */
    @Inject @Named("SESSION_INFO_URL")    public String sessionInfoUrl;
    @Inject @Named("create_account_url")  public String createAccountUrl;
    /**
     * Login observables are subscribed on this scheduler, and their internal reset observers also
     * run on it.
     */
    @Inject @Named("GEN_SCHEDULER")       public Scheduler genScheduler;
    @Inject @Named("NET_EXECUTOR")        public ExecutorService netExecutor;

    /**
     * Always replaced as a whole by an immutable map and never changed in place, so a reader sees
     * one complete set. It is empty until setTokens runs and again after clearAuthorization.
     */
    public volatile Map<String, String> authorizationHeaders = ImmutableMap.of();
    public volatile boolean authorized = false;
    /**
     * False until loadAuthorization or clearAuthorization has run. While it is false, isAuthorized
     * returns absent and loadAuthorization reads storage.
     */
    public volatile boolean authorizationLoaded = false;
    /**
     * Set from fetched session info in createAccount or from stored JSON in loadAuthorization;
     * reloadAuthorization takes its email and password from it.
     */
    public volatile OffSessionInfo curUser = null;

    /**
     * Non-null only while a login started by authorize (or, for reloadObservable, by
     * reloadAuthorization) is pending; guarded by this object's lock.
     */
    public ConnectableObservable<LoginResponse> loginObservable = null;
    public ConnectableObservable<LoginResponse> reloadObservable = null;

    @Inject
    public AuthorizerImpl() {
    }

    /**
     * Copies every header from the map and then adds a fixed User-Agent, so each request built
     * through this method carries it.
     */
    public static void addAuthorization(Map<String, String> headers, Request.Builder builder) {
        for (String key: headers.keySet())
            builder.addHeader(key, headers.get(key));

        builder.addHeader("User-Agent","InventoryApp/17 (Linux; Android 5.1; Nexus 6)");
    }

    /**
     * Needs authorized to be true and the headers in place. Sends a GET that bypasses the HTTP
     * cache. On a successful response with a body, it parses NetSessionInfo, wraps it with the
     * password and stores its JSON under the literal key STORAGE_KEY_SESSION_INFO, which
     * loadAuthorization reads. A failure status, missing body, IOException or malformed JSON gives
     * absent.
     */
    public synchronized Optional<OffSessionInfo> fetchSessionInfo(String password) {
        Assert.assertTrue(authorized);
        if (!authorized) {
            return Optional.absent();
        }

        Request.Builder builder = new Request.Builder().get().url(sessionInfoUrl).cacheControl(CacheControl.FORCE_NETWORK);
        addAuthorization(authorizationHeaders, builder);

        Request request = builder.build();
        ResponseBody body = null;
        try {
            Response response = httpClient.newCall(request).execute();
            body = response.body();

            if (response.isSuccessful() && body != null) {
                String resp = body.string();

                NetSessionInfo nsi = gson.fromJson(resp, NetSessionInfo.class);
                // The password is kept in the session info because reloadAuthorization logs in
                // again with curUser.password.
                OffSessionInfo info = new OffSessionInfo(nsi, password);
                // write out the session info to allow us to come up if offline
                keyValueStorage.putString("STORAGE_KEY_SESSION_INFO", gson.toJson(info, OffSessionInfo.class));
                return Optional.of(info);
            } else {
                return Optional.absent();
            }
        } catch (IOException e) {
            return Optional.absent();
        } catch (JsonSyntaxException e) {
            return Optional.absent();
        } finally {
            // The body is closed on every path, parse failures included; an error while closing is
            // ignored.
            if (body != null) {
                try {
                    body.close();
                } catch (IOException e) {
                    // ignore this
                }
            }
        }
    }

    /**
     * Tries to log into the server
     */
    @Override
    public Observable<LoginResponse> authorize(final String email, final String password) {
        synchronized (this) {
            // Starts an attempt only when none is pending; otherwise the caller gets the pending
            // one. Example: two calls made before the server answers both receive the same
            // observable, and one login runs.
            if (loginObservable == null) {
                String.format("attempting authorize %s %s", email, password);
                loginObservable =
                    Observable.create(new AuthorizerLogin(this, email, password))
                              .subscribeOn(genScheduler).replay();
                // replay caches what the login emits, so a subscriber that arrives after the
                // result still gets it. connect starts the login at once, whether or not the
                // caller subscribes.
                loginObservable.connect();

                // This internal subscriber clears loginObservable under the same lock after a
                // result or an error, so the next authorize call starts a fresh attempt.
                loginObservable.observeOn(genScheduler).subscribe(
                    new Observer<LoginResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            String.format("authorize attempt failed %s %s", email, password);
                            synchronized (AuthorizerImpl.this) {
                                loginObservable = null;
                            }
                        }

                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            String.format("authorize attempt succeeded %s %s", email, password);
                            synchronized (AuthorizerImpl.this) {
                                loginObservable = null;
                            }
                        }
                    }
                );
            }
            return loginObservable;
        }
    }

    /**
     * Writes out the csrf and sessionId to persistent storage
     */
    public synchronized void saveTokens(final String csrfToken, final String sessionId) {
        String.format("Saving tokens csrfToken %s sessionId %s", csrfToken, sessionId);
        // Persists the raw cookie parts so that loadAuthorization can restore the session;
        // setTokens must still be called to build the headers.
        keyValueStorage.putString(STORAGE_KEY_CSRF, csrfToken);
        keyValueStorage.putString(STORAGE_KEY_SESSION, sessionId);
    }

    /**
     * Called to set the csrf and sessionId tokens
     */
    public synchronized void setTokens(final String csrfToken, final String sessionId) {
        // csrfToken must contain "=" or split("=")[1] throws. Example: "csrftoken=abc" and
        // "sessionid=xyz" give X-CSRFToken "abc" and Cookie "csrftoken=abc; sessionid=xyz".
        String.format("Setting tokens csrfToken %s sessionId %s", csrfToken, sessionId);
        // we don't actually save, just set auth headers
        String cookies = csrfToken + "; " + sessionId;
        // for setting the authorization headers we need to pull the last part of the token
        authorizationHeaders = ImmutableMap.of("X-CSRFToken", csrfToken.split("=")[1],
                                               "Referer", referrer,
                                               "Cookie", cookies);
    }

    @Override
    public synchronized void clearAuthorization() {
        // Removes the stored session info and both tokens, then resets the in-memory state to
        // logged out.
        keyValueStorage.remove("STORAGE_KEY_SESSION_INFO");
        keyValueStorage.remove(STORAGE_KEY_SESSION);
        keyValueStorage.remove(STORAGE_KEY_CSRF);
        curUser = null;
        authorized = false;
        // Marking the state loaded makes isAuthorized report not_authorized instead of absent, and
        // stops loadAuthorization from reading storage again.
        authorizationLoaded = true;
        authorizationHeaders = ImmutableMap.of();
    }

    /**
     * Creates a new account on the server
     */
    @Override
    public CreateAccountResponse createAccount(String firstName, String lastName, String password, String role,
                                               String email, String inventoryEffort, String how, boolean demoRequested,
                                               String phone, String establishmentPhone, String establishmentName,
                                               String inventoryFrequency) {

        // Every text field must be non-empty, or the call returns invalidInput before any network
        // work; demoRequested is not checked.
        if (TextUtils.isEmpty(firstName)  || TextUtils.isEmpty(lastName) ||
            TextUtils.isEmpty(password)   || TextUtils.isEmpty(role) ||
            TextUtils.isEmpty(email)      || TextUtils.isEmpty(inventoryEffort) ||
            TextUtils.isEmpty(how)        || TextUtils.isEmpty(phone) ||
            TextUtils.isEmpty(establishmentPhone)   ||
            TextUtils.isEmpty(establishmentName)    ||
            TextUtils.isEmpty(inventoryFrequency)) {

            return CreateAccountResponse.invalidInput;
        }

        final JSONObject obj = new JSONObject();
        try {
            obj.put("first_name", firstName);
            obj.put("last_name", lastName);
            obj.put("role", role);
            obj.put("email", email);
            // The email also serves as the username.
            obj.put("username", email);
            obj.put("inventory_effort", inventoryEffort);
            obj.put("how", how);
            // The time zone is the device's default zone ID.
            obj.put("timezone", TimeZone.getDefault().getID());
            obj.put("phone", phone);
            obj.put("establishment_phone", establishmentPhone);
            obj.put("establishment_name", establishmentName);
            obj.put("inventory_frequency", inventoryFrequency);
            obj.put("demo_requested", demoRequested);
            // The same password is sent under both password1 and password2.
            obj.put("password1", password);
            obj.put("password2", password);
        } catch (JSONException e) {
            return CreateAccountResponse.errorUnknown;
        }

        // delete all authorization in case we already have some
        clearAuthorization();

        String json = obj.toString();
        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .post(body)
                .url(createAccountUrl)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        ResponseBody responseBody = null;
        try {
            String sessionId = null, csrfToken = null;
            // Both tokens stay null unless matching cookies are found.
            Response response = httpClient.newCall(request).execute();
            responseBody = response.body();

            if (response.isSuccessful()) {
                // Each Set-Cookie header is split on ';', and its first part, the name=value pair,
                // is kept. Any cookie with neither shape makes the whole call return errorUnknown,
                // even after a match.
                List<String> cookies = new ArrayList<>(response.headers("Set-Cookie"));
                for (String cookie: cookies) {
                    String[] tokens = cookie.split(";");

                    // the csrf cookie has four ';'-separated parts
                    if (tokens.length == 4 && cookie.contains("csrftoken")) {
                        csrfToken = tokens[0];

                    // the session cookie has five ';'-separated parts
                    } else if (tokens.length == 5 && cookie.contains("sessionid")) {
                        sessionId = tokens[0];
                    } else {
                        return CreateAccountResponse.errorUnknown;
                    }
                }

                // Both tokens are required. The order matters: tokens are stored, headers built
                // and authorized set before fetchSessionInfo, which needs authorized and sends the
                // headers.
                if (!TextUtils.isEmpty(csrfToken) && !TextUtils.isEmpty(sessionId)) {
                    saveTokens(csrfToken, sessionId);
                    setTokens(csrfToken, sessionId);
                    authorized = true;
                    Optional<OffSessionInfo> info = fetchSessionInfo(password);
                    if (info.isPresent()) {
                        curUser = info.get();
                        return CreateAccountResponse.success;
                    } else {
                        // we couldn't fetch the session info right now, clear authorization
                        // and retry later

                        clearAuthorization();
                        return CreateAccountResponse.errorUnknown;
                    }
                } else {
                    return CreateAccountResponse.errorUnknown;
                }
            } else {
                String.format("Error logging in code %s", response.code());
                // A 400 response with a body is read as the email being in use; other failures
                // fall through to errorUnknown.
                if (response.code() == 400 && response.body() != null) {
                    // email in use
                    return CreateAccountResponse.emailInUse;
                }
            }
        } catch (IOException e) {
            // no op will return error unknown
        } finally {
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (IOException e) {
                    // ignore this
                }
            }
        }

        // Reached on IOException and on failure codes other than a 400 with a body.
        return CreateAccountResponse.errorUnknown;
    }

    @Override
    public synchronized Map<String, String> getAuthorization() {
        // Returns the current immutable map, which is empty when not authorized.
        return authorizationHeaders;
    }

    @Override
    public synchronized Optional<OffSessionInfo> getCurUser() {
        return Optional.fromNullable(curUser);
    }

    @Override
    public synchronized Optional<LoadAuthorizationResponse> isAuthorized() {
        // Absent means the saved authorization has not been loaded yet; it does not mean the user
        // is logged out.
        if (!authorizationLoaded)
            return Optional.absent();

        return Optional.of(authorized ? LoadAuthorizationResponse.authorized : LoadAuthorizationResponse.not_authorized);
    }

    /**
     * Loads any saved authorization
     */
    @Override
    public Observable<LoadAuthorizationResponse> loadAuthorization() {
        // Once loaded, the answer comes straight from memory. Otherwise the work is deferred:
        // storage is read only when someone subscribes, on that subscriber's thread, and each
        // subscription made before loading completes reads it again.
        if (authorizationLoaded) {
            return Observable.just(authorized ? LoadAuthorizationResponse.authorized : LoadAuthorizationResponse.not_authorized);
        }

        return Observable.create(new Observable.OnSubscribe<LoadAuthorizationResponse>() {
            @Override
            public void call(Subscriber<? super LoadAuthorizationResponse> subscriber) {
                String csrfToken = keyValueStorage.getString(STORAGE_KEY_CSRF);
                String sessionId = keyValueStorage.getString(STORAGE_KEY_SESSION);
                String sessionInfoJson = null;
                try {
                    sessionInfoJson = keyValueStorage.getString("STORAGE_KEY_SESSION_INFO");
                    // Missing or unreadable session JSON leaves curUser null, because any
                    // exception is caught.
                    curUser = gson.fromJson(sessionInfoJson, OffSessionInfo.class);
                } catch (Exception e) {
                    curUser = null;
                }

                // All three stored parts are needed. If any is missing, the headers are not
                // rebuilt and authorized keeps its previous value, which is false on a new
                // instance.
                if (!TextUtils.isEmpty(csrfToken) &&
                    !TextUtils.isEmpty(sessionId) &&
                    AuthorizerImpl.this.curUser != null) {

                    String.format("AUTHORIZED csrf %s sessionId %s sessionInfo %s", csrfToken, sessionId, sessionInfoJson);
                    setTokens(csrfToken, sessionId);

                    authorized = true;
                }

                // Marked loaded whatever the outcome, so later calls answer from memory.
                authorizationLoaded = true;
                subscriber.onNext(authorized ? LoadAuthorizationResponse.authorized : LoadAuthorizationResponse.not_authorized );
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<LoginResponse> reloadAuthorization() {
        // Shares attempts the same way as authorize, but takes the credentials from curUser.
        // curUser must be set, or this throws before any login starts.
        synchronized (this) {
            if (reloadObservable == null) {
                String.format("Attempting reload authorization %s", AuthorizerImpl.this.curUser.toString());
                reloadObservable =
                    Observable.create(
                        new AuthorizerLogin( this,
                                             AuthorizerImpl.this.curUser.email,
                                             AuthorizerImpl.this.curUser.password))
                              .subscribeOn(genScheduler)
                              .replay();
                reloadObservable.connect();
                reloadObservable.observeOn(genScheduler).subscribe(
                    new Observer<LoginResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            synchronized (AuthorizerImpl.this) {
                                reloadObservable = null;
                            }
                        }

                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            String.format("reloadAuthorization completed %s", loginResponse);
                            synchronized (AuthorizerImpl.this) {
                                reloadObservable = null;
                            }
                        }
                    }
                );
            }
            return reloadObservable;
        }
    }

}
