/*
 * Orders bids ascending by bidDigit, using that field's natural ordering through compareValues.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.modal.request.BidDataBody

class BidDigitComparator : Comparator<BidDataBody> {
    override fun compare(first: BidDataBody, second: BidDataBody): Int {
        return compareValues(first.bidDigit, second.bidDigit)
    }
}
