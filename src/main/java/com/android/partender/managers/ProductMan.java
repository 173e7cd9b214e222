/*
 * Supplies product types through SimpleManager, reading the injected named url, using
 * "producttypes" as the storage key and decoding JSON with ProductType.ProductTypeOnline.class.
 */
package com.android.partender.managers;

import com.welmetro.core.models.net.ProductType;

import javax.inject.Inject;
import javax.inject.Named;

public class ProductMan extends SimpleManager<ProductType.ProductTypes> {

    @Inject
    @Named("GET_PRODUCT_TYPES")
    public String productTypesUrl;

    @Inject
    public ProductMan() {
        super(ProductType.ProductTypeOnline.class);
    }

    @Override
    public String getUrl() {
        return productTypesUrl;
    }

    @Override
    public String getStorageKey() {
        return "producttypes";
    }
}
