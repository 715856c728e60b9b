/*
 * Declares one method that accepts an existing FundsFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface FundsFragment_GeneratedInjector {
    void injectFundsFragment(FundsFragment fundsFragment);
}
