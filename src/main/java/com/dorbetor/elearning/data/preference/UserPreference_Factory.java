/*
 * Builds UserPreference objects on demand by pulling a Context from a held Provider and passing it
 * to the UserPreference constructor.
 */
package com.dorbetor.elearning.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class UserPreference_Factory implements Provider<UserPreference> {
  private final Provider<Context> contextProvider;

  public UserPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks contextProvider for a Context again and returns a brand-new UserPreference,
   * never a cached one.
   */
  @Override
  public UserPreference get() {
    return newInstance(contextProvider.get());
  }

  public static UserPreference_Factory create(Provider<Context> contextProvider) {
    return new UserPreference_Factory(contextProvider);
  }

  public static UserPreference newInstance(Context context) {
    return new UserPreference(context);
  }
}
