/*
 * Empty marker class with no fields or methods and no state.
 */
package com.dorsanex.retrofit_provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Mama567Hilt_ComponentTreeDeps {
}
