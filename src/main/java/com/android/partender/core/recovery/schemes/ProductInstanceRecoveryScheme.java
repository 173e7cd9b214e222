/*
 * Applies the shared recovery flow of ParObjectRecoveryScheme to OffProductInst items, with
 * OffSection as the parent type.
 */
package com.android.partender.core.recovery.schemes;

import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;

import javax.inject.Inject;

public class ProductInstanceRecoveryScheme extends ParObjectRecoveryScheme<OffProductInst, OffSection> {

    @Inject public ProductInstanceRecoveryScheme() {
    }

}
