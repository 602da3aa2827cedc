/*
 * Supplies an FcmService with its remote repository and logger after the service object exists.
 * Each injectMembers call fetches both values from the stored providers and writes them into the
 * service's fields through static one-line setters, which can also be called on their own.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<EventLogger> loggerProvider;

  public FcmService_MembersInjector(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<EventLogger> loggerProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<EventLogger> loggerProvider) {
    return new FcmService_MembersInjector(remoteRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // The repository is fetched and assigned before the logger, so a throwing logger provider
    // still leaves the repository set.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectRemoteRepository(FcmService instance,
      RemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLogger(FcmService instance, EventLogger logger) {
    instance.logger = logger;
  }
}
