/*
 * Lets a user request a withdrawal from their wallet. On start it loads the wallet balance and the
 * server's withdrawal settings; the settings set the min and max limits, show a consent dialog and
 * choose between the free and paid layouts. As the user types, a watcher previews the 5%
 * deduction. Tapping the request button checks the amount against the balance and the limits,
 * disables the button and checks that a bank account exists, then posts the withdrawal. The shared
 * progress dialog opens before the bank check. The button is re-enabled when the bank check fails
 * or when the withdrawal call answers.
 */
package com.dorsanex.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.google.gson.Gson
import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.constant.DigitInputFilter
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityWithdrawBinding
import com.dorsanex.modal.WithdrawPopUp
import com.dorsanex.modal.profile_details_modal.BankAccountDetailsModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.AppProgressDialog
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class WithdrawActivity : BaseActivity() {

    /**
     * Balance from the last wallet response, null until that response arrives. The request button
     * treats null as 0, so until then any amount is refused as insufficient.
     */
    private var walletAmount: Double? = null
    var userBankAccountAdded: Boolean = true
    /**
     * Defaults that stay in use until the withdrawal settings response replaces them. Both the
     * text watcher and the button check read the current values.
     */
    var withDrawMinAmount: Int = 500
    var withDrawMaxAmount: Int = 100000
    lateinit var x: ActivityWithdrawBinding
    /**
     * Progress dialog shared by two methods: getExitBankData shows it and sendWithdrawRequest
     * hides it. The other server calls each get their own new Dialog.
     */
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(x.root)
        HeaderColorChanges.setStatusBarGradiant(this)
        dialog = Dialog(this)
        x.etWithdrawPoint.filters = arrayOf<InputFilter>(DigitInputFilter())
        x.whatsupNumber.setText(
            AppPreference.getStringPreference(
                mContext,
                "userLoginMobile"
            )
        )
        x.username.setText(
            AppPreference.getStringPreference(
                mContext,
                "userLoginName"
            )
        )
        setOnClickEvent()
        textChangesListener()
        // Both calls are asynchronous, so the user can tap the button before the balance or limits
        // arrive. Until then the default limits and a null balance apply.
        userWalletCheck()
        checkUserWithdrawFreeOrPaid()
    }


    /**
     * Wraps the base context with the stored language before the activity attaches, so resources
     * resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val newOverride: Context?
        val lang = LocaleHelper.getLanguage(newBase)
        newOverride = LocaleHelper.onAttach(newBase, lang)
        super.attachBaseContext(newOverride)
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setOnClickEvent() {
        // Expands the paid-withdraw section; the up arrow below collapses it again.
        x.llPaidWithdraw.setOnClickListener {
            x.downarrow.visibility = View.GONE
            x.uparrow.visibility = View.VISIBLE
            x.viewpaid.visibility = View.VISIBLE
            x.paidlayout.visibility = View.VISIBLE
        }

        x.uparrow.setOnClickListener {
            x.uparrow.visibility = View.GONE
            x.downarrow.visibility = View.VISIBLE
            x.viewpaid.visibility = View.GONE
            x.paidlayout.visibility = View.GONE
        }
        x.btnWithdrawRequest.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Checks run in order: empty text, then a leading 0 (which also rejects "0"
                // itself), then the balance, then the limits.
                if (x.etWithdrawPoint.text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        mContext,
                        "Please enter amount",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (x.etWithdrawPoint.text.toString().trim()
                        .startsWith("0")
                ) {
                    Alerts.AlertDialogWarning(mContext, "Please enter valid amount")
                } else {

                    Constant.hideKeyboard(this@WithdrawActivity)
                    // Parsed as Long, while the watcher uses Int. An entry of 600 is compared as a
                    // Double against a balance of 550.0 and refused as insufficient.
                    val amount = x.etWithdrawPoint.text.toString().trim().toLong()
                    if (amount > (walletAmount ?: 0.0)) {
                        Alerts.AlertDialogWarning(
                            this@WithdrawActivity,
                            "Insufficient balance. Please add balance"
                        )
                    } else {
                        // Both limits are inclusive: with the defaults, 500 and 100000 pass and
                        // 499 gets the limits message.
                        if (amount >= withDrawMinAmount && amount <= withDrawMaxAmount) {
                            x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_disabled_gradient)
                            // Blocks repeat taps while the bank check and request run. A response
                            // from the bank check or the request re-enables it.
                            x.btnWithdrawRequest.isEnabled = false
                            // The amount is passed on as a string; sendWithdrawRequest converts it
                            // back to Int for the request body.
                            getExitBankData(amount.toString())
                        } else {
                            val withdrawLimitMessage =
                                "Minimum Withdraw Amount is $withDrawMinAmount & Maximum Withdraw Amount is $withDrawMaxAmount."
                            Alerts.AlertDialogWarning(
                                this@WithdrawActivity,
                                withdrawLimitMessage
                            )
                        }
                    }
                }
            }
        })

    }


    private fun textChangesListener() {
        x.etWithdrawPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The empty check also stops the catch below from looping, because clearing the
                // field fires this watcher again with empty text.
                if (s != null && s.toString() != "") {
                    try {
                        // Text that does not parse as an Int, such as a value past Int range,
                        // throws and clears the field.
                        val amount: Int = s.toString().toInt()
                        // Only the upper limit is enforced while typing. Values under the minimum
                        // leave the previous preview as it was.
                        if (amount > withDrawMaxAmount) {
                            val withdrawLimitMessage =
                                "Minimum Withdraw Amount is $withDrawMinAmount & Maximum Withdraw Amount is $withDrawMaxAmount."
                            Alerts.WithdrawLimitCheckWarning(
                                this@WithdrawActivity,
                                withdrawLimitMessage,
                                x.etWithdrawPoint
                            )
                        } else if (amount >= withDrawMinAmount) {
                            // Show the requested amount, the 5% deduction and what remains
                            val deductAmount = (amount * 5) / 100
                            // Integer division truncates: for 1234, the deduction is 6170 / 100 =
                            // 61 and the final amount is 1173.
                            val finalAmount = amount - deductAmount
                            x.tvOriginlAmount.text = "₹ $amount"
                            x.tvDeductAmount.text = "₹ $deductAmount"
                            x.tvFinalAmount.text = "₹ $finalAmount"
                        }
                    } catch (e: java.lang.Exception) {
                        x.etWithdrawPoint.text = toEditable("")
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
            private fun toEditable(text: String): Editable {
                return Editable.Factory.getInstance().newEditable(text)
            }
        })
    }



    private fun userWalletCheck() {

        // Without a network the balance stays as it was, which is null on first load, so the
        // button refuses every amount.
        if (!ConnectionDetector().isNetworkAvailable()) {
            return
        }

        val userLoginId = AppPreference.getStringPreference(mContext, "userLoginId")
        val mObject = JSONObject()
        // This endpoint takes the user id under the key id, while the other requests here use
        // userId.
        mObject.put("id", userLoginId)
        val mBody =
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                mObject.toString()
            )

        ResponseMethod.getServerResponse(
            this@WithdrawActivity,
            Dialog(this@WithdrawActivity),
            retrofitApiClientAuth?.userWalletBalance(mBody),
            object : WebNewResponse() {
                override fun onResponseSuccess(jsonObject: JSONObject) {

                    if (jsonObject.getInt("status") == 1) {
                        val data = jsonObject.getJSONObject("data")
                        // getDouble throws JSONException if the field is missing or not numeric.
                        // The value is also saved through Constant.setWalletBalance.
                        walletAmount = data.getDouble("wallet_balance")

                        if (walletAmount != null) {
                            val walletBalance: Double = walletAmount!!.toDouble()
                            Constant.setWalletBalance(mContext, walletBalance)
                            x.wallet.text = "₹" + walletBalance
                        }

                    } else {
                        // A status other than 1 shows the server message and leaves the old
                        // balance in place.
                        Alerts.show(mContext, jsonObject.getString("message"))
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.show(mContext, error.toString())
                }
            })
    }

    /**
     * Fetches the withdrawal settings. Unlike userWalletCheck, it makes no network check first.
     */
    private fun checkUserWithdrawFreeOrPaid() {

        val userId = AppPreference.getStringPreference(mContext, "userLoginId")
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)

        val jsonRequestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )

        ResponseMethod.getServerResponse(
            this@WithdrawActivity,
            Dialog(this@WithdrawActivity),
            retrofitApiClientAuth.withdrawText(jsonRequestBody),
            object : WebNewResponse() {
                override fun onResponseSuccess(responseObject: JSONObject) {
                    try {

                        if (responseObject.getInt("status") == 1) {
                            val gson = Gson()
                            // The whole response is mapped into WithdrawPopUp with Gson; its data
                            // part drives the dialog, the limits and the layout.
                            val parseWithdrawText = gson.fromJson(
                                responseObject.toString(),
                                WithdrawPopUp::class.java
                            )
                            val data = parseWithdrawText.data
                            if (data != null) {
                                // The consent dialog is shown before the limits are read, so it
                                // appears even if applying the limits fails below.
                                withdrawConditionDialog(data.consentMessage.toString())
                                // Min, max and count are applied in that order inside one try. If
                                // converting min throws, max and the layout switch are skipped and
                                // the defaults stay.
                                try {
                                    if (data.min != null) {
                                        withDrawMinAmount = data.min.toInt()
                                    }

                                    if (data.max != null) {
                                        withDrawMaxAmount = data.max.toInt()
                                    }

                                    if (data.fundRequestCounts != null) {
                                        // A count of 0 shows the free-withdrawal layout; any other
                                        // count shows the paid view.
                                        if (data.fundRequestCounts == 0) {
                                            x.llFreeWithdrawal.visibility = View.VISIBLE
                                            x.llMainPainView.visibility = View.GONE
                                        } else {
                                            x.llFreeWithdrawal.visibility = View.GONE
                                            x.llMainPainView.visibility = View.VISIBLE
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        } else if (responseObject.getInt("status") == 0) {
                            Alerts.show(this@WithdrawActivity, responseObject.getString("message"))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@WithdrawActivity, error.toString())
                }
            })
    }

    /**
     * Called only after the bank check passes. With no network nothing is sent.
     */
    private fun sendWithdrawRequest(requestedAmount: String) {
        if (cd.isNetworkAvailable()) {
            val userLoginId = AppPreference.getStringPreference(mContext, "userLoginId")
            val mObject = JSONObject()
            mObject.put("userId", userLoginId)
            mObject.put("amount", requestedAmount.toInt())
            val mBody =
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mObject.toString())
            // Passes null for the dialog and hides the shared progress dialog itself, because
            // getExitBankData opened it.
            ResponseMethod.getServerResponse(
                this@WithdrawActivity,
                null,
                retrofitApiClientAuth.requestWithdrawFund(mBody),
                object : WebNewResponse() {
                    override fun onResponseSuccess(responseObject: JSONObject) {
                        AppProgressDialog.hide(dialog)
                        if (responseObject.getInt("status") == 1) {
                            x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_pink_gradient)
                            x.btnWithdrawRequest.isEnabled = true
                            // Clearing the field fires the watcher with empty text, which it
                            // skips. The balance is then fetched again and shown.
                            x.etWithdrawPoint.setText("")
                            userWalletCheck()
                            Alerts.AlertDialogSuccessWithdraw(
                                this@WithdrawActivity,
                                responseObject.getString("message")
                            )
                        } else {
                            x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_pink_gradient)
                            x.btnWithdrawRequest.isEnabled = true
                            Alerts.AlertDialogWarning(this@WithdrawActivity, responseObject.getString("message"))
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        AppProgressDialog.hide(dialog)
                        x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_pink_gradient)
                        x.btnWithdrawRequest.isEnabled = true
                        Alerts.serverError(this@WithdrawActivity, error.toString())
                    }
                })
        }
    }


    /**
     * Shows the consent text from the settings response as HTML in a non-cancelable dialog that
     * only Accept closes.
     */
    fun withdrawConditionDialog(textMessage: String) {
        try {
            // Replaces whatever Alerts.dialog held before, so the shared static reference now
            // points at this dialog.
            Alerts.dialog = Dialog(this)
            Alerts.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Alerts.dialog.setCancelable(false)
            Alerts.dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)

            Alerts.dialog.setContentView(R.layout.dialog_withdraw_term_condition)

            Alerts.dialog.window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val webview = Alerts.dialog.findViewById<WebView>(R.id.webview)
            val btnAccept = Alerts.dialog.findViewById<AppCompatButton>(R.id.btnAccept)

            // JavaScript must be enabled for the evaluateJavascript style injection below to run.
            webview.settings.javaScriptEnabled = true

            // Loads the HTML string directly as UTF-8 text/html with no base URL.
            webview.loadDataWithBaseURL(null, textMessage.toString(), "text/html", "utf-8", null)

            webview.webViewClient = object : WebViewClient() {
                // Styles are injected only after the page has loaded, when document.head exists.
                // The dark theme preference picks the colours.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)


                    if (AppPreference.getBooleanPreference(
                            this@WithdrawActivity,
                            Constant.DARK_THEME
                        )
                    ) {
                        val darkCSS =
                            "(function() {\n" +
                                    "    var style = document.createElement('style');\n" +
                                    "    style.innerHTML = 'body { background-color: #191D31; color: #FFFFFF}; }';\n" +
                                    "    document.head.appendChild(style);\n" +
                                    "})();"
                        webview.evaluateJavascript(darkCSS, null)
                    } else {
                        val lightCSS =
                            "(function() {\n" +
                                    "    var style = document.createElement('style');\n" +
                                    "    style.innerHTML = 'body { background-color: #FFFFFF; color: #404F68}; }';\n" +
                                    "    document.head.appendChild(style);\n" +
                                    "})();"
                        webview.evaluateJavascript(lightCSS, null)
                    }
                }
            }

            btnAccept.setOnClickListener {
                // Dismisses the dialog, then shows the keyboard.
                if (Alerts.dialog != null && Alerts.dialog.isShowing) Alerts.dialog.dismiss()
                Constant.showkeyboard(this@WithdrawActivity)
            }
            Alerts.dialog.show()

        } catch (e: Exception) {

        }

    }

    /**
     * Checks that the user has a bank account on file before a withdrawal is sent. This is the
     * step that opens the shared progress dialog.
     */
    private fun getExitBankData(amount: String) {

        AppProgressDialog.show(dialog, this@WithdrawActivity)
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        val mBody =
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                mObject.toString()
            )
        ResponseMethod.getServerResponse(
            this@WithdrawActivity,
            Dialog(this@WithdrawActivity),
            AuthHeaderRetrofitService.getRetrofit()?.getExitBankDetails(mBody),
            object : WebNewResponse() {
                override fun onResponseSuccess(jsonObject: JSONObject) {

                    // The type token lets Gson parse into BankAccountDetailsModel. A null model,
                    // or any status but 1, counts as no bank account.
                    val infoModel: BankAccountDetailsModel? =
                        Gson().fromJson(
                            jsonObject.toString(),
                            BankAccountDetailsTypeToken().type
                        )

                    if (infoModel?.status != null && infoModel.status == 1) {
                        userBankAccountAdded = true
                        // The progress dialog stays up and the button stays disabled until
                        // sendWithdrawRequest gets its answer.
                        sendWithdrawRequest(amount)
                    } else {
                        AppProgressDialog.hide(dialog)
                        x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_pink_gradient)
                        x.btnWithdrawRequest.isEnabled = true
                        Alerts.AlertDialogWarning(
                            this@WithdrawActivity,
                            "Please first add bank account"
                        )
                    }

                }

                // Shows a fixed message rather than the error text, unlike the other failure
                // handlers here.
                override fun onResponseFailed(error: String?) {
                    AppProgressDialog.hide(dialog)
                    x.btnWithdrawRequest.setBackgroundResource(R.drawable.button_pink_gradient)
                    x.btnWithdrawRequest.isEnabled = true
                    Alerts.show(this@WithdrawActivity, "Server Error")
                }
            })

    }
}
