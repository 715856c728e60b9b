/*
 * Declares one method that injects a given Mama567Hilt instance.
 */
package com.dorsanex.retrofit_provider;

public interface Mama567Hilt_GeneratedInjector {
  void injectMama567Hilt(Mama567Hilt mama567Hilt);
}
