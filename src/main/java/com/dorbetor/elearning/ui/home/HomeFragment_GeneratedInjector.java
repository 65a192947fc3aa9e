package com.dorbetor.elearning.ui.home;

/**
 * The generated component is cast to this to inject the fragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
