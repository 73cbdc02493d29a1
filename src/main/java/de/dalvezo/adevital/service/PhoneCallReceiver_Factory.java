/*
 * Dagger factory that builds a PhoneCallReceiver with its no-argument constructor and then runs
 * the supplied members injector on it, so each get call returns a fresh, injected receiver.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhoneCallReceiver_Factory implements Factory<PhoneCallReceiver> {
  private final MembersInjector<PhoneCallReceiver> phoneCallReceiverMembersInjector;

  public PhoneCallReceiver_Factory(
      MembersInjector<PhoneCallReceiver> phoneCallReceiverMembersInjector) {
    // This check only fires when Java assertions are enabled.
    assert phoneCallReceiverMembersInjector != null;
    this.phoneCallReceiverMembersInjector = phoneCallReceiverMembersInjector;
  }

  @Override
  public PhoneCallReceiver get() {
    return MembersInjectors.injectMembers(
        phoneCallReceiverMembersInjector, new PhoneCallReceiver());
  }

  public static Factory<PhoneCallReceiver> create(
      MembersInjector<PhoneCallReceiver> phoneCallReceiverMembersInjector) {
    return new PhoneCallReceiver_Factory(phoneCallReceiverMembersInjector);
  }
}
