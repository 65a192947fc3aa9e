/*
 * Declares the single method that injects dependencies into a BillerFragment.
 */
package com.dorbetor.elearning.ui.biller;

public interface BillerFragment_GeneratedInjector {
  void injectBillerFragment(BillerFragment billerFragment);
}
