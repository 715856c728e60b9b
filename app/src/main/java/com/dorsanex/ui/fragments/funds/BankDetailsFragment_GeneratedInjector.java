/*
 * Declares one method that accepts an existing BankDetailsFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.funds;

public interface BankDetailsFragment_GeneratedInjector {
    void injectBankDetailsFragment(BankDetailsFragment bankDetailsFragment);
}
