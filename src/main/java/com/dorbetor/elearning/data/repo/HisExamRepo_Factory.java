/*
 * Supplies HisExamRepo instances built on a HistoryStudyApi from a Provider, the same API type
 * HisStuRepo_Factory uses for HisStuRepo.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.HistoryStudyApi;

import javax.inject.Provider;

public final class HisExamRepo_Factory implements Provider<HisExamRepo> {
  private final Provider<HistoryStudyApi> restApiProvider;

  public HisExamRepo_Factory(Provider<HistoryStudyApi> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  /**
   * Resolves the HistoryStudyApi per call and hands it to a new HisExamRepo.
   */
  @Override
  public HisExamRepo get() {
    return newInstance(restApiProvider.get());
  }

  public static HisExamRepo_Factory create(Provider<HistoryStudyApi> restApiProvider) {
    return new HisExamRepo_Factory(restApiProvider);
  }

  public static HisExamRepo newInstance(HistoryStudyApi restApi) {
    return new HisExamRepo(restApi);
  }
}
