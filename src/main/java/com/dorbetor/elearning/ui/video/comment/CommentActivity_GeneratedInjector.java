package com.dorbetor.elearning.ui.video.comment;

public interface CommentActivity_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a CommentActivity.
   */
  void injectCommentActivity(CommentActivity commentActivity);
}
