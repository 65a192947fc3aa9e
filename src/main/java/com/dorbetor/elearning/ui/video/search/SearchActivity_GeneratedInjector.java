/*
 * Lets the generated component inject a SearchActivity's dependencies through one method.
 */
package com.dorbetor.elearning.ui.video.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
