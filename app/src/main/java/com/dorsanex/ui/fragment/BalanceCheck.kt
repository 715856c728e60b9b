/*
 * Checks whether the stored wallet balance covers a running points total plus the number typed
 * into a TextView, showing an error dialog if not.
 */
package com.dorsanex.ui.fragment

import android.content.Context
import android.widget.TextView
import com.dorsanex.R
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants

class BalanceCheck {
    companion object {

        // Adds the entered points to stPoints and warns when the wallet cannot cover the total.
        fun checkBalance(tvPoints: TextView, stPoints: Int, context: Context): Boolean {
            var tempPoint = stPoints
            if (tvPoints.text.toString().isNotEmpty()) {
                // Empty text adds nothing; non-numeric or out-of-range text makes toInt throw.
                tempPoint += tvPoints.text.toString().toInt()
            }
            val walletBalDouble = AppPreference(context).getDouble(Constants.USER_WALLET_BALANCE_FLOAT)
            val cb = walletBalDouble - tempPoint
            // An exact match passes: balance 50.0 and total 50 leave 0, returning true.
            if (cb < 0)  {
                Alerts.showErrorDialog(context, R.drawable.errorimage, "Insufficient balance. Please add balance")
                return  false
            }
            return true
        }
    }
}
