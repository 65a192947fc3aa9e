package com.dorbetor.elearning.ui.video;

public interface VideoActivity_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a VideoActivity.
   */
  void injectVideoActivity(VideoActivity videoActivity);
}
