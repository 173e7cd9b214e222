/*
 * Applies the shared recovery flow of ParObjectRecoveryScheme to OffArea items, with OffEstab as
 * the parent type.
 */
package com.android.partender.core.recovery.schemes;

import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;

import javax.inject.Inject;

public class AreaRecoveryScheme extends ParObjectRecoveryScheme<OffArea, OffEstab> {

    @Inject public AreaRecoveryScheme() {
    }

}
