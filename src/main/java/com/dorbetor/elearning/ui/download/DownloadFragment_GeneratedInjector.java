/*
 * Declares the single method that injects dependencies into a DownloadFragment.
 */
package com.dorbetor.elearning.ui.download;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
