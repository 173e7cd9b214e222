/*
 * Applies the shared recovery flow of ParObjectRecoveryScheme to OffSection items, with OffArea as
 * the parent type.
 */
package com.android.partender.core.recovery.schemes;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;

import javax.inject.Inject;

public class SectionRecoveryScheme extends ParObjectRecoveryScheme<OffSection, OffArea> {

    @Inject public SectionRecoveryScheme() {
    }

}
