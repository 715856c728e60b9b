/*
 * Declares one method that accepts an existing SPMotor instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface SPMotor_GeneratedInjector {
    void injectSPMotor(SPMotor sPMotor);
}
