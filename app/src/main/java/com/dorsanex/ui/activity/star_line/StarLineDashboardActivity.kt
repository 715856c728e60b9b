/*
 * Shows a star line dashboard: on creation it fetches the game time list and the game type list
 * from the server into two recycler views, and mirrors a stored notification flag in a switch.
 * Flipping the switch posts the new value to the server, and the stored flag changes only once the
 * server replies with status 1. The isLoadingNotificationChanges flag is shared between the switch
 * listener and the request callbacks, so a second flip while a request is pending gets reverted.
 * onCreate calls checkToggleOnOff before it attaches the listener, so setting the initial switch
 * state sends no request.
 */
package com.dorsanex.ui.activity.star_line

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.adapter.GameTypeAdapter
import com.dorsanex.adapter.StarLineTimeGameAdapter
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityStarlineDashboardBinding
import com.dorsanex.modal.kuber_starline.game_type.GameType
import com.dorsanex.modal.kuber_starline.game_type.KsGameTypeModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.ui.activity.history.BidsHistoryActivity
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineGameModel
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class StarLineDashboardActivity : BaseActivity() {
    lateinit var x: ActivityStarlineDashboardBinding
    /**
     * Holds the last non-empty game type list the server returned; it starts empty.
     */
    private var gameTypeArray=ArrayList<GameType>()
    /**
     * True means no notification request is in flight. changeToggleEvent clears it and both of its
     * callbacks set it again.
     */
    var isLoadingNotificationChanges = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any other step, because every method below reaches
        // its views through it.
        x = ActivityStarlineDashboardBinding.inflate(layoutInflater)
        setContentView(x.root)

        HeaderColorChanges.setStatusBarGradiant(this)
        // mContext must be set here, before the calls below use it for preferences and adapters.
        mContext = this
        checkToggleOnOff()
        loadGame()
        getStarLineRangeCount()
        setOnClickEvent()

    }

    /**
     * Wraps the base context with the stored language before it is attached, so resources load in
     * that locale.
     */
    override fun attachBaseContext(base: Context) {
        val lang = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, lang))
    }


    fun setOnClickEvent() {
        x.ivBack.setOnClickListener {
            finish()
        }

        x.btnHistory.setOnClickListener {
            startActivity(
                Intent(mContext, BidsHistoryActivity::class.java)
                    .putExtra("from","starlineHistory")
            )
        }

        x.switchMainNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isLoadingNotificationChanges) {
                changeToggleEvent("starLineNotification", isChecked)
            } else {
                // A request is still running; restore the saved state
                checkToggleOnOff()
            }
        }

    }

    private fun loadGame() {
        // With no network nothing is requested and no message is shown, so the list stays empty.
        if (ConnectionDetector().isNetworkAvailable) {

            val finalObject = JSONObject()
            finalObject.put("userId", AppPreference.getStringPreference(mContext, "userLoginId"))

            // Sends a body like {"userId": "<stored id>"}.
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), (finalObject).toString())
            // Passes a new Dialog, whereas the other two requests in this class pass null.
            ResponseMethod.getServerResponse(
                this,
                Dialog(this),
                AuthHeaderRetrofitService.getRetrofit()!!.getStarLineGameTimeList(body),
                object : WebNewResponse {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        val starLineModel1: StarLineGameModel =
                            Gson().fromJson(jsonObject.toString(), object : TypeToken<StarLineGameModel>() {}.type)
                        // Only status 1 fills the list. Any other status shows the server's
                        // message instead.
                        if (starLineModel1.status == 1) {
                            val gameAdapter = StarLineTimeGameAdapter(mContext, starLineModel1.data)
                            x.rvKsGameList.adapter = gameAdapter
                            gameAdapter.notifyDataSetChanged()

                        } else {
                            Alerts.AlertDialogWarning(this@StarLineDashboardActivity, starLineModel1.message)
                        }

                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@StarLineDashboardActivity, error.toString())
                    }
                })

        }
    }

    private fun getStarLineRangeCount() {
        if (ConnectionDetector().isNetworkAvailable) {

            ResponseMethod.getServerResponse(
                this,
                null,
                retrofitApiClientAuth!!.kuberStarlineGameTypeId(),
                object : WebNewResponse {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        val ksgModel1: KsGameTypeModel =
                            Gson().fromJson(jsonObject.toString(), object : TypeToken<KsGameTypeModel>() {}.type)
                        if (ksgModel1.status == 1) {
                            // An empty list leaves the view as it was, and a status other than 1
                            // is ignored without any alert.
                            if (ksgModel1.gameTypes.size > 0) {
                                gameTypeArray = ksgModel1.gameTypes as ArrayList<GameType>
                                x.rvGameType.adapter = GameTypeAdapter(mContext, ksgModel1.gameTypes)
                            }
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@StarLineDashboardActivity, error.toString())
                    }
                })

        }
    }


    private fun changeToggleEvent(notificationType:String ,isEnableDisable: Boolean) {
        // Blocks further toggles until one of the callbacks below resets the flag.
        isLoadingNotificationChanges = false

        val userLoginId = AppPreference.getStringPreference(this, "userLoginId")


        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        // The key comes from the caller, so the listener's call produces {"userId": id,
        // "starLineNotification": true} or false.
        mObject.put(notificationType, isEnableDisable)

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), (mObject).toString())
        ResponseMethod.getServerResponse(
            this,
            null,
            AuthHeaderRetrofitService.getRetrofit()!!.appNotificationOnOff(body),
            object : WebNewResponse {
                override fun onResponseFailed(error: String?) {
                    isLoadingNotificationChanges = true
                    Alerts.serverError(this@StarLineDashboardActivity, error)
                }

                override fun onResponseSuccess(jsonresponse: JSONObject) {
                    // Resets the flag first so the switch accepts input again whatever the status
                    // is.
                    isLoadingNotificationChanges = true
                    if (jsonresponse.optInt("status") == 1) {

                        // Stores the value under "mainNotification", which checkToggleOnOff reads,
                        // not under the key sent to the server.
                        AppPreference.setBooleanPreference(
                            mContext,
                            "mainNotification",
                            isEnableDisable
                        )
                        Toast.makeText(this@StarLineDashboardActivity, jsonresponse.getString("message"), Toast.LENGTH_LONG).show()
                        // The switch already shows this value, and a checked-change listener fires
                        // only on an actual change, so this sends no new request.
                        checkToggleOnOff()
                    } else {
                        // On a non-1 status the stored preference is left unchanged.
                        Alerts.AlertDialogWarning(
                            this@StarLineDashboardActivity,
                            jsonresponse.getString("message")
                        )
                    }

                }

            })

    }

    /**
     * Reads the stored flag, which defaults to whatever AppPreference returns for a missing key.
     * Once the listener is attached, a differing value fires it.
     */
    fun checkToggleOnOff() {
        x.switchMainNotification.isChecked = AppPreference.getBooleanPreference(
            mContext,
            "mainNotification")

    }


}
