/*
 * Queues analytics events in memory. track adds each event's name and time and queues it. At 20 or
 * more queued events it calls forceFlush. forceFlush drains the queue on an IO coroutine under a
 * mutex, so only one background drain runs at a time. The drained events are only counted in a
 * debug log, while flush returns them to a direct caller.
 */
package com.dorsanex.utils

import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object EventTracker {
    private val eventQueue = ConcurrentLinkedQueue<Map<String, Any>>()
    private val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun track(eventName: String, params: Map<String, Any> = emptyMap()) {
        // The params are copied into a new map, so the caller's map is left as it was. The
        // event_name and timestamp keys replace any keys with the same name in params.
        val event = HashMap<String, Any>(params).apply {
            put("event_name", eventName)
            put("timestamp", System.currentTimeMillis())
        }

        eventQueue.offer(event)

        // Several threads can pass this check together and each start a drain. The mutex makes
        // them run one after another, and the later ones find the queue empty.
        if (eventQueue.size >= 20) {
            forceFlush()
        }
    }

    fun flush(): List<Map<String, Any>> {
        val events = mutableListOf<Map<String, Any>>()
        try {
            var event = eventQueue.poll()
            while (event != null) {
                events.add(event)
                event = eventQueue.poll()
            }
        } catch (e: Throwable) {
            Log.e("EventTracker", "Error during event flush", e)
        }
        return events
    }

    fun forceFlush() {
        scope.launch {
            mutex.withLock {
                try {
                    val events = flush()
                    if (events.isNotEmpty()) {
                        Log.d("EventTracker", "Flushed ${events.size} events successfully")
                    }
                } catch (e: Throwable) {
                    Log.e("EventTracker", "Failed to force flush events", e)
                }
            }
        }
    }

    fun clear() {
        eventQueue.clear()
    }

    fun size(): Int = eventQueue.size
}
