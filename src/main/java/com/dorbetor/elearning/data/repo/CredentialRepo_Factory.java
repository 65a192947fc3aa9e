/*
 * Builds CredentialRepo objects from a CredentialRestApi and a UserPreference, both taken from
 * providers only when get() runs and passed straight to the CredentialRepo constructor.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.restclient.CredentialRestApi;

import javax.inject.Provider;

public final class CredentialRepo_Factory implements Provider<CredentialRepo> {
  private final Provider<CredentialRestApi> restApiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public CredentialRepo_Factory(Provider<CredentialRestApi> restApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.restApiProvider = restApiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * Resolves the REST API before the preferences; each call produces a separate CredentialRepo.
   */
  @Override
  public CredentialRepo get() {
    return newInstance(restApiProvider.get(), userPreferenceProvider.get());
  }

  public static CredentialRepo_Factory create(Provider<CredentialRestApi> restApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new CredentialRepo_Factory(restApiProvider, userPreferenceProvider);
  }

  /**
   * Takes the API first and the preference second, matching the CredentialRepo constructor;
   * MainRepo_Factory uses the opposite order for the same two types.
   */
  public static CredentialRepo newInstance(CredentialRestApi restApi,
      UserPreference userPreference) {
    return new CredentialRepo(restApi, userPreference);
  }
}
