/*
 * Declares one method that accepts an existing MamaFirebaseMessagingService instance for member
 * injection.
 */
package com.dorsanex.utils;

public interface MamaFirebaseMessagingService_GeneratedInjector {
    void injectMamaFirebaseMessagingService(MamaFirebaseMessagingService mamaFirebaseMessagingService);
}
