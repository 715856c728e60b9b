/*
 * Shows a table whose columns scroll together horizontally while the date column stays fixed on
 * the left. A header row and a RecyclerView of rows sit in a vertical LinearLayout inside one
 * HorizontalScrollView. submitPage only stores the data and requests a layout; onMeasure then
 * calls render once the width is known, and render sizes the columns, rebuilds the header and
 * installs a new adapter. On every horizontal scroll, the first cell of each visible row is
 * shifted right by the scroll offset, and PinnedDateRow draws that cell last so it covers the
 * cells sliding beneath it.
 */
package com.dorsanex.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.modal.chart.NativeChartColumn
import com.dorsanex.modal.chart.NativeChartPage
import com.dorsanex.modal.chart.NativeChartRow
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Lightweight spreadsheet-like chart table. All columns share one horizontal
 * scroll while the Date column stays pinned on the left.
 */
class NativeChartTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewport = HorizontalScrollView(context).apply { isFillViewport = true }
    private val table = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val header = PinnedDateRow(context)
    private val rows = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        setHasFixedSize(true)
    }
    private var page: NativeChartPage? = null
    /**
     * Compared by identity in onMeasure; submitPage sets it to null, so even resubmitting the same
     * page instance forces a fresh render.
     */
    private var renderedPage: NativeChartPage? = null
    private var combined = false
    private var renderedWidth = 0
    private var columnWidths = emptyList<Int>()
    init {
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.colorBackgroundRV))
            cornerRadius = 10f.dp.toFloat()
            setStroke(1, ContextCompat.getColor(context, R.color.border_color))
        }
        // Clips children to the rounded background so square cell corners do not poke past the
        // border.
        clipToOutline = true
        addView(viewport, LayoutParams(-1, -1))
        viewport.addView(table, LayoutParams(-2, -1))
        table.addView(header, LinearLayout.LayoutParams(-1, -2))
        table.addView(rows, LinearLayout.LayoutParams(-1, 0, 1f))

        // Every scroll offset change re-pins the date cells of the header and of all attached
        // rows.
        viewport.setOnScrollChangeListener { _, scrollX, _, _, _ -> pinDateColumn(scrollX) }
        rows.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Rows attached while the table is already scrolled would otherwise show their date
            // cell at the unscrolled position.
            override fun onChildViewAttachedToWindow(view: View) {
                (view as? PinnedDateRow)?.pinDate(viewport.scrollX)
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }

    fun submitPage(value: NativeChartPage, isCombined: Boolean) {
        page = value
        combined = isCombined
        renderedPage = null
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Renders before super.onMeasure so the new table width and header cells are measured in
        // this same pass; a zero width is skipped because column widths cannot be fitted yet.
        if (availableWidth > 0 && (availableWidth != renderedWidth || renderedPage !== page)) {
            render(availableWidth)
            renderedWidth = availableWidth
            renderedPage = page
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun render(availableWidth: Int) {
        val source = page ?: return
        // Large font settings widen the columns, but a font scale below 1 never narrows them.
        val fontScale = resources.configuration.fontScale.coerceAtLeast(1f)
        val dateWidth = 62f.scaled(fontScale)
        val valueWidth = if (combined) 84f.scaled(fontScale) else 34f.scaled(fontScale)
        // Integer division spreads what is left after the date column across the day columns. At
        // density 3 and font scale 1, a 1080 px width gives dateWidth 186 and (1080 − 186) / 7 =
        // 127 for seven columns. Thirty columns would give 29, so the minimum of 102 wins and the
        // table scrolls.
        val fitWidth = ((availableWidth - dateWidth) / source.columns.size.coerceAtLeast(1)).toInt()
        val dayWidth = maxOf(valueWidth, fitWidth)
        columnWidths = listOf(dateWidth) + source.columns.map { dayWidth }

        // The viewport's only child is the table, so its width becomes the exact sum of the column
        // widths.
        table.layoutParams = (viewport.getChildAt(0).layoutParams).apply {
            width = columnWidths.sum()
        }

        header.removeAllViews()
        // Index 0 is the date label, which keeps every label lined up with columnWidths by index.
        val labels = listOf("Date") + source.columns.map { columnLabel(it) }
        labels.forEachIndexed { index, label ->
            header.addView(textCell(header = true).apply { text = label },
                LinearLayout.LayoutParams(columnWidths[index], 40f.scaled(fontScale).toInt()))
        }
        rows.adapter = ChartRows(source.rows, labels, columnWidths)
        // Starts the vertical list at the last row.
        if (source.rows.isNotEmpty()) rows.scrollToPosition(source.rows.lastIndex)
        // A new layout starts unscrolled horizontally, so the pin offset is reset to 0 to match.
        viewport.scrollTo(0, 0)
        pinDateColumn(0)
    }

    private fun pinDateColumn(scrollX: Int) {
        header.pinDate(scrollX)
        // Only attached rows are reached here; rows attached later are pinned by the attach
        // listener and in onBindViewHolder.
        for (index in 0 until rows.childCount) {
            (rows.getChildAt(index) as? PinnedDateRow)?.pinDate(scrollX)
        }
    }

    private fun columnLabel(column: NativeChartColumn): String {
        val weekdayIndex = WEEKDAYS.indexOf(column.key)
        if (weekdayIndex < 0) return column.label
        val locale = ConfigurationCompat.getLocales(resources.configuration).get(0) ?: Locale.getDefault()
        // shortWeekdays is indexed by Calendar day constants starting at 1 for Sunday, so "Monday"
        // at list index 1 reads slot 2.
        return DateFormatSymbols(locale).shortWeekdays[weekdayIndex + 1]
    }

    private inner class ChartRows(
        private val source: List<NativeChartRow>,
        private val labels: List<String>,
        private val widths: List<Int>
    ) : RecyclerView.Adapter<ChartRowHolder>() {
        override fun getItemCount() = source.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartRowHolder {
            val row = PinnedDateRow(context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                widths.forEachIndexed { index, width ->
                    addView(textCell(date = index == 0), LinearLayout.LayoutParams(width, -1))
                }
            }
            return ChartRowHolder(row)
        }

        override fun onBindViewHolder(holder: ChartRowHolder, position: Int) {
            (holder.itemView as PinnedDateRow).pinDate(viewport.scrollX)
            val data = source[position]
            holder.cells[0].text = data.date
            data.cells.forEachIndexed { index, cell ->
                val view = holder.cells.getOrNull(index + 1) ?: return@forEachIndexed
                view.text = cell.text
                // Both branches reset the colour and background because recycled cells may keep a
                // highlight from an earlier row.
                if (cell.highlighted) {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    view.background = cellBackground(R.color.chart_cell_red_bg)
                } else {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.textColor))
                    view.background = cellBackground(R.color.colorBackgroundRV)
                }
            }
        }
    }

    private class ChartRowHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        /**
         * Caches the cells once per holder; this cast relies on onCreateViewHolder adding only
         * TextViews.
         */
        val cells = (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    /** Keeps the Date column aligned with horizontal cell scrolling. */
    private class PinnedDateRow(context: Context) : LinearLayout(context) {
        init {
            orientation = HORIZONTAL
            isBaselineAligned = false
            isChildrenDrawingOrderEnabled = true
        }

        fun pinDate(scrollX: Int) {
            getChildAt(0)?.translationX = scrollX.toFloat()
        }

        /**
         * Child 0 is drawn last and the others move up one place: with 4 children, drawing
         * positions 0 to 3 draw children 1, 2, 3, 0, so the pinned date cell paints over the cells
         * under it.
         */
        override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int) =
            if (drawingPosition == childCount - 1) 0 else drawingPosition + 1
    }

    private fun textCell(header: Boolean = false, date: Boolean = false) = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = when {
            date -> 10f
            header -> 11f
            else -> 12f
        }
        includeFontPadding = false
        setPadding(2f.dp, 6f.dp, 2f.dp, 6f.dp)
        setTextColor(ContextCompat.getColor(context, R.color.textColor))
        // Header cells take a different fill from body cells; date and value cells differ only in
        // text size.
        background = cellBackground(if (header) R.color.colorBackground else R.color.colorBackgroundRV)
    }

    private fun cellBackground(colorRes: Int) = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, colorRes))
        setStroke(1, ContextCompat.getColor(context, R.color.border_color))
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 2 dp at density 2.625 gives
     * 5.75, which becomes 5 px.
     */
    private val Float.dp get() = (this * resources.displayMetrics.density + 0.5f).toInt()
    private fun Float.scaled(scale: Float) = (this * scale * resources.displayMetrics.density + 0.5f).toInt()

    private companion object {
        val WEEKDAYS = listOf(
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
        )
    }
}
