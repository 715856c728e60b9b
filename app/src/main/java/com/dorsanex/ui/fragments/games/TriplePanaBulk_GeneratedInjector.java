/*
 * Declares one method that accepts an existing TriplePanaBulk instance for member injection.
 */
package com.dorsanex.ui.fragments.games;

public interface TriplePanaBulk_GeneratedInjector {
    void injectTriplePanaBulk(TriplePanaBulk triplePanaBulk);
}
