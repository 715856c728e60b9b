/*
 * Sends message type strings to the collectors that are active at the time; nothing is replayed.
 * notify never suspends, and a type is dropped when the ten-slot buffer is full.
 */
package com.dorsanex.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object FirebaseMessageNotifier {

    private val _messageEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 10
    )
    val messageEvents: SharedFlow<String> = _messageEvents.asSharedFlow()

    fun notify(type: String) {
        _messageEvents.tryEmit(type)
    }
}
