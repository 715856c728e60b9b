/*
 * Lets the user see their saved bank accounts, activate one, edit the active one, add a new one,
 * or ask for a failed account to be verified again. On create it asks the server for the user's
 * accounts: a non-empty list shows the list view, and anything else shows the add form. Typing an
 * 11-character IFSC code runs a lookup that fills bankBody and the read-only bank and branch
 * fields, and a save is refused until that lookup has succeeded. The public bankDetailUpdate and
 * failBanVerify are not called from inside this class. isUpdate decides whether a save first needs
 * a confirmation dialog gated on a wallet balance of at least 5.
 */
package com.dorsanex.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.BankListAdapter
import com.dorsanex.constant.CheckStringOrNot
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityBankDetailBinding
import com.dorsanex.modal.profile_details_modal.BankAccountDetailsModel
import com.dorsanex.modal.profile_details_modal.BankAddBodyModel
import com.dorsanex.modal.profile_details_modal.BankBody
import com.dorsanex.modal.profile_details_modal.BankResponse
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitServiceForBankDetail
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.AppProgressDialog
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BankDetailActivity : BaseActivity() {
    /**
     * Holds the result of the last successful IFSC lookup. Only checkIFSC sets it: a 200 response
     * fills it and a 404 clears it. bankDetailsAdd will not submit while it is null.
     */
    var bankBody: BankBody? = null
    lateinit var x: ActivityBankDetailBinding
    /**
     * Progress dialog shown only during the IFSC lookup; the other requests each pass a new
     * Dialog(this) to ResponseMethod.
     */
    lateinit var dialog: Dialog
    /**
     * Becomes true only when bankDetailUpdate receives an active account; it then sends the save
     * through dialogAlert5Rupee instead of straight to bankAddApi.
     */
    private var isUpdate: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityBankDetailBinding.inflate(layoutInflater)
        setContentView(x.root)
        dialog = Dialog(this)
        HeaderColorChanges.setStatusBarGradiant(this)

        // Holder name passes through CheckStringOrNot and is capped at 25 characters as it is
        // typed.
        x.etAccountHolder.filters = arrayOf<InputFilter>(CheckStringOrNot(), InputFilter.LengthFilter(25))
        // Rejects a whole insertion if any character in it is not an ASCII letter or digit:
        // returning "" drops the inserted text and null keeps it unchanged. Example: pasting "12
        // 34" inserts nothing because the space fails.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // The pattern is compiled again for every character and is matched against that
                // single character.
                val ps: Pattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                if (!ps.matcher(source[i].toString()).matches()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // The account number may hold at most 18 letters or digits.
        x.etAccountNo.filters = arrayOf(filter, InputFilter.LengthFilter(18))
        // Bank and branch cannot be typed into; only the IFSC lookup or bankDetailUpdate writes
        // them.
        x.etBank.isEnabled = false
        x.etBranchName.isEnabled = false

        // The listeners are in place before the account list request starts, so the views can
        // already react when its result arrives.
        setWallet()
        setTextChangedListener()
        setOnClickEvent()
        getExitBankData()

    }

    override fun attachBaseContext(base: Context) {
        // Retrieve the stored language code
        val language = LocaleHelper.getLanguage(base)
        // Create a context with the desired language
        super.attachBaseContext(LocaleHelper.onAttach(base, language))
    }

    private fun setWallet() {
        val walletBal: Double = Constant.getWalletDouble(mContext)
        // The Double is shown unformatted, so 12.5 becomes "₹12.5" and 10 becomes "₹10.0".
        x.tvWalletAmounts.text = "₹$walletBal"
    }

    private fun setTextChangedListener() {
        x.etIFSCCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every change where the trimmed text is exactly 11 characters, so replacing
            // one character inside a full code runs the lookup again. "ABCD0123456 " also triggers
            // it because trimming drops the trailing space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (s.toString().trim().length == 11) {
                        checkIFSC()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Disable Cut, Copy, Paste for etAccountNo
        x.etAccountNo.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false cancels the action mode, so no cut, copy or paste menu appears for
            // the account number.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
        // Long-press and selection are turned off as well, so the usual gestures cannot start that
        // selection mode.
        x.etAccountNo.isLongClickable = false
        x.etAccountNo.setTextIsSelectable(false)
    }

    fun setOnClickEvent() {
        x.ivBack.setOnClickListener {
            this.finish()
        }

        x.btnSave.setOnClickListener {
            bankDetailsAdd()
        }

        // Switches from the list to an empty add form, then focuses the holder field and opens the
        // keyboard.
        x.btnAddNewBank.setOnClickListener {
            x.llUpdateBankView.visibility = View.GONE
            x.llAddBankView.visibility = View.VISIBLE
            x.etAccountHolder.requestFocus()
            Constant.showkeyboard(this)
        }
    }

    /**
     * Posts the stored userLoginId as JSON. A status of 1 with a non-empty data list fills
     * rvBankList; an empty list, a null status or any other status shows the add form instead.
     */
    private fun getExitBankData() {
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        // Builds a JSON body with a UTF-8 content type from the JSONObject's string form.
        val body: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            mObject.toString()
        )

        ResponseMethod.getServerResponse(
            this, Dialog(this), AuthHeaderRetrofitService
                .getRetrofit()?.getExitBankDetails(body),
            object : WebNewResponse() {
                override fun onResponseSuccess(jsonObject: JSONObject) {
                    val userBankDetail =
                        Gson().fromJson<BankAccountDetailsModel>(
                            jsonObject.toString(),
                            object : TypeToken<BankAccountDetailsModel>() {}.type
                        )
                    if (userBankDetail.status != null && userBankDetail.status == 1) {
                        if (userBankDetail.data.isNotEmpty()) {
                            x.llUpdateBankView.visibility = View.VISIBLE
                            x.llAddBankView.visibility = View.GONE
                            x.rvBankList.adapter = BankListAdapter(mContext, userBankDetail.data)
                        } else {
                            x.llUpdateBankView.visibility = View.GONE
                            x.llAddBankView.visibility = View.VISIBLE
                        }
                    } else {
                        x.llUpdateBankView.visibility = View.GONE
                        x.llAddBankView.visibility = View.VISIBLE
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString())
                }


            })

    }

    /**
     * Asks the server to make profileId the active account for this user. On status 1 it shows the
     * server message and closes the screen; otherwise it shows the message as a warning and the
     * screen stays open.
     */
    private fun activeBankDetails(profileId: String) {
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        mObject.put("profileId", profileId)
        val body: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            mObject.toString()
        )


        ResponseMethod.getServerResponse(
            this,
            Dialog(this),
            AuthHeaderRetrofitService.getRetrofit()?.exitBankDetailsActive(body),
            object : WebNewResponse() {
                override fun onResponseSuccess(jsonObject: JSONObject) {
                    val userBankDetail =
                        Gson().fromJson<BankAccountDetailsModel>(
                            jsonObject.toString(),
                            object : TypeToken<BankAccountDetailsModel>() {}.type
                        )
                    if (userBankDetail.status != null && userBankDetail.status == 1) {
                        Toast.makeText(
                            this@BankDetailActivity,
                            userBankDetail.message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        Alerts.AlertDialogWarning(mContext, userBankDetail.message)
                    }
                }


                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString())
                }
            })
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which gets an error or
     * alert and focus. Examples: a 7-character account number fails the length check; a
     * 21-character holder name fails even though the field accepts up to 25. An 11-character IFSC
     * still fails when bankBody is null, for instance when the lookup returned 404 or never ran
     * without a network.
     */
    private fun bankDetailsAdd() {
        val uAccountNo = x.etAccountNo.text.toString().trim()
        val uBankName = x.etBank.text.toString().trim()
        val uIFSCode = x.etIFSCCode.text.toString().trim()
        val uAHolderName = x.etAccountHolder.text.toString().trim()
        if (uAccountNo.isEmpty()) {
            x.etAccountNo.error = "Account no should not be empty!"
            x.etAccountNo.requestFocus()
        } else if (uAccountNo.length < 8) {
            x.etAccountNo.error = "Account no invalid!"
            x.etAccountNo.requestFocus()
        } else if (uBankName.isEmpty()) {
            x.etBank.error = "Bank Name should not be empty!"
            x.etBank.requestFocus()
        } else if (uAHolderName.isEmpty()) {
            x.etAccountHolder.error = "Account Holder Name should not be empty!"
            x.etAccountHolder.requestFocus()
        } else if (uAHolderName.length > 20) {
            x.etAccountHolder.error = "Account Holder Name should be less 30 characters"
            x.etAccountHolder.requestFocus()
        } else if (uIFSCode.isEmpty()) {
            x.etIFSCCode.requestFocus()
            Alerts.show(this, "IFSC Code should not be empty!")
        } else if (uIFSCode.length != 11) {
            x.etIFSCCode.requestFocus()
            Alerts.show(this, "IFSC Code invalid!")
        } else if (bankBody == null) {
            Alerts.AlertDialogWarning(this, "IFSC Code invalid!")
        } else {
            // The fields are read and trimmed again, and the model is built with the stored
            // userLoginId and the looked-up bankBody.
            val bankAddBodyModel = BankAddBodyModel(
                AppPreference.getStringPreference(mContext, "userLoginId"),
                x.etAccountHolder.text.toString().trim(),
                x.etAccountNo.text.toString().trim(),
                x.etBank.text.toString().trim(),
                x.etIFSCCode.text.toString().trim(),
                x.etBranchName.text.toString().trim(),
                bankBody
            )

            // Edits of an existing account need confirmation first, while new accounts are sent at
            // once.
            if (isUpdate) {
                dialogAlert5Rupee(bankAddBodyModel)
            } else {
                bankAddApi(bankAddBodyModel)
            }
        }

    }

    /**
     * A balance under 5 only shows a warning and no dialog. For example, 4.99 is blocked and 5.0
     * is allowed.
     */
    private fun dialogAlert5Rupee(bankAddBodyModel: BankAddBodyModel) {
        if (Constant.getWalletDouble(this) < 5) {
            Alerts.AlertDialogWarning(this, "Insufficient balance. Please add balance")
            return
        }

        val dialogB = Dialog(this)
        dialogB.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogB.setCancelable(true)
        // A transparent window background lets the layout's own background show.
        dialogB.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogB.setContentView(R.layout.dialog_alert_5_rupee)
        dialogB.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val btnOK = dialogB.findViewById<AppCompatButton>(R.id.btnOK)
        val btnCancel = dialogB.findViewById<AppCompatButton>(R.id.btnCancel)
        // OK closes the dialog before sending, while Cancel only closes it and nothing is sent.
        btnOK.setOnClickListener {
            dialogB.dismiss()
            bankAddApi(bankAddBodyModel)
        }

        btnCancel.setOnClickListener {
            dialogB.dismiss()
        }
        dialogB.show()

    }

    /**
     * Without a network it does nothing, and bankBody keeps its previous value. The code is sent
     * trimmed and uppercased, and the keyboard is hidden while the progress dialog shows.
     */
    private fun checkIFSC() {
        if (ConnectionDetector().isNetworkAvailable) {
            Constant.hideKeyboard(this)
            AppProgressDialog.show(dialog, this)
            val performance: Call<ResponseBody> =
                AuthHeaderRetrofitServiceForBankDetail.getRetrofit()!!
                    .checkIFSC(x.etIFSCCode.text.toString().trim().uppercase())
            performance.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    AppProgressDialog.hide(dialog)
                    // A 404 means the code is unknown, so the lookup result and both filled fields
                    // are cleared. Status codes other than 404 and 200 only hide the progress
                    // dialog.
                    if (response.code() == 404) {
                        bankBody = null
                        x.etBank.text = toEditable("")
                        x.etBranchName.text = toEditable("")
                        Alerts.AlertDialogWarning(this@BankDetailActivity, "IFSC Code invalid!")
                    } else if (response.code() == 200) {
                        // The body can be read only once; it is parsed to JSON and then mapped
                        // onto BankBody. A missing BANK or BRANCH makes the non-null assertions
                        // throw.
                        val jsonObject = JSONObject(response.body()!!.string())
                        bankBody =
                            Gson().fromJson<BankBody>(jsonObject.toString(), object : TypeToken<BankBody>() {}.type)
                        x.etBank.text = toEditable(bankBody!!.BANK!!)
                        x.etBranchName.text = toEditable(bankBody!!.BRANCH!!)
                    }
                }

                // A network or parse failure at the Retrofit level leaves bankBody and the fields
                // unchanged.
                override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                    AppProgressDialog.hide(dialog)
                    Alerts.AlertDialogWarning(this@BankDetailActivity, "Something went to wrong!!!")
                }
            })
        }
    }

    /**
     * The EditText text property takes an Editable, so plain strings are wrapped through the
     * shared factory.
     */
    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }


    /**
     * Add and edit both post the same model to bankDetailsAdd. Status 1 shows the message and
     * closes the screen, and any other status shows it as a warning. Without a network nothing is
     * sent.
     */
    private fun bankAddApi(bankAddBodyModel: BankAddBodyModel) {
        if (ConnectionDetector().isNetworkAvailable) {
            ResponseMethod.getServerResponse(
                this, Dialog(this), AuthHeaderRetrofitService
                    .getRetrofit()?.bankDetailsAdd(bankAddBodyModel),
                object : WebNewResponse() {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        if (jsonObject.getInt("status") == 1) {
                            val s = jsonObject.getString("message")
                            Alerts.show(this@BankDetailActivity, s)
                            finish()
                        } else {
                            Alerts.AlertDialogWarning(
                                this@BankDetailActivity,
                                jsonObject.getString("message")
                            )
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@BankDetailActivity, error.toString())
                    }

                }
            )
        }
    }

    /**
     * For an active account this opens the form in edit mode. Setting the 11-character IFSC text
     * fires the text watcher, whose lookup then fills bankBody and the branch field. An inactive
     * account is instead sent for activation, and isUpdate is reset.
     */
    fun bankDetailUpdate(bankResponse: BankResponse) {
        if (bankResponse.active) {
            isUpdate = true
            x.llUpdateBankView.visibility = View.GONE
            x.llAddBankView.visibility = View.VISIBLE

            x.etAccountHolder.text = toEditable(bankResponse.accountHolderName.toString())
            x.etBank.text = toEditable(bankResponse.bankName.toString())
            x.etAccountNo.text = toEditable(bankResponse.accountNumber.toString())
            x.etIFSCCode.text = toEditable(bankResponse.ifscCode.toString())
        } else {
            isUpdate = false
            activeBankDetails(bankResponse.id.toString())
        }
    }

    /**
     * Sends only the account's id as profileId for re-verification. Status 1 shows the message and
     * reloads the list on this screen, status 2 shows it and closes the screen, and any other
     * status shows it as a warning. Without a network nothing is sent.
     */
    fun failBanVerify(bankResponse: BankResponse, position: Int) {
        if (ConnectionDetector().isNetworkAvailable) {
            val mObject = JSONObject()
            mObject.put("profileId", bankResponse.id.toString())
            val body: RequestBody = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                mObject.toString()
            )

            ResponseMethod.getServerResponse(
                this, Dialog(this), AuthHeaderRetrofitService
                    .getRetrofit()?.reVerificationBank(body),
                object : WebNewResponse() {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        when (jsonObject.getInt("status")) {
                            1 -> {
                                Toast.makeText(
                                    this@BankDetailActivity,
                                    jsonObject.getString("message"),
                                    Toast.LENGTH_LONG
                                ).show()
                                getExitBankData()
                            }

                            2 -> {
                                Toast.makeText(
                                    this@BankDetailActivity,
                                    jsonObject.getString("message"),
                                    Toast.LENGTH_LONG
                                ).show()
                                finish()
                            }

                            else -> Alerts.AlertDialogWarning(
                                this@BankDetailActivity,
                                jsonObject.getString("message")
                            )
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@BankDetailActivity, error.toString())
                    }

                })
        }
    }
}
