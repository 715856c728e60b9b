package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which ChartActivity receives injected members.
 */
public interface ChartActivity_GeneratedInjector {
  void injectChartActivity(ChartActivity chartActivity);
}
