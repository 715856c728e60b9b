package com.dorsanex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The bar under every game: the bid count, the points and the submit button (layoutsubmit_bid). */
class BidSubmitSummaryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
