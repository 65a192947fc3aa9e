/*
 * Declares the one method through which a SelectedQuestionFragment receives its injected
 * dependencies.
 */
package com.dorbetor.elearning.ui.quiz.question;

public interface SelectedQuestionFragment_GeneratedInjector {
  void injectSelectedQuestionFragment(SelectedQuestionFragment selectedQuestionFragment);
}
