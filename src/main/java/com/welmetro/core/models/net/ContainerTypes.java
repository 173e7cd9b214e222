/*
 * Gson model of a container-type list; the JSON key objects maps to containers, and each entry
 * carries only string fields, its id included.
 */
package com.welmetro.core.models.net;

import com.google.gson.annotations.SerializedName;

public class ContainerTypes {
  @SerializedName("objects") public final ContainerType[] containers = null;

  public static class ContainerType {
    public final String updated_at = null;
    public final String image_url = null;
    public final String resource_uri = null;
    public final String name = null;
    public final String created_at = null;
    public final String description = null;
    public final String id = null;

  }
}
