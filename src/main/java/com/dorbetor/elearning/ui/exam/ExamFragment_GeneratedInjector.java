/*
 * Declares the one method through which a component fills an ExamFragment's dependencies.
 */
package com.dorbetor.elearning.ui.exam;

public interface ExamFragment_GeneratedInjector {
  void injectExamFragment(ExamFragment examFragment);
}
