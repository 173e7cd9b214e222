/*
 * Performs an email and password login as an RxJava OnSubscribe: subscribing runs the whole HTTP
 * exchange synchronously on the subscribing thread while holding the owner AuthorizerImpl's
 * monitor. On a 2xx reply it takes the csrftoken and sessionid cookies from the Set-Cookie
 * headers, stores them on the owner, then loads session info. On 401 or 403 it reads a JSON error
 * body to tell a wrong password from a missing venue. Each return path reports one LoginResponse
 * followed by onCompleted.
 */
package com.welmetro.netimpl;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.gson.JsonSyntaxException;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.LoginErrorResponse;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.network.Authorizer;
import com.welmetro.help.TextUtils;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.Reader;
import java.net.ConnectException;
import java.util.ArrayList;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class AuthorizerLogin implements Observable.OnSubscribe<Authorizer.LoginResponse> {
    /**
     * Shared AuthorizerImpl whose tokens, authorized flag and curUser this login writes, and whose
     * monitor call locks.
     */
    public final AuthorizerImpl owner;
    public final String email;
    public final String password;

    public AuthorizerLogin(AuthorizerImpl owner, String email, String password) {
        this.owner = owner;
        this.email = email;
        this.password = password;
    }

    public final void performLogin(Subscriber<? super Authorizer.LoginResponse> sub) {
        Log log = owner.log;
        // Empty credentials, as judged by TextUtils.isEmpty, are rejected before any network call
        // and without clearing the owner's existing authorization.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            sub.onNext(Authorizer.LoginResponse.invalidInput);
            sub.onCompleted();
            return;
        }

        JSONObject params = new JSONObject();
        params.put("email", email);
        params.put("password", password);
        String paramsString = params.toString();
        RequestBody body = RequestBody.create(AuthorizerImpl.JSON, paramsString);
        // FORCE_NETWORK makes OkHttp bypass its cache, so a stored reply never stands in for a
        // fresh login.
        Request loginRequest = new Request.Builder().post(body).url(owner.loginUrl).cacheControl(CacheControl.FORCE_NETWORK).build();

        try {
            Response resp = owner.httpClient.newCall(loginRequest).execute();
            if (resp.isSuccessful()) {
                // Only the headers are needed, so they are copied out and the body is closed
                // before any parsing.
                ArrayList<String> valuesList = new ArrayList<>(resp.headers("Set-Cookie"));
                resp.body().close();
                String csrftoken = null;
                String sessionId = null;
                for (String cookie : valuesList) {
                    // Each cookie is recognised by its piece count plus a name check; for example
                    // "csrftoken=a1; expires=X; Max-Age=Y; Path=/" splits into four pieces and
                    // keeps "csrftoken=a1", the whole name=value pair. Any header of another shape
                    // ends the login at once with errorUnknown, without clearing authorization.
                    String[] parts = cookie.split(";");

                    if (parts.length == 4 && cookie.contains("csrftoken")) {
                        csrftoken = parts[0];
                    } else if (parts.length == 5 && cookie.contains("sessionid")) {
                        sessionId = parts[0];
                    } else {
                        sub.onNext(Authorizer.LoginResponse.errorUnknown);
                        sub.onCompleted();
                        return;
                    }
                }

                // missing tokens fall through to the generic failure below
                if (!TextUtils.isEmpty(csrftoken) && !TextUtils.isEmpty(sessionId)) {
                    // Tokens are persisted, set on the owner and authorized is set true before
                    // fetchSessionInfo runs; an absent result is then answered with
                    // clearAuthorization and errorUnknown.
                    owner.saveTokens(csrftoken, sessionId);
                    owner.setTokens(csrftoken, sessionId);
                    owner.authorized = true;

                    Optional<OffSessionInfo> sessionInfo = owner.fetchSessionInfo(password);
                    if (sessionInfo.isPresent()) {
                        owner.authorizationLoaded = true;
                        owner.curUser = sessionInfo.get();
                        sub.onNext(Authorizer.LoginResponse.success);
                        sub.onCompleted();
                        return;
                    } else {
                        owner.clearAuthorization();
                        sub.onNext(Authorizer.LoginResponse.errorUnknown);
                        sub.onCompleted();
                        return;
                    }
                }

            } else {
                String.format("Failure to login code %s", resp.code());

                // Objects.equal tolerates a null failure_reason; an unknown reason, a null parse
                // or a JsonSyntaxException all fall through to the generic errorUnknown at the
                // end.
                if ((resp.code() == 401 || resp.code() == 403) &&
                        resp.body() != null) {
                    Reader characterStream = resp.body().charStream();
                    if (characterStream != null) {
                        try {
                            LoginErrorResponse loginErrorResponse =
                                    owner.gson.fromJson(characterStream, LoginErrorResponse.class);
                            resp.body().close();

                            if (loginErrorResponse != null && !loginErrorResponse.success &&
                                    Objects.equal(loginErrorResponse.failure_reason, "incorrect_login")) {
                                owner.clearAuthorization();
                                sub.onNext(Authorizer.LoginResponse.errorIncorrectUserNameOrPassword);
                                sub.onCompleted();
                                return;
                            } else if (loginErrorResponse != null && !loginErrorResponse.success &&
                                    Objects.equal(loginErrorResponse.failure_reason, "no_establishment")) {
                                owner.clearAuthorization();
                                sub.onNext(Authorizer.LoginResponse.errorNotFounUserVenue);
                                sub.onCompleted();
                                return;
                            }
                        } catch (JsonSyntaxException e) {
                            // unreadable error body: handled as a generic failure below
                        }
                    }
                }
                if (resp.body() != null) {
                    resp.body().close();
                }
            }
        } catch (IOException e) {
            owner.clearAuthorization();
            // A ConnectException maps to errorNoInternet; any other I/O failure, such as a read
            // timeout, maps to errorUnknown.
            if (e instanceof ConnectException) {
                sub.onNext(Authorizer.LoginResponse.errorNoInternet);
            } else {
                sub.onNext(Authorizer.LoginResponse.errorUnknown);
            }
            sub.onCompleted();
            return;
        }

        // Reached when a 2xx reply lacks either cookie, or a failed reply was not recognised
        // above.
        owner.clearAuthorization();
        sub.onNext(Authorizer.LoginResponse.errorUnknown);
        sub.onCompleted();
    }

    @Override
    public void call(Subscriber<? super Authorizer.LoginResponse> sub) {
        // Locking on owner serialises this login with any other code synchronized on the same
        // AuthorizerImpl, so two logins cannot interleave their token writes.
        synchronized (owner) {
            performLogin(sub);
        }
    }
}
