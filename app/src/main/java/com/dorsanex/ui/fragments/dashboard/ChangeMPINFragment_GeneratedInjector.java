/*
 * Declares one method that accepts an existing ChangeMPINFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface ChangeMPINFragment_GeneratedInjector {
    void injectChangeMPINFragment(ChangeMPINFragment changeMPINFragment);
}
