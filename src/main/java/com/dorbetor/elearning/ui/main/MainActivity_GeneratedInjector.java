/*
 * Cast target in Hilt_MainActivity.onCreate for injecting a MainActivity's fields.
 */
package com.dorbetor.elearning.ui.main;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
