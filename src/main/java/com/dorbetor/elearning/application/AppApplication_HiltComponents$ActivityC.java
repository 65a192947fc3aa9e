/*
 * Collects the injector interfaces of the activity screens into one abstract activity-scoped
 * component type, together with the Hilt entry points an activity needs. Each implemented injector
 * contributes one inject method for one activity class, so a concrete subclass of this type can
 * fill that activity's fields. The view-model, fragment-builder and view-builder entry points let
 * an activity reach its default view-model factory and build child fragment and view components
 * from this one.
 */
package com.dorbetor.elearning.application;

import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.login.LoginActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.main.MainActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.menu.MenuActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.notification.NotificationActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.quiz.QuizActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.splash.SplashActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.video.VideoActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.video.comment.CommentActivity_GeneratedInjector;
import com.dorbetor.elearning.ui.video.search.SearchActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Being abstract, this type only declares the contract; an activity whose injector interface is
 * missing from this list has no inject method on the component, so a new injected activity must be
 * added here.
 */
public abstract class AppApplication_HiltComponents$ActivityC implements VideoOfflineActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector,
    MenuActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
    QuizActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
    VideoActivity_GeneratedInjector, CommentActivity_GeneratedInjector,
    SearchActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent,
    ViewComponentManager.ViewComponentBuilderEntryPoint {
}
