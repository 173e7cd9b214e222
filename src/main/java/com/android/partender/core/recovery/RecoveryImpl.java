/*
 * Collects the locally modified items of four model kinds and passes each one to its recovery
 * scheme, going through areas, then sections, then types, then product instances. Each item gets
 * its scheme from an injected Provider, which is called once per item. The area, section and
 * product instance schemes only submit their work to a network executor, so those recoveries can
 * still be running when runRecoveryChecks returns. The type scheme starts its work on the calling
 * thread.
 */
package com.android.partender.core.recovery;

import com.android.partender.core.recovery.schemes.AreaRecoveryScheme;
import com.android.partender.core.recovery.schemes.ProductInstanceRecoveryScheme;
import com.android.partender.core.recovery.schemes.SectionRecoveryScheme;
import com.android.partender.core.recovery.schemes.TypeRecoveryScheme;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.core.recovery.RecoveryManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class RecoveryImpl implements RecoveryManager {

    @Inject public LocalProvider<OffArea, OffEstab> areaProvider;
    @Inject public LocalProvider<OffSection, OffArea> sectionProvider;
    @Inject public LocalProvider<OffProductInst, OffSection> productInstProvider;
    @Inject public LocalProvider<OffType, OffEstab> typeProvider;

    @Inject public Provider<AreaRecoveryScheme> areaRecoveryScheme;
    @Inject public Provider<SectionRecoveryScheme> sectionRecoveryScheme;
    @Inject public Provider<TypeRecoveryScheme> typeRecoveryScheme;
    @Inject public Provider<ProductInstanceRecoveryScheme> productInstRecoveryScheme;

    @Inject public RecoveryImpl() {
    }

    /**
     * Runs one pass per kind in a fixed order; an empty modified list for a kind just skips that
     * loop.
     */
    @Override
    public void runRecoveryChecks() {
        // Run areas
        List<OffArea> areasToCheck = areaProvider.getModifiedItems();
        // get() is called inside the loop, so each area is handed to whatever scheme the Provider
        // returns at that moment.
        for (OffArea area : areasToCheck)
            areaRecoveryScheme.get().runRecovery(area);

        // Run sections
        List<OffSection> sectionsToCheck = sectionProvider.getModifiedItems();
        for (OffSection section : sectionsToCheck)
            sectionRecoveryScheme.get().runRecovery(section);

        // Run types
        List<OffType> typesToCheck = typeProvider.getModifiedItems();
        for (OffType type : typesToCheck)
            typeRecoveryScheme.get().runRecovery(type);

        // Run productInsts
        List<OffProductInst> prodInstsToCheck = productInstProvider.getModifiedItems();
        for (OffProductInst productInst : prodInstsToCheck)
            productInstRecoveryScheme.get().runRecovery(productInst);
    }

}
