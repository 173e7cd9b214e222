/*
 * Shared string constants for login with the backend: error codes in server responses, HTTP header
 * names for CSRF token, referrer and cookies, the login form field names, and the session and CSRF
 * cookie names.
 */
package com.welmetro.core.network;

public class AuthConstants {

    public static final String ERROR_NO_ESTABLISHMENT_RESPONSE = "no_establishment";
    public static final String ERROR_USERNAME_PASSWORD_RESPONSE = "incorrect_login";

    public static final String HEADER_X_CSRF_TOKEN = "X-CSRFToken";
    public static final String CSRF_TOKEN = "csrftoken";
    public static final String HEADER_REFERRER = "Referer";
    public static final String HEADER_COOKIE = "Cookie";

    /**
     * The user name is sent under the field name "email".
     */
    public static final String USER_NAME = "email";
    public static final String PASSWORD = "password";

    public static final String SESSION_ID = "sessionid";
    public static final String SET_COOKIE = "Set-Cookie";
}
