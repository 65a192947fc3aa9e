/*
 * Supplies FavoriteRepo instances built on a FavoriteRestApi from a Provider; CourseRepo_Factory
 * also draws on FavoriteRestApi for CourseRepo.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.FavoriteRestApi;

import javax.inject.Provider;

public final class FavoriteRepo_Factory implements Provider<FavoriteRepo> {
  private final Provider<FavoriteRestApi> restApiProvider;

  public FavoriteRepo_Factory(Provider<FavoriteRestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Each call fetches the API from the provider again and returns a new FavoriteRepo.
   */
  @Override
  public FavoriteRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static FavoriteRepo_Factory create(Provider<FavoriteRestApi> restApiProvider) {
    return new FavoriteRepo_Factory(restApiProvider);
  }

  public static FavoriteRepo newInstance(FavoriteRestApi restApi) {
    return new FavoriteRepo(restApi);
  }
}
