/*
 * Declares one method that accepts an existing ChartFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.chart;

public interface ChartFragment_GeneratedInjector {
    void injectChartFragment(ChartFragment chartFragment);
}
