package com.dorsanex.ui.activity.register_flow;

/**
 * Declares the single hook through which CreateProfileActivity receives injected members.
 */
public interface CreateProfileActivity_GeneratedInjector {
  void injectCreateProfileActivity(CreateProfileActivity createProfileActivity);
}
