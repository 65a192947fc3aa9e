package com.dorbetor.elearning.ui.quiz.result;

public interface QuizResultFragment_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a QuizResultFragment.
   */
  void injectQuizResultFragment(QuizResultFragment quizResultFragment);
}
