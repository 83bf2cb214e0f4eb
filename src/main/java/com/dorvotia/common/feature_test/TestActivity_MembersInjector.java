/*
 * Sets TestActivity's repo field. create or the constructor keeps a single WebAppRepository
 * provider, and injectMembers calls get on it and passes the result to injectRepo.
 */
package com.dorvotia.common.feature_test;

import com.dorvotia.common.api.repository.WebAppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<WebAppRepository> repoProvider;

  public TestActivity_MembersInjector(Provider<WebAppRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<WebAppRepository> repoProvider) {
    return new TestActivity_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(TestActivity instance, WebAppRepository repo) {
    // Assigns the field directly, so repo must stay non-private.
    instance.repo = repo;
  }
}
