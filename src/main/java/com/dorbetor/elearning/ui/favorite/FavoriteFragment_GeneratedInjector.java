/*
 * Declares the one method through which a component fills a FavoriteFragment's dependencies.
 */
package com.dorbetor.elearning.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
