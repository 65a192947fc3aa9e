/*
 * Declares the one method through which a component fills a HistoryStudyFragment's dependencies.
 */
package com.dorbetor.elearning.ui.history.study;

public interface HistoryStudyFragment_GeneratedInjector {
  void injectHistoryStudyFragment(HistoryStudyFragment historyStudyFragment);
}
