/*
 * Declares the one method through which a QuizActivity receives its injected dependencies.
 */
package com.dorbetor.elearning.ui.quiz;

public interface QuizActivity_GeneratedInjector {
  void injectQuizActivity(QuizActivity quizActivity);
}
