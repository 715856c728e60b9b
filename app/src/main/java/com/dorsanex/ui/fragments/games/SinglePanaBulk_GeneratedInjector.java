/*
 * Declares one method that accepts an existing SinglePanaBulk instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface SinglePanaBulk_GeneratedInjector {
    void injectSinglePanaBulk(SinglePanaBulk singlePanaBulk);
}
