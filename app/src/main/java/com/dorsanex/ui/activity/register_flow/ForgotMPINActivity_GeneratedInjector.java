package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which ForgotMPINActivity receives injected members.
 */
public interface ForgotMPINActivity_GeneratedInjector {
  void injectForgotMPINActivity(ForgotMPINActivity forgotMPINActivity);
}
