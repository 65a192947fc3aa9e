/*
 * Cast target in Hilt_LoginActivity.onCreate for injecting a LoginActivity's fields.
 */
package com.dorbetor.elearning.ui.login;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
