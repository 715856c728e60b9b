package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which NumberActivity receives injected members.
 */
public interface NumberActivity_GeneratedInjector {
  void injectNumberActivity(NumberActivity numberActivity);
}
