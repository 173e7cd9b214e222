/*
 * Gson model of a sections list response: meta holds paging data, and each section names its bar
 * and bottles by string, with an order value. Guava's Optional wraps meta for callers.
 */
package com.welmetro.core.models.net;

import com.google.common.base.Optional;
import com.welmetro.core.models.base.MetaDataObject;

import java.util.ArrayList;

public final class NetSections implements MetaDataObject {
  public final MetaData meta = null;
  public final ArrayList<Section> sections = null;

  /**
   * fromNullable turns a missing meta into Optional.absent().
   */
  @Override public Optional<MetaData> getMetaData() {
    return Optional.fromNullable(meta);
  }

  public static final class Section {
    public final String bar;
    public final String[] bottles;
    public final String created_at;
    public final String deleted_at;
    public final String id;
    public final String name;
    public final int order;
    public final String resource_uri;
    public final String updated_at;

    /**
     * Parameters are in alphabetical field order, unlike NetBars.Bar, so positional calls must
     * follow this order.
     */
    public Section(String bar, String[] bottles, String created_at, String deleted_at, String id,
        String name, int order, String resource_uri, String updated_at) {
      this.bar = bar;
      this.bottles = bottles;
      this.created_at = created_at;
      this.deleted_at = deleted_at;
      this.id = id;
      this.name = name;
      this.order = order;
      this.resource_uri = resource_uri;
      this.updated_at = updated_at;
    }

    /**
     * Used by Gson; order defaults to -1.
     */
    public Section() {
      bar = null;
      bottles = null;
      created_at = null;
      deleted_at = null;
      id = null;
      name = null;
      order = -1;
      resource_uri = null;
      updated_at = null;
    }
  }
}
