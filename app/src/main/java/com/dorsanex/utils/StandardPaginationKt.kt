/*
 * Turns a page count and a current page into the page numbers and ellipsis markers to display,
 * with a file-level JVM name for Java callers.
 */
@file:JvmName("StandardPaginationKt")

package com.dorsanex.utils

fun buildPaginationTokens(
    totalPages: Int,
    currentPage: Int,
    compact: Boolean = false,
): List<PaginationToken> {
    // Zero or negative totals give no tokens, so no chips are drawn.
    if (totalPages <= 0) return emptyList()

    val safeCurrentPage = currentPage.coerceIn(1, totalPages)
    // Compact mode shows the first page, a middle page and the last; distinct removes repeats.
    // With total 10, current 1 gives 1, 2, 10 and current 6 gives 1, 6, 10.
    return if (compact && totalPages > 3) {
        listOf(
            1,
            when (safeCurrentPage) {
                1 -> 2
                totalPages -> totalPages - 1
                else -> safeCurrentPage
            },
            totalPages,
        )
            .distinct()
            .map(PaginationToken::Page)
    } else if (totalPages <= 5) {
        (1..totalPages).map(PaginationToken::Page)
    } else {
        // More than five pages always gives five tokens. With total 10, current 2 gives 1 2 3 …
        // 10, current 9 gives 1 … 8 9 10, and current 5 gives 1 … 5 … 10.
        when {
            safeCurrentPage <= 3 -> listOf(
                PaginationToken.Page(1),
                PaginationToken.Page(2),
                PaginationToken.Page(3),
                PaginationToken.Ellipsis,
                PaginationToken.Page(totalPages),
            )

            safeCurrentPage >= totalPages - 2 -> listOf(
                PaginationToken.Page(1),
                PaginationToken.Ellipsis,
                PaginationToken.Page(totalPages - 2),
                PaginationToken.Page(totalPages - 1),
                PaginationToken.Page(totalPages),
            )

            else -> listOf(
                PaginationToken.Page(1),
                PaginationToken.Ellipsis,
                PaginationToken.Page(safeCurrentPage),
                PaginationToken.Ellipsis,
                PaginationToken.Page(totalPages),
            )
        }
    }
}
