package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which OTPActivity receives injected members.
 */
public interface OTPActivity_GeneratedInjector {
  void injectOTPActivity(OTPActivity oTPActivity);
}
