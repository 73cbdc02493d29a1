/*
 * Fills the sm field of an AviShaderView from a SoundManager provider, either through an injector
 * instance that rejects a null target or through the static injectSm. Each call asks the provider
 * again, so whether views share one SoundManager depends on the provider.
 */
package de.dalvezo.adevital.views.avi;

import dagger.MembersInjector;

import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class AviShaderView_MembersInjector implements MembersInjector<AviShaderView> {
  private final Provider<SoundManager> smProvider;

  public AviShaderView_MembersInjector(Provider<SoundManager> smProvider) {  
      assert smProvider != null;
    this.smProvider = smProvider;
  }

  public static MembersInjector<AviShaderView> create(Provider<SoundManager> smProvider) {  
      return new AviShaderView_MembersInjector(smProvider);
  }

  @Override
  public void injectMembers(AviShaderView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sm = smProvider.get();
  }
  
  public static void injectSm(AviShaderView instance, Provider<SoundManager> smProvider) {  
    instance.sm = smProvider.get();
  }
}
