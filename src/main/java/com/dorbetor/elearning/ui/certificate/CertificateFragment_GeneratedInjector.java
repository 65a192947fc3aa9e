/*
 * Declares the single method that injects dependencies into a CertificateFragment.
 */
package com.dorbetor.elearning.ui.certificate;

public interface CertificateFragment_GeneratedInjector {
  void injectCertificateFragment(CertificateFragment certificateFragment);
}
