/*
 * Gson model whose success is false unless the JSON sets it true.
 */
package com.welmetro.core.models.net;

/**
 * everything that has only "success" property
 */
public final class NetSuccessResponse {
  public final boolean success;

  public NetSuccessResponse() {
    success = false;
  }

  public NetSuccessResponse(boolean success) {
    this.success = success;
  }
}
