package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which LoginWithMPIN receives injected members.
 */
public interface LoginWithMPIN_GeneratedInjector {
  void injectLoginWithMPIN(LoginWithMPIN loginWithMPIN);
}
