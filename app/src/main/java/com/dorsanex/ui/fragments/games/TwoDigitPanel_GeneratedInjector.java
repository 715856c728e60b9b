/*
 * Declares one method that accepts an existing TwoDigitPanel instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface TwoDigitPanel_GeneratedInjector {
    void injectTwoDigitPanel(TwoDigitPanel twoDigitPanel);
}
