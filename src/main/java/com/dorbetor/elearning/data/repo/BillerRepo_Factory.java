/*
 * Supplies BillerRepo instances built around a BillerApi taken from an injected Provider.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.BillerApi;

import javax.inject.Provider;

public final class BillerRepo_Factory implements Provider<BillerRepo> {
  private final Provider<BillerApi> resApiProvider;

  public BillerRepo_Factory(Provider<BillerApi> resApiProvider) {
    this.resApiProvider = resApiProvider;
  }

  /**
   * The BillerApi is resolved only here, not when the factory is built, and every call constructs
   * a new BillerRepo.
   */
  @Override
  public BillerRepo get() {
    return newInstance(resApiProvider.get());
  }

  public static BillerRepo_Factory create(Provider<BillerApi> resApiProvider) {
    return new BillerRepo_Factory(resApiProvider);
  }

  public static BillerRepo newInstance(BillerApi resApi) {
    return new BillerRepo(resApi);
  }
}
