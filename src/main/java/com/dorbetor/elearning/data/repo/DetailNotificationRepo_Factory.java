/*
 * Supplies DetailNotificationRepo instances built on a NotificationApi from a Provider;
 * ListNotificationRepo_Factory draws on the same API type for its repo.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.NotificationApi;

import javax.inject.Provider;

public final class DetailNotificationRepo_Factory implements Provider<DetailNotificationRepo> {
  private final Provider<NotificationApi> restApiProvider;

  public DetailNotificationRepo_Factory(Provider<NotificationApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Pulls the NotificationApi from the provider on every call and wraps it in a new
   * DetailNotificationRepo.
   */
  @Override
  public DetailNotificationRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static DetailNotificationRepo_Factory create(
      Provider<NotificationApi> restApiProvider) {
    return new DetailNotificationRepo_Factory(restApiProvider);
  }

  public static DetailNotificationRepo newInstance(NotificationApi restApi) {
    return new DetailNotificationRepo(restApi);
  }
}
