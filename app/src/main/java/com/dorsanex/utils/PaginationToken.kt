/*
 * Models the pagination bar as a list of tokens.
 */
package com.dorsanex.utils

/**
 * One slot of the pagination bar: a page number chip or an ellipsis standing for skipped pages.
 */
sealed class PaginationToken {
    data class Page(val number: Int) : PaginationToken()
    /**
     * One shared instance, since every ellipsis is alike.
     */
    object Ellipsis : PaginationToken()
}
