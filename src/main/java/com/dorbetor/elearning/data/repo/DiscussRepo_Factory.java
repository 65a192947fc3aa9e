/*
 * Supplies DiscussRepo instances that wrap a ChatListRestApi obtained from a Provider each time
 * one is requested.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.ChatListRestApi;

import javax.inject.Provider;

public final class DiscussRepo_Factory implements Provider<DiscussRepo> {
  private final Provider<ChatListRestApi> restApiProvider;

  public DiscussRepo_Factory(Provider<ChatListRestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public DiscussRepo get() {
    return newInstance(restApiProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does not call the provider, so the
   * ChatListRestApi is resolved only later in get().
   */
  public static DiscussRepo_Factory create(Provider<ChatListRestApi> restApiProvider) {
    return new DiscussRepo_Factory(restApiProvider);
  }

  public static DiscussRepo newInstance(ChatListRestApi restApi) {
    return new DiscussRepo(restApi);
  }
}
