/*
 * Declares one method that accepts an existing UserIdea instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface UserIdea_GeneratedInjector {
    void injectUserIdea(UserIdea userIdea);
}
