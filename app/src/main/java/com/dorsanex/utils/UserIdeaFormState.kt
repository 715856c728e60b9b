/*
 * Allows submitting only non-blank idea text while no submission is running.
 */
package com.dorsanex.utils

object UserIdeaFormState {
    fun canSubmit(
        idea: CharSequence?,
        isSubmitting: Boolean,
    ): Boolean = !idea.isNullOrBlank() && !isSubmitting
}
