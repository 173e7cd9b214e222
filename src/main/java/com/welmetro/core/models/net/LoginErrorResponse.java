/*
 * Gson model of a failed login: success defaults to false, beside failure_reason.
 */
package com.welmetro.core.models.net;

public class LoginErrorResponse {
  public final String failure_reason = null;
  public final boolean success;

  public LoginErrorResponse() {
    success = false;
  }
}
