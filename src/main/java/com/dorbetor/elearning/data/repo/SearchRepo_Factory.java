/*
 * Builds SearchRepo objects from a SearchRestApi and a UserPreference, both held as providers and
 * resolved only inside get() before reaching the SearchRepo constructor.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.restclient.SearchRestApi;

import javax.inject.Provider;

public final class SearchRepo_Factory implements Provider<SearchRepo> {
  private final Provider<SearchRestApi> restProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public SearchRepo_Factory(Provider<SearchRestApi> restProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.restProvider = restProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public SearchRepo get() {
    return newInstance(restProvider.get(), userPreferenceProvider.get());
  }

  public static SearchRepo_Factory create(Provider<SearchRestApi> restProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new SearchRepo_Factory(restProvider, userPreferenceProvider);
  }

  /**
   * Direct construction path that takes already resolved objects in constructor order, REST API
   * then preferences; get() reaches its result through here.
   */
  public static SearchRepo newInstance(SearchRestApi rest, UserPreference userPreference) {
    return new SearchRepo(rest, userPreference);
  }
}
