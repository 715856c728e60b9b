package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which SplashActivity receives injected members.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
