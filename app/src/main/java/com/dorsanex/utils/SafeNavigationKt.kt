package com.dorsanex.utils

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Prevents duplicate navigation/popBackStack calls triggered by rapid taps on the same View.
 */
private const val DEFAULT_CLICK_DEBOUNCE_MS = 600L

/**
 * Each call creates its own timestamp, so rapid taps are only filtered for this one View's
 * listener. The window is measured from the last accepted click, not the last tap. With 600 ms,
 * taps at 0, 400 and 700 deliver 0 and 700, and the tap at 400 does not extend the window.
 */
fun View.setDebouncedClickListener(
    debounceMs: Long = DEFAULT_CLICK_DEBOUNCE_MS,
    onClick: (View) -> Unit
) {
    // Null means no click has been accepted yet, so the first click always passes.
    var lastAcceptedClickAt: Long? = null

    // Deliver click only if allowed
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        val last = lastAcceptedClickAt
        if (last != null && now - last < debounceMs) return@setOnClickListener

        // The timestamp is stored before onClick runs, so the click counts as accepted even if
        // onClick throws.
        lastAcceptedClickAt = now
        onClick(v)
    }
}

/**
 * Navigate via NavController safely and from the specific destination that created this Fragment.
 */
fun Fragment.navigateSafely(
    @IdRes expectedDestinationId: Int,
    @IdRes actionId: Int,
    beforeNavigate: () -> Unit = {}
): Boolean {
    return navigateSafelyInternal(
        fragment = this,
        expectedDestinationId = expectedDestinationId,
        actionId = actionId,
        args = null,
        beforeNavigate = beforeNavigate
    )
}

fun Fragment.navigateSafely(
    @IdRes expectedDestinationId: Int,
    @IdRes actionId: Int,
    arguments: Bundle,
    beforeNavigate: () -> Unit = {}
): Boolean {
    return navigateSafelyInternal(
        fragment = this,
        expectedDestinationId = expectedDestinationId,
        actionId = actionId,
        args = arguments,
        beforeNavigate = beforeNavigate
    )
}

/**
 * Pops back stack safely only if the current destination is still the expected one.
 *
 * If [fallbackActionId] is provided and popBackStack returns false,
 * we navigate forward via the fallback action.
 */
fun Fragment.popBackStackSafely(
    @IdRes expectedDestinationId: Int,
    @IdRes fallbackActionId: Int? = null
): Boolean {
    if (!isAdded) return false
    if (!lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) return false

    val navController = try {
        findNavController()
    } catch (_: Exception) {
        return false
    }

    val current = try {
        navController.currentDestination
    } catch (_: Exception) {
        return false
    } ?: return false
    // A second tap that arrives after the first pop sees a different current destination and is
    // refused, so only one pop happens.
    if (current.id != expectedDestinationId) return false

    val popped = try {
        navController.popBackStack()
    } catch (_: Exception) {
        false
    }
    if (popped) return true

    // If popBackStack is blocked (false), optionally navigate forward via the fallback action
    if (fallbackActionId != null) {
        // After a failed pop, the current destination is read again. The fallback must be an
        // action of the expected destination, because a bare destination id is not accepted here.
        val dest = try {
            navController.currentDestination
        } catch (_: Exception) {
            null
        } ?: return false
        if (dest.id == expectedDestinationId &&
            dest.getAction(fallbackActionId) != null
        ) {
            try {
                navController.navigate(fallbackActionId)
            } catch (_: Exception) {
                return false
            }
            return true
        }
    }
    return false
}

private fun navigateSafelyInternal(
    fragment: Fragment,
    @IdRes expectedDestinationId: Int,
    @IdRes actionId: Int,
    args: Bundle?,
    beforeNavigate: () -> Unit
): Boolean {
    // Every failed check returns false instead of throwing, so callers can treat false as "nothing
    // happened".
    if (!fragment.isAdded) return false

    // Only navigate while the fragment is resumed
    if (!fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
        return false
    }

    val navController = try {
        fragment.findNavController()
    } catch (_: Exception) {
        return false
    }
    val current = try {
        navController.currentDestination
    } catch (_: Exception) {
        return false
    } ?: return false

    // Block if we're not on the destination that hosts this fragment
    if (current.id != expectedDestinationId) return false

    // Prevent ping-pong when already at the target destination
    if (current.id == actionId) return false

    // navigate(int) supports:
    // - a real action id of current destination
    // - OR a destination id (if id exists in the graph)
    val hasAction = current.getAction(actionId) != null
    // Either match is enough. Ids that are neither an action nor a graph node are refused here and
    // never reach navigate.
    val hasDestinationNode = try {
        navController.graph.findNode(actionId) != null
    } catch (_: Exception) {
        false
    }
    if (!hasAction && !hasDestinationNode) return false

    return try {
        // beforeNavigate runs only once all checks pass. If it throws, navigate is skipped and
        // false is returned.
        beforeNavigate()
        navController.navigate(actionId, args)
        true
    } catch (_: Exception) {
        false
    }
}

/**
 * Navigate safely by: ensuring [actionOrDestinationId] can be reached from the current destination
 * and is not a ping-pong target.
 *
 * - If [actionOrDestinationId] is a destination id that exists in the graph, we allow it even if
 *   there is no explicit action from the current destination.
 * - If it's an action id and there is no action from current destination, we block.
 */
fun NavController.navigateSafely(
    @IdRes actionOrDestinationId: Int,
    arguments: Bundle? = null
): Boolean {
    // Unlike the Fragment overloads, this checks neither lifecycle state nor the starting
    // destination. It only blocks ping-pong and unreachable ids.
    val current = try {
        currentDestination
    } catch (_: Exception) {
        return false
    } ?: return false

    // Block ping-pong
    if (current.id == actionOrDestinationId) return false

    val hasAction = current.getAction(actionOrDestinationId) != null
    val hasDestinationNode = try {
        graph.findNode(actionOrDestinationId) != null
    } catch (_: Exception) {
        false
    }
    if (!hasAction && !hasDestinationNode) return false

    return try {
        navigate(actionOrDestinationId, arguments)
        true
    } catch (_: Exception) {
        false
    }
}

/**
 * Navigate safely from [expectedDestinationId] only.
 */
fun NavController.navigateSafely(
    @IdRes expectedDestinationId: Int,
    @IdRes actionOrDestinationId: Int,
    arguments: Bundle? = null
): Boolean {
    val current = try {
        currentDestination
    } catch (_: Exception) {
        return false
    } ?: return false
    if (current.id != expectedDestinationId) return false
    // The current destination is read again inside, so a change between the two reads is still
    // caught.
    return navigateSafely(actionOrDestinationId, arguments)
}
