/*
 * Shows the list of jackpot games for the logged-in user and lets them switch jackpot
 * notifications on or off. On creation it inflates the view binding and sets the switch from the
 * saved preference before any listener is attached. It then wires the clicks, posts the user id to
 * the server and fills the recycler view from the parsed reply. A toggle posts the new setting,
 * and isLoadingNotificationChanges is false while that request is in flight. The preference is
 * written only after the server answers with status 1.
 */
package com.dorsanex.ui.activity.jackpot

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.jackpot_adapter.JackpotAdapter
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityJackpotDashboardBinding
import com.dorsanex.modal.JackpotGames
import com.dorsanex.modal.JackpotResult
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.ui.activity.history.BidsHistoryActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.view.LocaleHelper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class JackpotDashBoardActivity : BaseActivity() {

    /**
     * View binding created in onCreate; every method that reads views goes through it, so none of
     * them may run before onCreate.
     */
    lateinit var  x:ActivityJackpotDashboardBinding
    /**
     * True when no toggle request is pending; changeToggleEvent clears it and both of its
     * callbacks set it back to true.
     */
    var isLoadingNotificationChanges: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityJackpotDashboardBinding.inflate(layoutInflater)
        setContentView(x.root)

        HeaderColorChanges.setStatusBarGradiant(this)
        // This runs before setOnClickEvent, so restoring the saved switch state here does not fire
        // the listener or send a request.
        checkToggleOnOff()
        setOnClickEvent()

        loadGame()

    }

    fun setOnClickEvent(){

        x.btnHistory.setOnClickListener { v: View? ->
            startActivity(
                Intent(mContext, BidsHistoryActivity::class.java)
                    .putExtra("from", "andarBaharHistory"))
        }

        x.ivBack.setOnClickListener { finish() }


        // While a toggle request is pending, further changes just restore the saved state
        x.switchJackpotNotification.setOnCheckedChangeListener {
                _: CompoundButton?, isChecked: Boolean ->
            if (isLoadingNotificationChanges) {
                changeToggleEvent(
                    "jackpotNotification",
                    isChecked)
            } else {
                // Sets the switch back to the saved value. If that differs from the current state,
                // one more change event fires, lands here again with the values now equal, and
                // stops, so it does not loop.
                checkToggleOnOff()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        val newLocale = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocale))
    }

    /**
     * Builds a new adapter from resultList and attaches the left-to-right layout animation, which
     * plays when the recycler view lays out the items.
     */
    fun setAdapter( resultList: List<JackpotResult>){
        val res = R.anim.layout_animation_left_to_right
        val animation = AnimationUtils.loadLayoutAnimation(mContext, res)
        x.rvJackpotGameList.setLayoutAnimation(animation)
        x.rvJackpotGameList.setAdapter(JackpotAdapter(mContext,resultList))
    }

    /**
     * Only sends the request when a network is available; otherwise the list is left as it is. The
     * reply is parsed with Gson into JackpotGames. Status 1 fills the list, and any other status
     * shows the server's message as a warning.
     */
    private fun loadGame() {
        if (cd.isNetworkAvailable) {
            val finalObject = JSONObject()
            finalObject.put("userId", AppPreference.getStringPreference(mContext, "userLoginId"))
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),
                finalObject.toString())

            ResponseMethod.getServerResponse(
                this,
                Dialog(this),
                retrofitApiClientAuth.kuberJackpotGameData(body),
                object : WebNewResponse() {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        val jackpotGames = Gson().fromJson<JackpotGames>(jsonObject.toString(),
                                object : TypeToken<JackpotGames>() {}.type)
                        if (jackpotGames.status != 1) {
                            Alerts.AlertDialogWarning(this@JackpotDashBoardActivity, jackpotGames.message)
                        } else {
                            setAdapter(jackpotGames.result)
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@JackpotDashBoardActivity,error.toString())
                    }
                })

        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun changeToggleEvent(notificationType: String, isEnableDisable: Boolean) {
        // Cleared before the request so that further switch changes while it runs are undone by
        // the listener instead of sending another request.
        isLoadingNotificationChanges = false
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        // The setting goes under the key given by notificationType, for example {"userId": ...,
        // "jackpotNotification": true}.
        mObject.put(notificationType, isEnableDisable)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),
            mObject.toString())
        ResponseMethod.getServerResponse(
            this@JackpotDashBoardActivity,
            null,
            AuthHeaderRetrofitService.getRetrofit()!!.appNotificationOnOff(body),
            object : WebNewResponse() {
                override fun onResponseSuccess(jsonresponse: JSONObject) {
                    // Toggling is re-enabled whether or not the server accepted the change.
                    isLoadingNotificationChanges = true
                    if (jsonresponse.optInt("status") == 1) {
                        // The preference changes only on status 1, so the checkToggleOnOff call
                        // below shows the value the server accepted.
                        AppPreference.setBooleanPreference(mContext,"jackpotNotification",isEnableDisable)
                        Toast.makeText(this@JackpotDashBoardActivity,jsonresponse.getString("message"),Toast.LENGTH_LONG)
                        .show()
                        checkToggleOnOff()
                    } else {
                        Alerts.AlertDialogWarning(
                            this@JackpotDashBoardActivity,
                            jsonresponse.getString("message"))
                    }
                }
                override fun onResponseFailed(error: String?) {
                    // A failure also re-enables toggling, and the stored preference keeps its
                    // previous value.
                    isLoadingNotificationChanges = true
                    Alerts.serverError(this@JackpotDashBoardActivity, error)
                }
            })
    }

    fun checkToggleOnOff(){
        // The stored jackpotNotification value is written only by the success path of
        // changeToggleEvent.
        x.switchJackpotNotification.isChecked = AppPreference.getBooleanPreference(mContext, "jackpotNotification")
    }

}
