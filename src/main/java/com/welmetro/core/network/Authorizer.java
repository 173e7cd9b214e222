package com.welmetro.core.network;

import com.google.common.base.Optional;
import com.welmetro.core.models.offline.OffSessionInfo;

import java.util.Map;

import rx.Observable;

/**
 * Keeps and restores backend authorization and reports the outcome through the enums below.
 */
public interface Authorizer {

    /**
     * Use locally saved user info to authorize future calls to backend.
     */
    Observable<LoadAuthorizationResponse> loadAuthorization();

    /**
     * Unlike loadAuthorization this gives a LoginResponse, so login failures such as bad
     * credentials can be told apart.
     */
    Observable<LoginResponse> reloadAuthorization();

    enum LoadAuthorizationResponse {
        authorized,
        not_authorized
    }

    enum LoginResponse {
        success,
        errorIncorrectUserNameOrPassword,
        errorNotFounUserVenue,
        errorNoInternet,
        invalidInput,
        errorUnknown
    }

    /**
     * Check if we have a stored authorization.
     */
    Optional<LoadAuthorizationResponse> isAuthorized();

    /**
     * Removes any saved authorization; call on logout.
     */
    void clearAuthorization();

    /**
     *
     * @return current session info, if any
     */
    Optional<OffSessionInfo> getCurUser();

    /**
     * Result comes asynchronously through the Observable.
     */
    Observable<LoginResponse>    authorize(String userName, String password);

    enum CreateAccountResponse {
        success,
        errorNoInternet,
        invalidInput,
        emailInUse,
        errorUnknown
    }

    /**
     * Blocks and gives the outcome directly, unlike authorize.
     */
    CreateAccountResponse createAccount(String firstName, String lastName, String cellPhone,
            String streetAddress, String city, String state, String zipCode, boolean emailOkay, String countryCode,
            String language, String email, String password);

    /**
     * Header names and values to add to backend requests.
     */
    Map<String, String> getAuthorization();
}
