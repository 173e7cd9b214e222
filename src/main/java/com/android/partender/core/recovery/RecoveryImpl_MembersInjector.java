/*
 * Holds eight providers given at construction and copies them into a RecoveryImpl's public fields
 * when injectMembers is called. RecoveryImpl_Factory calls injectMembers right after the no-arg
 * constructor, so every field is set before runRecoveryChecks can be reached through that factory.
 * The four local providers are turned into objects here, while the four scheme providers are
 * handed over unchanged for RecoveryImpl to call per item.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RecoveryImpl's public fields from the providers it was built with.
 */
public final class RecoveryImpl_MembersInjector implements MembersInjector<RecoveryImpl> {
  /**
   * Its get is called once in each injectMembers call, and the result becomes RecoveryImpl's
   * areaProvider.
   */
  public final Provider<LocalProvider<OffArea, OffEstab>> areaProvider;
  public final Provider<LocalProvider<OffSection, OffArea>> sectionProvider;
  public final Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider;
  public final Provider<LocalProvider<OffType, OffEstab>> typeProvider;
  /**
   * Never called here; RecoveryImpl calls get on it once for each modified area.
   */
  public final Provider<AreaRecoveryScheme> areaRecoveryScheme;
  public final Provider<SectionRecoveryScheme> sectionRecoveryScheme;
  public final Provider<TypeRecoveryScheme> typeRecoveryScheme;
  public final Provider<ProductInstanceRecoveryScheme> productInstRecoveryScheme;

  /**
   * Each argument is stored unchanged with no null check. A null local provider fails only in
   * injectMembers. A null scheme provider is copied as is and fails only when RecoveryImpl has a
   * modified item of that kind.
   */
  public RecoveryImpl_MembersInjector(
      Provider<LocalProvider<OffArea, OffEstab>> areaProvider, 
      Provider<LocalProvider<OffSection, OffArea>> sectionProvider, 
      Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider, 
      Provider<LocalProvider<OffType, OffEstab>> typeProvider, 
      Provider<AreaRecoveryScheme> areaRecoveryScheme, 
      Provider<SectionRecoveryScheme> sectionRecoveryScheme, 
      Provider<TypeRecoveryScheme> typeRecoveryScheme, 
      Provider<ProductInstanceRecoveryScheme> productInstRecoveryScheme) {  
    this.areaProvider = areaProvider;
    this.sectionProvider = sectionProvider;
    this.productInstProvider = productInstProvider;
    this.typeProvider = typeProvider;
    this.areaRecoveryScheme = areaRecoveryScheme;
    this.sectionRecoveryScheme = sectionRecoveryScheme;
    this.typeRecoveryScheme = typeRecoveryScheme;
    this.productInstRecoveryScheme = productInstRecoveryScheme;
  }

  /**
   * Each call overwrites all eight public fields. No assignment reads another field, so their
   * order does not change the result.
   */
  @Override
  public void injectMembers(RecoveryImpl instance) {
    // A null instance fails fast instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four local providers are resolved once, at injection time, so the instance keeps those
    // exact objects.
    instance.areaProvider = areaProvider.get();
    // If any get here throws, the fields assigned before it keep their new values and the rest
    // keep their old ones, leaving the instance partly injected.
    instance.sectionProvider = sectionProvider.get();
    instance.productInstProvider = productInstProvider.get();
    instance.typeProvider = typeProvider.get();
    // The scheme providers are stored unresolved; RecoveryImpl calls get on them per item, so each
    // call can yield a new scheme.
    instance.areaRecoveryScheme = areaRecoveryScheme;
    instance.sectionRecoveryScheme = sectionRecoveryScheme;
    instance.typeRecoveryScheme = typeRecoveryScheme;
    instance.productInstRecoveryScheme = productInstRecoveryScheme;
  }

  /**
   * Argument order must match the constructor: the four local providers first, then the four
   * schemes.
   */
  public static MembersInjector<RecoveryImpl> create(
      Provider<LocalProvider<OffArea, OffEstab>> areaProvider, 
      Provider<LocalProvider<OffSection, OffArea>> sectionProvider, 
      Provider<LocalProvider<OffProductInst, OffSection>> productInstProvider, 
      Provider<LocalProvider<OffType, OffEstab>> typeProvider, 
      Provider<AreaRecoveryScheme> areaRecoveryScheme, 
      Provider<SectionRecoveryScheme> sectionRecoveryScheme, 
      Provider<TypeRecoveryScheme> typeRecoveryScheme, 
      Provider<ProductInstanceRecoveryScheme> productInstRecoveryScheme) {  
    // Builds a new injector on every call; nothing is cached, so two calls give two injectors over
    // the same providers.
    return new RecoveryImpl_MembersInjector(areaProvider, sectionProvider, productInstProvider, typeProvider, areaRecoveryScheme, sectionRecoveryScheme, typeRecoveryScheme, productInstRecoveryScheme);
  }
}
