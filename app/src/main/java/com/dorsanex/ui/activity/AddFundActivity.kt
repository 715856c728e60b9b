/*
 * Lets a logged-in user add money to their wallet through an external payment app. onCreate shows
 * stored wallet and profile values, then asks the server for the deposit limits and the current
 * balance. Pay Now checks the amount against those limits and fetches the payment gateways. It
 * then either uses a single gateway directly or shows a picker whose adapter is handed this
 * activity, and a choice there runs userSelectPayment. paymentRequest creates the order and opens
 * the returned link with request code 100; onActivityResult turns the button back on and refreshes
 * the balance after a success reply.
 */
package com.dorsanex.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.UpiListAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityAddFundBinding
import com.dorsanex.modal.AddFundMinMax
import com.dorsanex.modal.AddFundResponseModel
import com.dorsanex.modal.UpiData
import com.dorsanex.modal.UpiListModel
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper

import java.util.ArrayList
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class AddFundActivity : BaseActivity(){
    /**
     * View binding inflated in onCreate; every view access goes through it, so no method may run
     * before onCreate has assigned it.
     */
    lateinit var x: ActivityAddFundBinding
    /**
     * Lower deposit bound used by checkValidation; getAddFundAmount replaces it with the server's
     * min when that reply arrives, so a tap before then is checked against 100.
     */
    var withDrawMinAmount: Long = 100
    /**
     * Upper deposit bound, replaced by the server's max the same way; the LengthFilter(5) on the
     * amount field means at most 99999 can be typed anyway.
     */
    var withDrawMaxAmount: Long = 10000
    lateinit var context: Context
    var paymentName: String = ""
    var paymentType: String = ""
    var orderId: String = ""
    /**
     * Gateway picker, assigned only in upiDialogShow; userSelectPayment dismisses it, so that
     * method must not run before the picker has been shown or the lateinit access throws.
     */
    lateinit var dialog: Dialog
    /**
     * Order matters: the binding is set and the content view attached before setData and the click
     * wiring, and the two server calls start last because their callbacks write into the bound
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x=ActivityAddFundBinding.inflate(layoutInflater)
        setContentView(x.root)
        HeaderColorChanges.setStatusBarGradiant(this)
        context=this
        setData()
        setOnClickEvent()
        getAddFundAmount()
        userWalletCheck(false)
    }

    /**
     * Wraps the base context with the saved language before the activity's resources exist, so its
     * strings follow the stored locale.
     */
    override fun attachBaseContext(base: Context) {
        val lang=LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base,lang))
    }

    fun setData() {
        // Shows the locally stored balance at once; userWalletCheck later writes the server's
        // balance into tvWalletAmount, a different view.
        x.wallet.setText("" + Constant.getWalletDouble(mContext))
        x.whatsupNumber.text=AppPreference.getStringPreference(mContext,"userLoginMobile")
        x.username.text=AppPreference.getStringPreference(mContext,"userLoginName")

        // Rejects any input containing characters other than letters and digits
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // The pattern is matched against one character at a time, so a single letter
                    // or digit matches and anything else, such as a space or '.', fails.
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(source[i].toString())
                            .matches()
                    ) {
                        // Returning an empty string drops the whole inserted chunk, not only the
                        // bad character: pasting "1 000" inserts nothing. Returning null below
                        // keeps the input as typed.
                        return@InputFilter ""
                    }
                }
                null
            }
        // Both filters apply to each edit, so input is limited to letters and digits and to five
        // characters in total.
        x.etAmount.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setOnClickEvent() {
        // The button is disabled before validation starts. Every failing check turns it back on.
        // After a passing check it stays disabled until the gateway dialog is cancelled or the
        // payment app returns to onActivityResult.
        x.btnPayNow.setOnClickListener {
            Constant.hideKeyboard(this)
            x.btnPayNow.setBackgroundResource(R.drawable.button_disabled_gradient)
            x.btnPayNow.isEnabled=false
            if (checkValidation()) {
                getUpiList()
            }
        }

        x.tv500.setOnClickListener {
            setSelection(x.tv500, "500")
        }

        x.tv1000.setOnClickListener {
            setSelection(x.tv1000, "1000")
        }

        x.tv1500.setOnClickListener {
            setSelection(x.tv1500, "1500")
        }

        x.tv2000.setOnClickListener {
            setSelection(x.tv2000, "2000")
        }
    }

    /**
     * Resets all four preset chips to the plain background, highlights the tapped one, writes its
     * value into the amount field and puts the cursor at the end. Tapping the 1000 chip leaves
     * only that chip orange and the field reading "1000".
     */
    private fun setSelection(
        textView: TextView,
        value: String,
    ) {
        x.tv500.setBackground(resources.getDrawable(R.drawable.rounded_corner_new))
        x.tv1000.setBackground(resources.getDrawable(R.drawable.rounded_corner_new))
        x.tv1500.setBackground(resources.getDrawable(R.drawable.rounded_corner_new))
        x.tv2000.setBackground(resources.getDrawable(R.drawable.rounded_corner_new))
        textView.setBackground(resources.getDrawable(R.drawable.rounded_corner_new_orng))
        x.etAmount.setText(value.toString().toEditable())
        x.etAmount.setSelection(x.etAmount.length())
    }

    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)


    /**
     * Runs the checks in order: empty, leading zero, then range. The first that fails shows its
     * message, turns Pay Now back on and returns false. With limits 100 and 10000, "0500" fails
     * the leading-zero check and "50" fails the range check.
     */
    private fun checkValidation(): Boolean {
        when {
            x.etAmount.text.toString().trim { it <= ' ' } == "" -> {
                x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
                x.btnPayNow.isEnabled=true
                Toast.makeText(context, "Please enter amount", Toast.LENGTH_LONG).show()
                return false
            }
            x.etAmount.text.toString().trim { it <= ' ' }.startsWith("0") -> {
                x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
                x.btnPayNow.isEnabled=true
                Alerts.AlertDialogWarning(mContext, "Please enter valid amount")
                return false
            }
            // The range is inclusive at both ends: with 100 and 10000, both 100 and 10000 pass,
            // while 99 and 10001 fail.
            !(x.etAmount.text.toString().toLong() <= withDrawMaxAmount && withDrawMinAmount <= x.etAmount.text.toString().toLong()) -> {
                x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
                x.btnPayNow.isEnabled=true
                Alerts.AlertDialogWarning(
                    context,
                    "Minimum Deposit Amount is " + withDrawMinAmount + " & Maximum Deposit Amount is " + withDrawMaxAmount + "."
                )
                return false
            }
        }
        // On true the button stays disabled and the click handler goes on to getUpiList.
        return true
    }

    private fun showkeyboard() {
        try {
            val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (ex: Exception) {
        }
    }

    /**
     * Saves the chosen gateway so the activity fields match what is sent, closes the picker, and
     * maps a "bank" type to "nb" and any other type to "upi" before creating the order.
     */
    fun userSelectPayment(paymentName: String, paymentType: String) {
        this.paymentName = paymentName
        this.paymentType = paymentType
        dialog.dismiss()
        var pgoption = "upi"
        if (paymentType == "bank") {
            pgoption = "nb"
        }
        paymentRequest(paymentName, paymentType, pgoption)
    }

    /**
     * Builds the gateway picker. Because it is not cancelable, back presses and outside taps
     * cannot close it; the only ways out are Cancel, which turns Pay Now back on, or a choice that
     * leads to userSelectPayment.
     */
    fun upiDialogShow(context: Context, data: ArrayList<UpiData>) {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_upi)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val upiRecyclerView: RecyclerView = dialog.findViewById(R.id.upiRV)
        val btnCancel: AppCompatButton = dialog.findViewById(R.id.btnCancel)
        // The adapter gets this activity along with the gateway list.
        upiRecyclerView.adapter = UpiListAdapter(this, data)
        btnCancel.setOnClickListener {
            dialog.dismiss()
            x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
            x.btnPayNow.isEnabled=true
        }
        dialog.show()
    }

    /**
     * Posts the stored user id and, on status 1, saves the returned balance through Constant and
     * shows it. The flag is true only when onActivityResult saw a success reply, so the success
     * alert follows a completed payment only. Without a network connection nothing is sent and no
     * message appears.
     */
    private fun userWalletCheck(isAddFundSuccessfully: Boolean) {
        if (ConnectionDetector().isNetworkAvailable) {
            val userLoginId = AppPreference.getStringPreference(
                mContext,
                "userLoginId"
            )
            val mObject = JSONObject()
            mObject.put("id", userLoginId)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = RequestBody.create(mediaType, mObject.toString())
            ResponseMethod.getServerResponse(
                this, Dialog(this),
                retrofitApiClientAuth?.userWalletBalance(body),
                object : WebNewResponse {

                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        if (jsonObject.getInt("status") == 1) {
                            val dataObject = jsonObject.getJSONObject("data")
                            // A balance of 250.5 is stored as is and shown as "₹250.5".
                            dataObject.getDouble("wallet_balance").let {
                                Constant.setWalletBalance(mContext, it)
                                x.tvWalletAmount.text = "₹" + it
                                if (isAddFundSuccessfully) {
                                    Alerts.AlertDialogSuccess(this@AddFundActivity, "Add Fund Successfully")
                                }
                            }
                        } else {
                            Alerts.show(
                                mContext,
                                jsonObject.getString("message")
                            )
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.show(
                            mContext,
                            error.toString()
                        )
                    }
                }
            )
        }
    }

    private fun getUpiList() {
        if (ConnectionDetector().isNetworkAvailable) {
            ResponseMethod.getServerResponse(this, Dialog(this), retrofitApiClientAuth.getAllUpiList(),
                object : WebNewResponse {
                    override fun onResponseSuccess(jsonObject: JSONObject) {

                        // Gson maps the whole reply, status and message included, onto
                        // UpiListModel.
                        val upiList: UpiListModel =
                            Gson().fromJson(
                                jsonObject.toString(),
                                object : TypeToken<UpiListModel>() {}.type
                            )
                        // Status is checked for null first, so a reply without a status goes to
                        // the warning branch instead of the gateway flow.
                        if (upiList.status != null && upiList.status == 1) {

                            // A single gateway with a known feature is used directly, otherwise the user picks one
                            if (upiList.data.size == 1) {
                                if (upiList.data[0].features.isNotEmpty()) {
                                    this@AddFundActivity.paymentName = upiList.data[0].title.toString()
                                    // A "bank" feature is sent as net banking ("nb"), as in
                                    // userSelectPayment. Every other type is sent as "upi".
                                    this@AddFundActivity.paymentType = upiList.data[0].features[0]
                                    paymentRequest(
                                        this@AddFundActivity.paymentName,
                                        this@AddFundActivity.paymentType,
                                        if (this@AddFundActivity.paymentType == "bank") "nb" else "upi"
                                    )
                                } else {
                                    // A single gateway that lists no features still goes through
                                    // the picker, because there is no type to send.
                                    upiDialogShow(this@AddFundActivity, upiList.data)
                                }
                            } else {
                                upiDialogShow(this@AddFundActivity, upiList.data)
                            }

                        } else {
                            Alerts.AlertDialogWarning(
                                this@AddFundActivity,
                                upiList.message
                            )
                        }

                    }

                    override fun onResponseFailed(error: String?) {
                        // Every failure shows the same fixed text instead of the error passed in.
                        Alerts.show(this@AddFundActivity, "Server Error")
                    }
                })
        }
    }

    /**
     * Builds the order body from the trimmed amount, the stored user id and the gateway values. On
     * status 1 it keeps the returned order id and opens the returned intent link. Any other status
     * shows the server's message.
     */
    private fun paymentRequest(
        paymentName: String,
        paymentType: String,
        pgoption: String
    ) {
        val amount = x.etAmount.text.toString().trim { it <= ' ' }
        val userObject = JSONObject()
        userObject.put("userId", AppPreference.getStringPreference(context, "userLoginId"))
        // The amount has already passed checkValidation and is at most five characters long, so
        // toInt gets a value within Int range.
        userObject.put("amount", amount.toInt())
        userObject.put("pg", paymentName)
        userObject.put("pgtype", paymentType)
        userObject.put("pgoption", pgoption)

        if (ConnectionDetector().isNetworkAvailable) {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = RequestBody.create(mediaType, userObject.toString())
            ResponseMethod.getServerResponse(this, Dialog(this),
                retrofitApiClientAuth!!.getPaymentRequest(body), object : WebNewResponse {
                    override fun onResponseSuccess(responseObject: JSONObject) {
                        try {
                            val status = responseObject.getInt("status")
                            if (status == 1) {

                                val paymentResponse = Gson().fromJson(
                                    responseObject.toString(), AddFundResponseModel::class.java
                                )
                                val paymentData = paymentResponse.data
                                // A success reply with no data opens nothing and shows nothing.
                                if (paymentData != null) {
                                    this@AddFundActivity.orderId = paymentData.orderId.toString()
                                    this@AddFundActivity.openIntentUrl(paymentData.intent.toString())
                                }

                            } else {
                                Alerts.AlertDialogWarning(context, responseObject.getString("message"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(context, error.toString())
                    }
                })
        }
    }

    private fun paymentRequestCancelByUser() {
        val userObject = JSONObject()
        userObject.put("userId", AppPreference.getStringPreference(context, "userLoginId"))
        userObject.put("orderId", orderId)

        if (ConnectionDetector().isNetworkAvailable) {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = RequestBody.create(mediaType, userObject.toString())
            ResponseMethod.getServerResponse(this, Dialog(this),
                retrofitApiClientAuth!!.paymentRequestCancelByUser(body), object : WebNewResponse {
                    override fun onResponseSuccess(responseObject: JSONObject) {
                        try {
                            val status = responseObject.getInt("status")
                            if (status == 1) {
                                Alerts.AlertDialogWarning(context, responseObject.getString("message"))
                            } else {
                                Alerts.AlertDialogWarning(context, responseObject.getString("message"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(context, error.toString())
                    }
                })
        }
    }

    /**
     * Parses the link as a URI, sends it through ACTION_VIEW wrapped in a "Pay with" chooser and
     * starts it with request code 100, the code onActivityResult checks. If nothing can handle it,
     * a toast is shown instead.
     */
    fun openIntentUrl(paymentLink: String) {
        val uri = Uri.parse(paymentLink)
        val upiPayIntent = (Intent(Intent.ACTION_VIEW))
        upiPayIntent.data = uri

        val chooser = Intent.createChooser(upiPayIntent, "Pay with")
        if (chooser.resolveActivity(packageManager) != null) {
            startActivityForResult(chooser, 100)
        } else {
            Toast.makeText(
                this, "No UPI app found, please install one to continue",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 100 turns the button back on. Only those that carry data
        // are handled further.
        if (requestCode == 100) {
            x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
            x.btnPayNow.isEnabled=true
        }
        if (requestCode == 100 && data != null) {
            // The payment app's reply is read from the "response" extra and matched
            // case-insensitively: "Status=SUCCESS" counts as success, text with "failure" shows a
            // warning, and any other text does nothing more.
            val trxt = data.getStringExtra("response")

            if (trxt != null) {
                if (trxt.contains("success", true)) {
                    x.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
                    x.btnPayNow.isEnabled=true
                    // Clears the amount so that another payment needs a fresh entry.
                    x.etAmount.setText("")

                    // Passing true makes the refreshed balance come with the success alert.
                    userWalletCheck(true)
                } else if (trxt.contains("failure", true)) {
                    Alerts.AlertDialogWarning(this,"Add Fund failed.Please try again")
                }
            }
        }
    }

    /**
     * Loads the deposit limits without a connectivity check and passes null where the other calls
     * pass a Dialog. min and max are converted in one try block: if converting min throws, max is
     * skipped too and both keep their earlier values.
     */
    private fun getAddFundAmount() {
        ResponseMethod.getServerResponse(this, null,
            retrofitApiClientAuth.depositPopup(), object : WebNewResponse {
                override fun onResponseSuccess(responseObject: JSONObject) {
                    try {
                        if (responseObject.getInt("status") == 1) {
                            val withDrawPopUp = Gson().fromJson(
                                responseObject.toString(), AddFundMinMax::class.java
                            )
                            val dataResponse = withDrawPopUp.data

                            if (dataResponse != null) {
                                try {
                                    dataResponse.min?.let {
                                        this@AddFundActivity.withDrawMinAmount = it.toLong()
                                    }
                                    dataResponse.max?.let {
                                        this@AddFundActivity.withDrawMaxAmount = it.toLong()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } else if (responseObject.getInt("status") == 0) {
                            Alerts.show(this@AddFundActivity, responseObject.getString("message"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponseFailed(error: String?) {
                    // A failed request leaves the defaults of 100 and 10000 in place and shows the
                    // error.
                    Alerts.serverError(this@AddFundActivity, error.toString())
                }
            })
    }
}
