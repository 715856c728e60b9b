/*
 * Shows notification and language settings for the signed-in user. Four switches mirror boolean
 * preferences. Each toggle posts the change to the server and, after a success reply, writes the
 * preference and re-syncs all switches from storage. Per-provider switches come from a provider
 * list cached in Constant.providerArray or fetched once, and each flip is posted through
 * updateGameNotification. Every request sends a JSON body holding the stored userLoginId and
 * treats a "status" field of 1 as success, while the radio group changes the locale through
 * LocaleHelper and refreshes visible labels in place.
 */
package com.dorsanex.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.dorsanex.R
import com.dorsanex.adapter.SettingsGameAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivitySettingBinding
import com.dorsanex.modal.NotificationStatus
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.view.LocaleHelper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class SettingActivity : BaseActivity() {
    lateinit var x: ActivitySettingBinding
    /**
     * True when no main-switch request is in flight. changeToggleEvent clears it and both response
     * callbacks set it back, so while one change is pending any other main switch the user flips
     * is pushed back to its stored value.
     */
    var isLoadingNotificationChanges= true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(x.getRoot())
        HeaderColorChanges.setStatusBarGradiant(this)
        // Switches are filled from stored preferences before toggleChangeEvent attaches listeners,
        // so this initial fill sends no requests; getToggleEvent then refreshes those preferences
        // from the server.
        checkToggleOnOff()
        toggleChangeEvent()
        getToggleEvent()
        // A non-empty cached list is reused without a request; otherwise getAllGameProvider loads
        // it and only then shows the card.
        if(Constant.providerArray.length()>0)
        {
            x.card1.visibility= View.VISIBLE
            val game=SettingsGameAdapter(Constant.providerArray)
            x.gameRv.adapter=game
            game.whenSwitchChange(object : SettingsGameAdapter.OnSwitchChangePerform{
                @Throws(JSONException::class)
                override fun onSwitchChange(providerId: String, status: Boolean) {
                    updateGameNotification(providerId,status)
                }
            })
        }else{
            getAllGameProvider()
        }

        // Check if a language is already set
        val languageCode = AppPreference.getStringPreference(this, Constant.LANGUAGE_CODE)

        // An empty stored code counts as English; a code other than the three listed leaves every
        // button unchecked.
        if (languageCode.isEmpty() || languageCode == "en") {
            x.english.isChecked = true
        } else if (languageCode == "hi") {
            x.hindi.isChecked = true
        } else if (languageCode == "gu") {
            x.gujraati.isChecked = true
        }

        // Attached after the initial check above, so restoring the saved language on start does
        // not apply the locale again.
        x.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.english -> setAppLocale(this, "en")
                R.id.hindi -> setAppLocale(this, "hi")
                R.id.gujraati -> setAppLocale(this, "gu")
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it reports RESULT_OK with an empty Intent
     * to the caller before finishing.
     */
    fun onBackClick(view: View) {
        onBackPressed()
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Wraps the base context with the stored language so resources resolve in that language from
     * creation onward.
     */
    override fun attachBaseContext(base: Context) {
        val newLang = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLang))
    }

    /**
     * Applies the locale and redraws labels without recreating the activity, so switches and lists
     * keep their current state.
     */
    private fun setAppLocale(activity: Activity, languageCode: String) {
        LocaleHelper.setLocale(activity, languageCode)
        updateUI()
    }

    /**
     * Re-reads each label from resources so the texts follow the locale set just before; any view
     * not listed here keeps its earlier text.
     */
    private fun updateUI() {
        x.title.text = getString(R.string.settings)
        x.notiSettings.text = getString(R.string.notification_setting)
        x.mainNoti.text = getString(R.string.main_notification)
        x.gameNoti.text = getString(R.string.game_notification)
        x.starlineNoti.text = getString(R.string.starline_notification)
        x.jackpotNoti.text = getString(R.string.jackpot_notification)
        x.languageSettings.text = getString(R.string.language_setting)
        x.gameSettings.text = getString(R.string.game_notification_setting)
    }

    private fun toggleChangeEvent() {
        // While a request is pending the flip is undone by restoring the stored value. That
        // restore fires this listener again, but with the flag still false it only reapplies the
        // same value, so no loop and no second request follow.
        x.switchMainNotification.setOnCheckedChangeListener { compoundButton, b ->
            if (isLoadingNotificationChanges)
            {
                changeToggleEvent("mainNotification",b)
            }else{
                x.switchMainNotification.isChecked= AppPreference.getBooleanPreference(mContext,"mainNotification")
            }

        }
        x.switchGameNotification.setOnCheckedChangeListener { compoundButton, b ->
            if (isLoadingNotificationChanges)
            {
                changeToggleEvent("gameNotification",b)
            }else{
                x.switchGameNotification.isChecked= AppPreference.getBooleanPreference(mContext,"gameNotification")
            }

        }

        x.switchStarlineNotification.setOnCheckedChangeListener { compoundButton, b ->
            if (isLoadingNotificationChanges)
            {
                changeToggleEvent("starLineNotification",b)
            }else{
                x.switchStarlineNotification.isChecked= AppPreference.getBooleanPreference(mContext,"starLineNotification")
            }

        }
        x.switchJackpotNotification.setOnCheckedChangeListener { compoundButton, b ->
            if (isLoadingNotificationChanges)
            {
                changeToggleEvent("jackpotNotification",b)
            }else{
                x.switchJackpotNotification.isChecked= AppPreference.getBooleanPreference(mContext,"jackpotNotification")
            }

        }
    }

    /**
     * Reads the same four keys that changeToggleEvent and getToggleEvent write, so the names must
     * stay identical in all three places.
     */
    fun checkToggleOnOff()
    {
        x.switchMainNotification.isChecked= AppPreference.getBooleanPreference(mContext,"mainNotification")
        x.switchGameNotification.isChecked= AppPreference.getBooleanPreference(mContext,"gameNotification")
        x.switchStarlineNotification.isChecked= AppPreference.getBooleanPreference(mContext,"starLineNotification")
        x.switchJackpotNotification.isChecked= AppPreference.getBooleanPreference(mContext,"jackpotNotification")
    }

    /**
     * Posts {"userId": id}. On status 1 it stores the returned "data" array in
     * Constant.providerArray, so later openings of this screen skip the request while that array
     * has entries.
     */
    private fun getAllGameProvider() {
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mObject.toString())
        ResponseMethod.getServerResponse(this, Dialog(this), AuthHeaderRetrofitService.getRetrofit()!!.getAllProviderOfNotification(body), object :
            WebNewResponse {
            override fun onResponseFailed(error: String) {
                Alerts.serverError(this@SettingActivity, error)
            }

            override fun onResponseSuccess(jsonresponse: JSONObject) {
                if (jsonresponse.optInt("status") == 1) {
                    x.card1.visibility= View.VISIBLE

                    // optJSONArray gives null when "data" is missing or is not an array.
                    Constant.providerArray= jsonresponse.optJSONArray("data")
                    val game=SettingsGameAdapter(Constant.providerArray)
                    x.gameRv.adapter=game
                    // Each provider switch change goes straight to updateGameNotification; no
                    // local preference is kept for providers.
                    game.whenSwitchChange(object : SettingsGameAdapter.OnSwitchChangePerform{
                        @Throws(JSONException::class)
                        override fun onSwitchChange(providerId: String, status: Boolean) {
                            updateGameNotification(providerId,status)
                        }
                    })


                } else {
                    Alerts.AlertDialogWarning(this@SettingActivity, jsonresponse.getString("message"))
                }
            }
        })
    }

    /**
     * getString throws JSONException when a reply has no "message". A sample body is
     * {"userId":"u1","notificationStatus":true,"providerId":"p7"}.
     */
    @Throws(JSONException::class)
    fun updateGameNotification(providerId:String,status: Boolean)
    {
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        mObject.put("notificationStatus", status)
        mObject.put("providerId", providerId)

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mObject.toString())
        ResponseMethod.getServerResponse(this, Dialog(this), AuthHeaderRetrofitService.getRetrofit()!!.updateGameNotification(body), object :
            WebNewResponse {
            override fun onResponseFailed(error: String) {
                Alerts.serverError(this@SettingActivity, error)
            }

            override fun onResponseSuccess(jsonresponse: JSONObject) {
                // Only status 1 counts as success; optInt yields 0 when "status" is absent or not
                // numeric, which leads to the warning branch.
                if (jsonresponse.optInt("status") == 1) {
                    Toast.makeText(this@SettingActivity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show()

                } else {
                    Alerts.AlertDialogWarning(this@SettingActivity, jsonresponse.getString("message"))
                }
            }
        })
    }

    /**
     * The preference key doubles as the JSON field name, so turning jackpot alerts off posts
     * {"userId": id, "jackpotNotification": false}. The preference is written only after a
     * status-1 reply.
     */
    private fun changeToggleEvent(notificationType:String,isEnableDisable:Boolean) {
        // Cleared before the request so the listeners in toggleChangeEvent refuse further switch
        // changes until either callback runs.
        isLoadingNotificationChanges=false
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        mObject.put(notificationType, isEnableDisable)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mObject.toString())
        // Passes null instead of a Dialog, unlike the other requests in this class.
        ResponseMethod.getServerResponse(this, null, AuthHeaderRetrofitService.getRetrofit()!!.appNotificationOnOff(body), object :
            WebNewResponse {
            override fun onResponseFailed(error: String) {
                // Restored on failure too, so the switches unlock; the preference keeps its old
                // value.
                isLoadingNotificationChanges=true
                Alerts.serverError(this@SettingActivity, error)
            }

            override fun onResponseSuccess(jsonresponse: JSONObject) {
                isLoadingNotificationChanges=true
                if (jsonresponse.optInt("status") == 1) {
                    // Only the four known keys are stored; any other type would still be sent but
                    // not saved.
                    when(notificationType)
                    {
                        "starLineNotification"->{
                            AppPreference.setBooleanPreference(
                                mContext,
                                "starLineNotification",
                                isEnableDisable
                            )
                        }
                        "mainNotification"->{
                            AppPreference.setBooleanPreference(
                                mContext,
                                "mainNotification",
                                isEnableDisable
                            )
                        }
                        "jackpotNotification"->{
                            AppPreference.setBooleanPreference(
                                mContext,
                                "jackpotNotification",
                                isEnableDisable
                            )
                        }
                        "gameNotification"->{
                            AppPreference.setBooleanPreference(
                                mContext,
                                "gameNotification",
                                isEnableDisable
                            )
                        }
                    }
                    Toast.makeText(this@SettingActivity, jsonresponse.getString("message"), Toast.LENGTH_LONG).show()
                    // Re-syncs all four switches from storage after the write.
                    checkToggleOnOff()
                }
                else {
                    Alerts.AlertDialogWarning(this@SettingActivity, jsonresponse.getString("message"))
                }
            }
        })
    }


    /**
     * Loads the server's four notification flags, overwrites the stored preferences with them and
     * refreshes the switches.
     */
    private fun getToggleEvent() {
        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mObject.toString())
        ResponseMethod.getServerResponse(this, Dialog(this), AuthHeaderRetrofitService.getRetrofit()!!.getNotificationStatus(body), object : WebNewResponse {
            override fun onResponseFailed(error: String) {
                Alerts.serverError(this@SettingActivity, error)
            }

            override fun onResponseSuccess(jsonresponse: JSONObject) {
                // Parsed with Gson before the status check, so the whole reply is mapped even when
                // it reports a failure.
                val notificationStatus: NotificationStatus =Gson().fromJson(jsonresponse.toString(),NotificationStatus::class.java)
                if (jsonresponse.optInt("status") == 1)
                {
                    // If "data" is absent, nothing is stored and the switches keep their current
                    // values.
                    notificationStatus.data?.let {

                        AppPreference.setBooleanPreference(
                            mContext,
                            "starLineNotification",
                            it.getStarLineNotification()
                        )
                        AppPreference.setBooleanPreference(
                            mContext,
                            "mainNotification",
                            it.getMainNotification()
                        )
                        AppPreference.setBooleanPreference(
                            mContext,
                            "jackpotNotification",
                            it.getJackpotNotification()
                        )
                        AppPreference.setBooleanPreference(
                            mContext,
                            "gameNotification",
                            it.getGameNotification()
                        )
                        checkToggleOnOff()
                    }

                }
                else {
                    Alerts.AlertDialogWarning(this@SettingActivity, jsonresponse.getString("message"))
                }
            }
        })
    }

}
