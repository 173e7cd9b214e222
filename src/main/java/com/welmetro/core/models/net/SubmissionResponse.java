/*
 * Gson model of a submission reply, with account_inactive and error_message plus a nested
 * UserDetails holding email and names.
 */
package com.welmetro.core.models.net;

public class SubmissionResponse {

    public static class UserDetails {
        public final String email = null;
        public final String first_name = null;
        public final String last_name = null;
    }

    public final String created_at = null;

    public final boolean account_inactive;
    public final String error_message;
    public final String id = null;
    public final String resource_uri = null;
    public final String update_at = null;
    public final UserDetails user_details = null;

    /**
     * account_inactive starts false and error_message null until Gson fills them.
     */
    public SubmissionResponse() {
        account_inactive = false;
        error_message = null;
    }

}
