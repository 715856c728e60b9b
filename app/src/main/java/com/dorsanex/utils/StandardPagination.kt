package com.dorsanex.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.dorsanex.R
import com.dorsanex.databinding.LayoutPaginationBinding

/**
 * Draws the previous/next controls and the page ratio into a pagination layout binding.
 */
object StandardPagination {

    fun render(
        binding: LayoutPaginationBinding,
        currentPage: Int,
        totalPages: Int,
        isLoading: Boolean,
        onPageSelected: (Int) -> Unit,
    ) {
        // Negative totals become 0, which hides the controls. The current page is clamped to
        // 1..total, with an upper bound of at least 1 so coerceIn never gets an empty range.
        // Example: page 9 with 4 pages is drawn as page 4.
        val safeTotalPages = totalPages.coerceAtLeast(0)
        val safeCurrentPage = currentPage.coerceIn(1, safeTotalPages.coerceAtLeast(1))
        val hasPages = safeTotalPages >= 1
        val configuration = binding.root.resources.configuration
        // Screens narrower than 400dp, or a font scale of 1.3 or more, drop the text labels.
        val compactLabels = configuration.screenWidthDp < 400 || configuration.fontScale >= 1.3f

        configureNavigationLabels(binding, compactLabels)
        binding.llPaginationView.isVisible = hasPages
        // Page chips between previous and next, e.g. 1 … 5 … 10; compact screens get fewer.
        binding.llPages.removeAllViews()
        buildPaginationTokens(safeTotalPages, safeCurrentPage, compactLabels).forEach { token ->
            binding.llPages.addView(
                when (token) {
                    is PaginationToken.Page -> createPageView(binding, token.number, safeCurrentPage, isLoading, onPageSelected)
                    PaginationToken.Ellipsis -> createEllipsisView(binding)
                }
            )
        }

        // With no pages, both listeners are removed so click handlers from an earlier render
        // cannot fire.
        if (!hasPages) {
            configureNavigation(binding.ivLeft, enabled = false, onClick = null)
            configureNavigation(binding.ivRight, enabled = false, onClick = null)
            binding.tvPageRatio.isVisible = false
            return
        }

        binding.tvPageRatio.isVisible = true
        binding.tvPageRatio.text = binding.root.context.getString(
            R.string.page_ratio,
            safeCurrentPage,
            safeTotalPages,
        )
        binding.tvPageRatio.contentDescription = binding.root.context.getString(
            R.string.current_page_number,
            safeCurrentPage,
        )

        // Both directions are off while loading. Previous needs a page below the current one, next
        // a page above it.
        val canGoPrevious = !isLoading && safeCurrentPage > 1
        configureNavigation(
            textView = binding.ivLeft,
            enabled = canGoPrevious,
            onClick = { onPageSelected(safeCurrentPage - 1) },
        )

        val canGoNext = !isLoading && safeCurrentPage < safeTotalPages
        configureNavigation(
            textView = binding.ivRight,
            enabled = canGoNext,
            onClick = { onPageSelected(safeCurrentPage + 1) },
        )
    }

    /**
     * Enabled, clickable, focusable and the listener are set together, so a disabled control can't
     * be tapped or focused. Alpha stays 1 in both states.
     */
    private fun configureNavigation(
        textView: TextView,
        enabled: Boolean,
        onClick: (() -> Unit)?,
    ) {
        textView.isEnabled = enabled
        textView.isClickable = enabled
        textView.isFocusable = enabled
        textView.alpha = 1f
        textView.setOnClickListener(if (enabled && onClick != null) View.OnClickListener { onClick() } else null)
    }

    private fun configureNavigationLabels(
        binding: LayoutPaginationBinding,
        compact: Boolean,
    ) {
        val context = binding.root.context
        binding.ivLeft.apply {
            // Compact mode blanks the text but keeps a 48dp minimum touch width and the content
            // description for screen readers.
            text = if (compact) "" else context.getString(R.string.prev)
            minimumWidth = dp(context, if (compact) 48 else 56)
            contentDescription = context.getString(R.string.previous_page)
        }
        binding.ivRight.apply {
            text = if (compact) "" else context.getString(R.string.next)
            minimumWidth = dp(context, if (compact) 48 else 56)
            contentDescription = context.getString(R.string.next_page)
        }
    }

    /**
     * Builds one page chip. The current page is selected and not clickable. Other pages are
     * disabled only while loading.
     */
    private fun createPageView(
        binding: LayoutPaginationBinding,
        page: Int,
        currentPage: Int,
        isLoading: Boolean,
        onPageSelected: (Int) -> Unit,
        ): MaterialTextView {
        val context = binding.root.context
        val isCurrent = page == currentPage
        val isEnabled = !isCurrent && !isLoading
        return MaterialTextView(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(context, 48),
            )
            minimumWidth = dp(context, 48)
            setPadding(dp(context, 8), 0, dp(context, 8), 0)
            gravity = Gravity.CENTER
            includeFontPadding = false
            maxLines = 1
            text = page.toString()
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.pagination_page_text_size),
            )
            typeface = ResourcesCompat.getFont(context, R.font.plex_sans_semibold)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isCurrent) R.color.white else R.color.textColor,
                ),
            )
            setBackgroundResource(
                if (isCurrent) {
                    R.drawable.background_pagination_page_selected
                } else {
                    R.drawable.background_pagination_page
                },
            )
            isSelected = isCurrent
            this.isEnabled = isEnabled
            isClickable = isEnabled
            isFocusable = isEnabled
            // Only disabled non-current pages are dimmed to 0.42. The current page stays fully
            // opaque.
            alpha = if (!isEnabled && !isCurrent) DISABLED_ALPHA else ENABLED_ALPHA
            contentDescription = context.getString(
                if (isCurrent) R.string.current_page_number else R.string.page_number,
                page,
            )
            setOnClickListener(if (isEnabled) View.OnClickListener { onPageSelected(page) } else null)
        }
    }

    /**
     * The ellipsis is hidden from accessibility because it stands for no page.
     */
    private fun createEllipsisView(binding: LayoutPaginationBinding): MaterialTextView {
        val context = binding.root.context
        return MaterialTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                dp(context, 24),
                dp(context, 48),
            )
            gravity = Gravity.CENTER
            includeFontPadding = false
            text = "…"
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.pagination_ellipsis_text_size),
            )
            typeface = ResourcesCompat.getFont(context, R.font.plex_sans_semibold)
            setTextColor(ContextCompat.getColor(context, R.color.text_bottom))
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Converts dp to px and truncates. Example: 48dp at density 1.33 is 63.84, which becomes 63px.
     */
    private fun dp(context: Context, value: Int): Int =
        (value * context.resources.displayMetrics.density).toInt()

    private const val DISABLED_ALPHA = 0.42f
    private const val ENABLED_ALPHA = 1f
}
