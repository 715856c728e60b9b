package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which NavigationActivity receives injected members.
 */
public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
