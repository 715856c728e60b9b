/*
 * Declares one method that accepts an existing HalfSangamA instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface HalfSangamA_GeneratedInjector {
    void injectHalfSangamA(HalfSangamA halfSangamA);
}
