/*
 * Cast target in Hilt_MenuActivity.onCreate for injecting a MenuActivity's fields.
 */
package com.dorbetor.elearning.ui.menu;

public interface MenuActivity_GeneratedInjector {
    void injectMenuActivity(MenuActivity menuActivity);
}
