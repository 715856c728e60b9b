/*
 * Declares one method that accepts an existing DPMotor instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface DPMotor_GeneratedInjector {
    void injectDPMotor(DPMotor dPMotor);
}
