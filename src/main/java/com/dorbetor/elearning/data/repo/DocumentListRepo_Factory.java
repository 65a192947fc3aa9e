/*
 * Supplies DocumentListRepo instances wrapping a DocumentListApi taken from a Provider at request
 * time.
 */
package com.dorbetor.elearning.data.repo;

import com.dorbetor.elearning.data.restclient.DocumentListApi;

import javax.inject.Provider;

public final class DocumentListRepo_Factory implements Provider<DocumentListRepo> {
  private final Provider<DocumentListApi> resApiProvider;

  public DocumentListRepo_Factory(Provider<DocumentListApi> resApiProvider) {
    this.resApiProvider = resApiProvider;
  }

  @Override
  public DocumentListRepo get() {
    return newInstance(resApiProvider.get());
  }

  public static DocumentListRepo_Factory create(Provider<DocumentListApi> resApiProvider) {
    return new DocumentListRepo_Factory(resApiProvider);
  }

  /**
   * Builds the repo directly from an API object already in hand, skipping any Provider; get()
   * reaches its result through this same method.
   */
  public static DocumentListRepo newInstance(DocumentListApi resApi) {
    return new DocumentListRepo(resApi);
  }
}
