/*
 * Supplies CertificateRepo instances, each wrapping a CertificateListRestApi obtained from a
 * Provider when requested.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.CertificateListRestApi;

import javax.inject.Provider;

public final class CertificateRepo_Factory implements Provider<CertificateRepo> {
  private final Provider<CertificateListRestApi> restApiProvider;

  public CertificateRepo_Factory(Provider<CertificateListRestApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Delegates to newInstance, so a repo made through get() and one made directly from an API
   * object are built the same way; every call yields a new repo.
   */
  @Override
  public CertificateRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static CertificateRepo_Factory create(Provider<CertificateListRestApi> restApiProvider) {
    return new CertificateRepo_Factory(restApiProvider);
  }

  public static CertificateRepo newInstance(CertificateListRestApi restApi) {
    return new CertificateRepo(restApi);
  }
}
