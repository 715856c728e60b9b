package com.dorsanex.ui.fragment

import android.content.Context
import android.widget.TextView
import com.dorsanex.constant.Constant
import com.dorsanex.utils.Alerts

class BalanceCheck {
    companion object {

        // Adds the entered points to stPoints and warns when the wallet cannot cover the total.
        fun checkBalance(tvPoints: TextView, stPoints: Int, context: Context): Boolean {
            var tempPoint = stPoints
            if (tvPoints.text.toString().isNotEmpty()) {
                // Non-numeric text throws NumberFormatException here; an empty field adds nothing,
                // leaving the total at stPoints.
                tempPoint += tvPoints.text.toString().toInt()
            }
            val walletBalDouble = Constant.getWalletDouble(context)
            val cb = walletBalDouble - tempPoint
            // A result of exactly zero passes, so spending the whole wallet is allowed; e.g.
            // wallet 100.0 with total 100 returns true.
            if (cb < 0)  {
                Alerts.AlertDialogWarning(context, "Insufficient balance. Please add balance")
                return  false
            }
            return true
        }
    }
}
