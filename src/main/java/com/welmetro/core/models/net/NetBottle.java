/*
 * Gson model of the current-bottles list response: meta carries paging data and currentbottles the
 * bottles, each referring to its section and type by string.
 */
package com.welmetro.core.models.net;

import com.google.common.base.Optional;
import com.welmetro.core.models.base.MetaDataObject;

import java.util.List;

public final class NetBottle implements MetaDataObject {
  public final MetaData meta = null;
  public final List<Bottle> currentbottles = null;

  /**
   * Returns absent when the response carried no meta.
   */
  @Override public Optional<MetaData> getMetaData() {
    return Optional.fromNullable(meta);
  }

  public static final class Bottle {
    public final String id;
    public final float liquid_height;
    public final int order;
    public final int quantity;
    public final String resource_uri;
    public final String section;
    public final String type;

    public Bottle(String id, float liquid_height, int order, int quantity, String resource_uri,
        String section, String type) {
      this.id = id;
      this.liquid_height = liquid_height;
      this.order = order;
      this.quantity = quantity;
      this.resource_uri = resource_uri;
      this.section = section;
      this.type = type;
    }

    /**
     * Gson uses this, so liquid_height, order and quantity stay at -1 when the JSON omits them.
     */
    public Bottle() {
      id = null;
      liquid_height = -1;
      order = -1;
      quantity = -1;
      resource_uri = null;
      section = null;
      type = null;
    }
  }
}
