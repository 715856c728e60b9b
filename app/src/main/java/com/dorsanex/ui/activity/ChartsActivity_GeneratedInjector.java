package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which ChartsActivity receives injected members.
 */
public interface ChartsActivity_GeneratedInjector {
  void injectChartsActivity(ChartsActivity chartsActivity);
}
