/*
 * Lets the generated component inject a ForumFragment's dependencies through one method.
 */
package com.dorbetor.elearning.ui.video.forum;

public interface ForumFragment_GeneratedInjector {
  void injectForumFragment(ForumFragment forumFragment);
}
