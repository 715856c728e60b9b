/*
 * Declares one method that accepts an existing HomePageFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface HomePageFragment_GeneratedInjector {
    void injectHomePageFragment(HomePageFragment homePageFragment);
}
