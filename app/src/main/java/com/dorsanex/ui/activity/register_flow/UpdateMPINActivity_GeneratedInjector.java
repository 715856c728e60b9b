package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which UpdateMPINActivity receives injected members.
 */
public interface UpdateMPINActivity_GeneratedInjector {
  void injectUpdateMPINActivity(UpdateMPINActivity updateMPINActivity);
}
