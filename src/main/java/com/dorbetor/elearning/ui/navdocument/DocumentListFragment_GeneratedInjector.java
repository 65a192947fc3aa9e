/*
 * Cast target in Hilt_DocumentListFragment for injecting a DocumentListFragment's fields.
 */
package com.dorbetor.elearning.ui.navdocument;

public interface DocumentListFragment_GeneratedInjector {
    void injectDocumentListFragment(DocumentListFragment documentListFragment);
}
