/*
 * Declares the single method that injects dependencies into a DiscussFragment.
 */
package com.dorbetor.elearning.ui.discuss;

public interface DiscussFragment_GeneratedInjector {
  void injectDiscussFragment(DiscussFragment discussFragment);
}
