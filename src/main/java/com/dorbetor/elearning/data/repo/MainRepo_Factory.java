/*
 * Builds MainRepo objects from a UserPreference and a CredentialRestApi, both resolved through
 * providers when get() runs. Unlike CredentialRepo_Factory, the preference comes first in every
 * signature here.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.restclient.CredentialRestApi;

import javax.inject.Provider;

public final class MainRepo_Factory implements Provider<MainRepo> {
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<CredentialRestApi> restProvider;

  public MainRepo_Factory(Provider<UserPreference> userPreferenceProvider,
      Provider<CredentialRestApi> restProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
    this.restProvider = restProvider;
  }

  /**
   * The preference provider is called before the REST provider, following Java's left-to-right
   * argument evaluation; each call yields a new MainRepo.
   */
  @Override
  public MainRepo get() {
    return newInstance(userPreferenceProvider.get(), restProvider.get());
  }

  public static MainRepo_Factory create(Provider<UserPreference> userPreferenceProvider,
      Provider<CredentialRestApi> restProvider) {
    return new MainRepo_Factory(userPreferenceProvider, restProvider);
  }

  public static MainRepo newInstance(UserPreference userPreference, CredentialRestApi rest) {
    return new MainRepo(userPreference, rest);
  }
}
