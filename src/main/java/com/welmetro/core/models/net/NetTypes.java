/*
 * Gson model of a product types list response: meta carries paging data, and each type describes
 * one product, with category strings, capacity, container type, image urls and min and max
 * heights. The Type class can be built directly through its full constructor, or left to Gson
 * through the no-arg one, where -1 marks unset numbers.
 */
package com.welmetro.core.models.net;

import com.google.common.base.Optional;
import com.welmetro.core.models.base.MetaDataObject;

import java.util.List;

public class NetTypes implements MetaDataObject {
  public final MetaData meta = null;
  public final List<Type> types = null;

  /**
   * Returns Optional.absent() when the JSON lacked meta, letting callers test presence with
   * isPresent.
   */
  @Override public Optional<MetaData> getMetaData() {
    return Optional.fromNullable(meta);
  }

  /**
   * A Type refers to its container type, product type and establishment only by string, not by
   * nested objects.
   */
  public static final class Type {
    public final String alcohol_subtype;
    public final String alcohol_type;
    public final String ascii_name;
    public final String bin_number;
    public final int capacity_mL;
    public final String container_type;
    public final String created_at;
    public final String deleted_at;
    public final String establishment;
    public final String id;
    public final String image;
    public final String liquid_color;
    public final float max_height;
    /**
     * measurable is false when the JSON omits it.
     */
    public final boolean measurable;
    public final String medium_picture_url;
    public final float min_height;
    public final String name;
    public final String picture_url;
    public final String product_code;
    public final String product_type;
    public final String resource_uri;
    public final String small_picture_url;
    public final String thumbnail_url;
    public final String updated_at;

    /**
     * Parameters follow the alphabetical field order; because many adjacent ones are Strings,
     * swapping two still compiles, so match arguments to names carefully.
     */
    public Type(String alcohol_subtype, String alcohol_type,
        String ascii_name, String bin_number,
        int capacity_mL, String container_type,
        String created_at, String deleted_at, String establishment, String id,
        String image, String liquid_color,
        float max_height, boolean measurable,
        String medium_picture_url, float min_height,
        String name, String picture_url, String product_code,
        String product_type, String resource_uri,
        String small_picture_url,
        String thumbnail_url,
        String updated_at) {
      this.alcohol_subtype = alcohol_subtype;
      this.alcohol_type = alcohol_type;
      this.ascii_name = ascii_name;
      this.bin_number = bin_number;
      this.capacity_mL = capacity_mL;
      this.container_type = container_type;
      this.created_at = created_at;
      this.deleted_at = deleted_at;
      this.establishment = establishment;
      this.id = id;
      this.image = image;
      this.liquid_color = liquid_color;
      this.max_height = max_height;
      this.measurable = measurable;
      this.medium_picture_url = medium_picture_url;
      this.min_height = min_height;
      this.name = name;
      this.picture_url = picture_url;
      this.product_code = product_code;
      this.product_type = product_type;
      this.resource_uri = resource_uri;
      this.small_picture_url = small_picture_url;
      this.thumbnail_url = thumbnail_url;
      this.updated_at = updated_at;
    }

    /**
     * Gson constructor: capacity_mL, max_height and min_height start at -1, measurable at false
     * and the strings at null, and each keeps that value when its key is missing.
     */
    public Type() {
      alcohol_subtype = null;
      alcohol_type = null;
      ascii_name = null;
      bin_number = null;
      capacity_mL = -1;
      container_type = null;
      created_at = null;
      deleted_at = null;
      establishment = null;
      id = null;
      image = null;
      liquid_color = null;
      max_height = -1;
      measurable = false;
      medium_picture_url = null;
      min_height = -1;
      name = null;
      picture_url = null;
      product_code = null;
      product_type = null;
      resource_uri = null;
      small_picture_url = null;
      thumbnail_url = null;
      updated_at = null;
    }
  }
}
