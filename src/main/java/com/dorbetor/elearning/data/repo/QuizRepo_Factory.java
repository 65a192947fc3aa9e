/*
 * Builds QuizRepo objects from a QuizRestApi and a UserPreference, each taken from its own
 * Provider only when get() is called and passed to the QuizRepo constructor.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.restclient.QuizRestApi;

import javax.inject.Provider;

public final class QuizRepo_Factory implements Provider<QuizRepo> {
  private final Provider<QuizRestApi> restApiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public QuizRepo_Factory(Provider<QuizRestApi> restApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.restApiProvider = restApiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * Resolves the API provider first, then the preference provider, and wraps both in a new
   * QuizRepo on every call.
   */
  @Override
  public QuizRepo get() {
    return newInstance(restApiProvider.get(), userPreferenceProvider.get());
  }

  public static QuizRepo_Factory create(Provider<QuizRestApi> restApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new QuizRepo_Factory(restApiProvider, userPreferenceProvider);
  }

  public static QuizRepo newInstance(QuizRestApi restApi, UserPreference userPreference) {
    return new QuizRepo(restApi, userPreference);
  }
}
