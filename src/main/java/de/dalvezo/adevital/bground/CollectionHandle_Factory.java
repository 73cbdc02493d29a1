/*
 * Dagger factory for CollectionHandle: get() asks the provider for a CollectionInteractor, builds
 * the handle with it, then runs the members injector on the new object. create() returns a new
 * factory from the same two arguments.
 */
package de.dalvezo.adevital.bground;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionHandle_Factory implements Factory<CollectionHandle> {
  private final MembersInjector<CollectionHandle> collectionHandleMembersInjector;
  private final Provider<CollectionInteractor> interactorProvider;

  public CollectionHandle_Factory(
      MembersInjector<CollectionHandle> collectionHandleMembersInjector,
      Provider<CollectionInteractor> interactorProvider) {  
    // These null checks run only when assertions are enabled.
    assert collectionHandleMembersInjector != null;
    this.collectionHandleMembersInjector = collectionHandleMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CollectionHandle get() {  
    // Each call builds a new handle and asks the provider for the interactor again.
    return MembersInjectors.injectMembers(collectionHandleMembersInjector, new CollectionHandle(interactorProvider.get()));
  }

  public static Factory<CollectionHandle> create(
      MembersInjector<CollectionHandle> collectionHandleMembersInjector,
      Provider<CollectionInteractor> interactorProvider) {  
    return new CollectionHandle_Factory(collectionHandleMembersInjector, interactorProvider);
  }
}
