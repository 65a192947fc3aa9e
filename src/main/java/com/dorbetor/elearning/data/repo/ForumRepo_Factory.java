/*
 * Supplies ForumRepo instances that wrap a ForumRestApi obtained from a Provider when requested.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.ForumRestApi;

import javax.inject.Provider;

public final class ForumRepo_Factory implements Provider<ForumRepo> {
  private final Provider<ForumRestApi> restApiProvider;

  public ForumRepo_Factory(Provider<ForumRestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Nothing is cached between calls: the provider is queried every time and newInstance always
   * constructs a fresh ForumRepo.
   */
  @Override
  public ForumRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static ForumRepo_Factory create(Provider<ForumRestApi> restApiProvider) {
    return new ForumRepo_Factory(restApiProvider);
  }

  public static ForumRepo newInstance(ForumRestApi restApi) {
    return new ForumRepo(restApi);
  }
}
