/*
 * Gson model of a product type tree: each node carries nested children and a String level, and the
 * ProductTypes wrappers hold an array of nodes.
 */
package com.welmetro.core.models.net;

import java.util.List;

/**
 * gson
 */
public class ProductType {

  public static class ProductTypes {
    public final ProductType[] productTypes;

    public ProductTypes(ProductType[] productTypes) {
      this.productTypes = productTypes;
    }

    public ProductTypes() {
      productTypes = null;
    }

    /**
     * Copies the list into a new array sized to it; a null list throws NullPointerException.
     */
    public ProductTypes(List<ProductType> productTypeList) {
      productTypes = productTypeList.toArray(new ProductType[productTypeList.size()]);
    }
  }

  public static class ProductTypeOnline extends ProductTypes {

    public ProductTypeOnline(ProductType[] productTypes) {
      super(productTypes);
    }

    /**
     * The implicit super() call leaves productTypes null.
     */
    public ProductTypeOnline() {
    }

    public ProductTypeOnline(List<ProductType> productTypeList) {
      super(productTypeList);
    }
  }

  public final String id;
  public final String resource_uri;
  public final String deleted_at;
  /**
   * children nests the same type, so a tree can go arbitrarily deep.
   */
  public final ProductType[] children;
  public final String name;
  public final String description;
  public final String image_url;
  public final String level;
  public final String parent_id;

  /**
   * Takes no deleted_at parameter, so deleted_at is always null on instances built this way.
   */
  public ProductType(ProductType[] children, String id, String resource_uri,
      String name, String description, String image_url, String level, String parent_id) {
    this.id = id;
    this.resource_uri = resource_uri;
    this.deleted_at = null;
    this.children = children;
    this.name = name;
    this.description = description;
    this.image_url = image_url;
    this.level = level;
    this.parent_id = parent_id;
  }

  public ProductType() {
    id = null;
    resource_uri = null;
    deleted_at = null;
    children = null;
    name = null;
    description = null;
    image_url = null;
    level = null;
    parent_id = null;
  }
}
