/*
 * Lets the generated component inject a SearchFragment's dependencies through one method.
 */
package com.dorbetor.elearning.ui.video.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
