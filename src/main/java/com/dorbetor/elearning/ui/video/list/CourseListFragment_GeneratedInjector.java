/*
 * Lets the generated component inject a CourseListFragment's dependencies through one method.
 */
package com.dorbetor.elearning.ui.video.list;

public interface CourseListFragment_GeneratedInjector {
  void injectCourseListFragment(CourseListFragment courseListFragment);
}
