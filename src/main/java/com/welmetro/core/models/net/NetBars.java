/*
 * Gson model of a bars list response: meta holds paging data and bars the entries, each bar naming
 * its establishment and its sections by string. The null field initializers only let the final
 * fields compile; Gson then fills the fields by reflection.
 */
package com.welmetro.core.models.net;

import com.google.common.base.Optional;
import com.welmetro.core.models.base.MetaDataObject;

import java.util.ArrayList;

/**
 * gson
 */
public final class NetBars implements MetaDataObject {
  public final MetaData meta = null;
  public final ArrayList<Bar> bars = null;

  /**
   * Wraps meta with fromNullable, so a response without meta yields an absent Optional rather than
   * null.
   */
  @Override public Optional<MetaData> getMetaData() {
    return Optional.fromNullable(meta);
  }

  public static final class Bar {
    public final String created_at;
    public final String deleted_at;
    public final String establishment;
    public final String id;
    public final String name;
    public final int order;
    public final String resource_uri;
    public final String[] sections;
    public final String updated_at;

    /**
     * No-arg constructor for Gson; order -1 stands for no order.
     */
    public Bar() {
      created_at = null;
      deleted_at = null;
      establishment = null;
      id = null;
      name = null;
      order = -1;
      resource_uri = null;
      sections = null;
      updated_at = null;
    }

    public Bar(String id, String name, int order, String establishment, String resource_uri,
        String[] sections,
        String created_at, String updated_at, String deleted_at) {
      this.id = id;
      this.name = name;
      this.order = order;
      this.establishment = establishment;
      this.resource_uri = resource_uri;
      this.sections = sections;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.deleted_at = deleted_at;
    }
  }
}
