/*
 * Assigns the two injected fields of CollectionService from providers. The fields are
 * package-private, so this class in the same package can set them directly.
 */
package de.dalvezo.adevital.bground;

import dagger.MembersInjector;

import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class CollectionService_MembersInjector implements MembersInjector<CollectionService> {
  private final Provider<CollectionHandle> collectionHandleProvider;
  private final Provider<AdeLogger> loggerProvider;

  public CollectionService_MembersInjector(Provider<CollectionHandle> collectionHandleProvider,
      Provider<AdeLogger> loggerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert collectionHandleProvider != null;
    this.collectionHandleProvider = collectionHandleProvider;  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CollectionService> create(
      Provider<CollectionHandle> collectionHandleProvider,
      Provider<AdeLogger> loggerProvider) {  
    return new CollectionService_MembersInjector(collectionHandleProvider, loggerProvider);
  }

  @Override
  public void injectMembers(CollectionService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is set from its own get() call, so injecting twice replaces both references.
    instance.collectionHandle = collectionHandleProvider.get();
    instance.logger = loggerProvider.get();
  }

  /**
   * Sets only the handle field and leaves logger as it was; injectLogger does the reverse.
   */
  public static void injectCollectionHandle(CollectionService instance,
      Provider<CollectionHandle> collectionHandleProvider) {
    instance.collectionHandle = collectionHandleProvider.get();
  }

  public static void injectLogger(CollectionService instance,
      Provider<AdeLogger> loggerProvider) {
    instance.logger = loggerProvider.get();
  }
}
