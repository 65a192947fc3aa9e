/*
 * Declares the one method through which a component fills a HistoryExamFragment's dependencies.
 */
package com.dorbetor.elearning.ui.history.exam;

public interface HistoryExamFragment_GeneratedInjector {
  void injectHistoryExamFragment(HistoryExamFragment historyExamFragment);
}
