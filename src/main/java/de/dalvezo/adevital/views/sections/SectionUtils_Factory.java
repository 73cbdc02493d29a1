/*
 * Dagger factory that builds a new SectionUtils around the provided Context on each get(). That
 * Context is the one used to resolve every section colour and name.
 */
package de.dalvezo.adevital.views.sections;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionUtils_Factory implements Factory<SectionUtils> {
  private final Provider<Context> contextProvider;

  public SectionUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SectionUtils get() {  
    return new SectionUtils(contextProvider.get());
  }

  public static Factory<SectionUtils> create(Provider<Context> contextProvider) {  
    return new SectionUtils_Factory(contextProvider);
  }
}
