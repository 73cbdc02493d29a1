/*
 * Dagger factory that creates an SMSMonitor through its no-argument constructor and then applies
 * the supplied members injector, so each get call returns a fresh, injected instance; create is a
 * static shorthand for the constructor.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SMSMonitor_Factory implements Factory<SMSMonitor> {
  private final MembersInjector<SMSMonitor> sMSMonitorMembersInjector;

  public SMSMonitor_Factory(MembersInjector<SMSMonitor> sMSMonitorMembersInjector) {
    assert sMSMonitorMembersInjector != null;
    this.sMSMonitorMembersInjector = sMSMonitorMembersInjector;
  }

  @Override
  public SMSMonitor get() {
    return MembersInjectors.injectMembers(sMSMonitorMembersInjector, new SMSMonitor());
  }

  public static Factory<SMSMonitor> create(MembersInjector<SMSMonitor> sMSMonitorMembersInjector) {
    return new SMSMonitor_Factory(sMSMonitorMembersInjector);
  }
}
