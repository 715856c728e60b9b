/*
 * Declares one method that accepts an existing WithdrawHistoryFragment instance for member
 * injection.
 */
package com.dorsanex.ui.fragments.funds;

public interface WithdrawHistoryFragment_GeneratedInjector {
    void injectWithdrawHistoryFragment(WithdrawHistoryFragment withdrawHistoryFragment);
}
