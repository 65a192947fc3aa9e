/*
 * Supplies HisStuRepo instances wrapping a HistoryStudyApi obtained from a Provider at request
 * time.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.HistoryStudyApi;

import javax.inject.Provider;

public final class HisStuRepo_Factory implements Provider<HisStuRepo> {
  private final Provider<HistoryStudyApi> restApiProvider;

  /**
   * Keeps the provider unresolved; a null one is accepted here and only raises a
   * NullPointerException when get() is called.
   */
  public HisStuRepo_Factory(Provider<HistoryStudyApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public HisStuRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static HisStuRepo_Factory create(Provider<HistoryStudyApi> restApiProvider) {
    return new HisStuRepo_Factory(restApiProvider);
  }

  public static HisStuRepo newInstance(HistoryStudyApi restApi) {
    return new HisStuRepo(restApi);
  }
}
