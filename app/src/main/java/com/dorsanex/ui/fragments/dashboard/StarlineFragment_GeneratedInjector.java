/*
 * Declares one method that accepts an existing StarlineFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface StarlineFragment_GeneratedInjector {
    void injectStarlineFragment(StarlineFragment starlineFragment);
}
