/*
 * Declares one method that accepts an existing GamesResultHistoryFragment instance for member
 * injection.
 */
package com.dorsanex.ui.fragments.bids;

public interface GamesResultHistoryFragment_GeneratedInjector {
    void injectGamesResultHistoryFragment(GamesResultHistoryFragment gamesResultHistoryFragment);
}
