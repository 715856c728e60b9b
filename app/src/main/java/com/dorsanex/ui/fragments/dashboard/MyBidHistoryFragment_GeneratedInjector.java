/*
 * Declares one method that accepts an existing MyBidHistoryFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface MyBidHistoryFragment_GeneratedInjector {
    void injectMyBidHistoryFragment(MyBidHistoryFragment myBidHistoryFragment);
}
