/*
 * Declares the one method through which a QuestionFragment receives its injected dependencies.
 */
package com.dorbetor.elearning.ui.quiz.question;

public interface QuestionFragment_GeneratedInjector {
  void injectQuestionFragment(QuestionFragment questionFragment);
}
