/*
 * Shows a DatePicker inside an AlertDialog and reports the chosen date only when OK is pressed.
 */
package com.dorsanex.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import com.dorsanex.R
import java.util.Calendar

/** The app's date dialog (layout dialog_date); months are zero-based as in Calendar. */
object AppDatePicker {
    fun show(
        context: Context,
        selected: Calendar,
        maxDate: Long,
        minDate: Long? = null,
        neutralText: String? = null,
        onNeutral: (() -> Unit)? = null,
        onDateSelected: (year: Int, month: Int, day: Int) -> Unit,
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date, null)
        val picker = view.findViewById<DatePicker>(R.id.dialog_date_date_picker)!!
        picker.maxDate = maxDate
        // Without minDate the picker keeps its own lower bound.
        minDate?.let { picker.minDate = it }
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))
        // OK reads the picker at click time, so the callback gets the date the user left it on,
        // with a zero-based month (May arrives as 4). Cancel has no listener and only closes. The
        // neutral button exists only when neutralText is given, and with a null onNeutral it just
        // closes too.
        AlertDialog.Builder(context, R.style.MamaDatePickerDialogTheme)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDateSelected(picker.year, picker.month, picker.dayOfMonth) }
            .setNegativeButton(android.R.string.cancel, null)
            .apply { neutralText?.let { setNeutralButton(it) { _, _ -> onNeutral?.invoke() } } }
            .show()
    }
}
