/*
 * Builds CourseRepo objects from three dependencies: a CourseRestApi, a FavoriteRestApi and a
 * UserPreference, each held as its own Provider. get() resolves all three and forwards them to
 * newInstance, which calls the CourseRepo constructor in that same order.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.restclient.CourseRestApi;
import com.dorbetor.elearning.data.restclient.FavoriteRestApi;

import javax.inject.Provider;

public final class CourseRepo_Factory implements Provider<CourseRepo> {
  private final Provider<CourseRestApi> restApiProvider;

  private final Provider<FavoriteRestApi> favRestApiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public CourseRepo_Factory(Provider<CourseRestApi> restApiProvider,
      Provider<FavoriteRestApi> favRestApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.restApiProvider = restApiProvider;
    this.favRestApiProvider = favRestApiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked for the course API,
   * then the favorite API, then the user preference, and an exception from an earlier one stops
   * the later ones from being called.
   */
  @Override
  public CourseRepo get() {
    return newInstance(restApiProvider.get(), favRestApiProvider.get(), userPreferenceProvider.get());
  }

  public static CourseRepo_Factory create(Provider<CourseRestApi> restApiProvider,
      Provider<FavoriteRestApi> favRestApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new CourseRepo_Factory(restApiProvider, favRestApiProvider, userPreferenceProvider);
  }

  public static CourseRepo newInstance(CourseRestApi restApi, FavoriteRestApi favRestApi,
      UserPreference userPreference) {
    return new CourseRepo(restApi, favRestApi, userPreference);
  }
}
