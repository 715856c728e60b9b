package com.dorsanex.ui.activity;

/**
 * Declares the single hook through which ChartViewerActivity receives injected members.
 */
public interface ChartViewerActivity_GeneratedInjector {
  void injectChartViewerActivity(ChartViewerActivity chartViewerActivity);
}
