package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which GameNavigationActivity receives injected members.
 */
public interface GameNavigationActivity_GeneratedInjector {
  void injectGameNavigationActivity(GameNavigationActivity gameNavigationActivity);
}
