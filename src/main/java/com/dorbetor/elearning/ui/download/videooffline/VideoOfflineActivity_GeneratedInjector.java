/*
 * Declares the single method that injects dependencies into a VideoOfflineActivity.
 */
package com.dorbetor.elearning.ui.download.videooffline;

public interface VideoOfflineActivity_GeneratedInjector {
  void injectVideoOfflineActivity(VideoOfflineActivity videoOfflineActivity);
}
