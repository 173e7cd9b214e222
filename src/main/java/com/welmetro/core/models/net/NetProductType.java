/*
 * Gson model of a product type tree node, with children nested recursively; level defaults to -1
 * and the other fields to null.
 */
package com.welmetro.core.models.net;

public final class NetProductType {
  public final NetProductType[] children = null;
  public final String description = null;
  public final String id = null;
  public final int level;
  public final String image_url;
  public final String name;
  public final String parent_id;
  public final String resource_uri;

  public NetProductType() {
    level = -1;
    image_url = null;
    name = null;
    parent_id = null;
    resource_uri = null;
  }
}
