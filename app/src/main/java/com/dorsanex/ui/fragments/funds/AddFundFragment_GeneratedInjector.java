/*
 * Declares one method that accepts an existing AddFundFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.funds;

public interface AddFundFragment_GeneratedInjector {
    void injectAddFundFragment(AddFundFragment addFundFragment);
}
