/*
 * Declares one method that accepts an existing GameRateFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface GameRateFragment_GeneratedInjector {
    void injectGameRateFragment(GameRateFragment gameRateFragment);
}
