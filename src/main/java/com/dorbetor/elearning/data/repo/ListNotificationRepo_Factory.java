/*
 * Supplies ListNotificationRepo instances built on a NotificationApi from a Provider, the same API
 * type used by DetailNotificationRepo_Factory.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.NotificationApi;

import javax.inject.Provider;

public final class ListNotificationRepo_Factory implements Provider<ListNotificationRepo> {
  private final Provider<NotificationApi> restApiProvider;

  public ListNotificationRepo_Factory(Provider<NotificationApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Asks the provider for a NotificationApi on each call and returns a new ListNotificationRepo;
   * whether two calls share one API object depends on that provider.
   */
  @Override
  public ListNotificationRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static ListNotificationRepo_Factory create(Provider<NotificationApi> restApiProvider) {
    return new ListNotificationRepo_Factory(restApiProvider);
  }

  public static ListNotificationRepo newInstance(NotificationApi restApi) {
    return new ListNotificationRepo(restApi);
  }
}
