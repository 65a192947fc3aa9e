package com.dorbetor.elearning.ui.video.document;

public interface DocumentFragment_GeneratedInjector {
  /**
   * This is the single method a component uses to inject a DocumentFragment.
   */
  void injectDocumentFragment(DocumentFragment documentFragment);
}
