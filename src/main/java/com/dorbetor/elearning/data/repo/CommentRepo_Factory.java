/*
 * Supplies CommentRepo instances that wrap a CommentApi fetched from a Provider at request time.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.CommentApi;

import javax.inject.Provider;

public final class CommentRepo_Factory implements Provider<CommentRepo> {
  private final Provider<CommentApi> restApiProvider;

  /**
   * Stores the provider without calling it; a null provider is kept as is and only fails with a
   * NullPointerException once get() runs.
   */
  public CommentRepo_Factory(Provider<CommentApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public CommentRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static CommentRepo_Factory create(Provider<CommentApi> restApiProvider) {
    return new CommentRepo_Factory(restApiProvider);
  }

  public static CommentRepo newInstance(CommentApi restApi) {
    return new CommentRepo(restApi);
  }
}
