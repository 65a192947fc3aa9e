/*
 * Holds the main screen's navigation views and the nested binding of its included app bar layout,
 * all resolved once in the constructor.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView botNavView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the included app bar layout. ActivityMainBindingImpl forwards invalidation, pending
   * checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final AppBarMainBinding inclAppBar;

  @NonNull
  public final NavigationView navView;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView botNavView, DrawerLayout drawerLayout, AppBarMainBinding inclAppBar,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botNavView = botNavView;
    this.drawerLayout = drawerLayout;
    this.inclAppBar = inclAppBar;
    this.navView = navView;
  }
}
