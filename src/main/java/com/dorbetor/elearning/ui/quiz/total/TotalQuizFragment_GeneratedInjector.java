package com.dorbetor.elearning.ui.quiz.total;

public interface TotalQuizFragment_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a TotalQuizFragment.
   */
  void injectTotalQuizFragment(TotalQuizFragment totalQuizFragment);
}
