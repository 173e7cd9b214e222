/*
 * Dagger factory that builds a RunReport through its empty constructor and then injects all of its
 * fields.
 */
package com.android.partender.core.net;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RunReport_Factory implements Factory<RunReport> {
  public final MembersInjector<RunReport> runReportMembersInjector;

  public RunReport_Factory(MembersInjector<RunReport> runReportMembersInjector) {  
    this.runReportMembersInjector = runReportMembersInjector;
  }

  @Override
  public RunReport get() {
    RunReport instance = new RunReport();
    // Until this call returns, every field is null or zero, so run must not be called on an
    // instance that skipped injection.
    runReportMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RunReport> create(MembersInjector<RunReport> runReportMembersInjector) {  
    return new RunReport_Factory(runReportMembersInjector);
  }
}
