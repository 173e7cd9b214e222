/*
 * Gson model of the establishments list response: meta holds paging data, and each establishment
 * carries account, address, licence and billing details plus its bars as strings. Every field,
 * dates and free_trial_days included, is a String, so any parsing is left to callers.
 */
package com.welmetro.core.models.net;

import com.google.common.base.Optional;
import com.welmetro.core.models.base.MetaDataObject;

import java.util.List;

public final class NetEstablishments implements MetaDataObject {
  public final MetaData meta = null;
  public final List<Establishment> establishments = null;

  /**
   * Yields an absent Optional when the JSON has no meta object.
   */
  @Override public Optional<MetaData> getMetaData() {
    return Optional.fromNullable(meta);
  }

  /**
   * With no constructor, every field keeps its null initializer until Gson sets it from JSON, so
   * absent keys stay null.
   */
  public static final class Establishment {
    public final String account_status = null;
    public final String[] bars = null;
    public final String city = null;
    public final String country = null;
    public final String created_at = null;
    public final String deactivation_date = null;
    public final String deleted_at = null;
    public final String free_trial_days = null;
    public final String id = null;
    public final String initial_referer_blob = null;
    public final String initial_referer_domain = null;
    public final String liquor_license_number = null;
    public final String name = null;
    public final String paid_through = null;
    public final String phone = null;
    public final String resource_uri = null;
    public final String seasonal_end_date = null;
    public final String seasonal_start_date = null;
    public final String state = null;
    public final String street_address = null;
    public final String timezone = null;
    public final String updated_at = null;
    public final String website = null;
    public final String zipcode = null;
  }
}
