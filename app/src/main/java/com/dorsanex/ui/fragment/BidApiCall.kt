/*
 * Wraps the server calls that bid screens make for three game families: main games, Starline and
 * Jackpot. Lookup methods turn a game type name into a game type id and pass it to a
 * BidProviderOpenCloseStatus callback; for main games they also pass the open and close flags and
 * the provider date. Submit methods send a BidSubmitBody through OnSubmitBidManager. When the
 * server returns status 1, they notify the caller, save the returned wallet balance, refresh the
 * hosting activity's wallet and show a success alert that closes on its own. Lookups run only when
 * ConnectionDetector reports a network, and every call builds its own helpers, so calls share no
 * state.
 */
package com.dorsanex.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.constant.Constant
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.interface_class.OnSubmitBid
import com.dorsanex.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.dorsanex.modal.kuber_dashboard_games.OpenClose
import com.dorsanex.modal.kuber_dashboard_games.ProviderDetailsModel
import com.dorsanex.modal.kuber_starline.game_type.KsGameTypeModel
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.ui.activity.MainGameFromListActivity
import com.dorsanex.ui.activity.jackpot.JackpotGameActivity
import com.dorsanex.ui.activity.star_line.StarlineGameActivity
import com.dorsanex.ui.fragment.other_fragment.OnSubmitBidManager
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.ConnectionDetector

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class BidApiCall {
    companion object{
        /**
         * Submits main-game bids. The activity must be a MainGameFromListActivity, because the
         * success path casts it. With any other activity the cast throws, after onSubmit has
         * already run and the balance has already been saved.
         */
        fun submitFinalBids(
            bidSubmitBody: BidSubmitBody,
            context: Context,
            activity: Activity,
            retrofitApiClient: RetrofitApiClient,
            bidSubmitSuccessfully: BidSubmitResponseSuccessfully
        ) {

            var onSubmitBidManager= OnSubmitBidManager()
            onSubmitBidManager.submitNewBids(context,retrofitApiClient,bidSubmitBody,object : OnSubmitBid{
                override fun onSuccess(response: String?) {
                    // JSONObject throws JSONException when the response is null or is not JSON.
                    // Nothing here catches it, so the exception leaves the callback.
                    var responseObject= JSONObject(response)
                    // getInt throws when "status" is missing. Only exactly 1 counts as success;
                    // any other value, such as 0, goes to the warning branch.
                    if (responseObject.getInt("status")==1) {
                        // The caller is told of success before updatedWalletBal is read. If that
                        // key is missing, getDouble throws after onSubmit has run, so the caller
                        // has acted on the bids but the balance stays unchanged.
                        bidSubmitSuccessfully.onSubmit()
                        var updatedWalletBal=responseObject.getDouble("updatedWalletBal")
                        // The new balance is saved through Constant first, and only then is the
                        // activity asked to refresh its wallet.
                        Constant.setWalletBalance(context, updatedWalletBal)
                        (activity as MainGameFromListActivity).updateWallet()
                        Alerts.AlertDialogSuccessAutoClose(
                            context, activity, responseObject.getString("message")
                        )
                    }else{
                        // On a rejected submission the server's message is shown as a warning and
                        // onSubmit is not called.
                        Alerts.AlertDialogWarning(context,responseObject.getString("message"))
                    }

                }

                // The failure text from the manager is shown as it is, with no wrapping.
                override fun onFail(response: String?) {
                    Alerts.AlertDialogWarning(context,response)
                }

            })

        }

        /**
         * Looks up, for one provider, whether main-game bids are open and closed, the provider
         * date and the id matching gameTypeName. JSONException is declared because JSONObject.put
         * can throw it.
         */
        @Throws(JSONException::class)
        fun getProviderOpenCloseStatus(activity: Activity,context: Context,providerId:String,retrofitApiClient: RetrofitApiClient,gameTypeName:String,bidProviderOpenCloseStatus:BidProviderOpenCloseStatus){

            // The request body is a one-field JSON object, {"providerId": providerId}, sent as
            // UTF-8 JSON.
            val finalObject = JSONObject()
            finalObject.put("providerId", providerId)
            val body = finalObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())


            // With no network the method does nothing: it sends no request, calls no callback and
            // shows no alert.
            if (ConnectionDetector().isNetworkAvailable) {
                val dialog=Dialog(activity)
                ResponseMethod.getServerResponse(
                    activity,
                    dialog,
                    retrofitApiClient.getProviderOpenCloseStatus(body),
                    object : WebNewResponse {
                        override fun onResponseSuccess(jsonObject: JSONObject) {
                            // The JSONObject is turned back into a string so that Gson can map the
                            // whole response onto ProviderDetailsModel.
                            var model= Gson().fromJson<ProviderDetailsModel>(jsonObject.toString(), object : TypeToken<ProviderDetailsModel>(){}.type)
                            // A null status fails this check as well. Any status other than 1
                            // shows model.message through Alerts.show and skips the callback.
                            if (model.status != null && model.status == 1) {
                                // These defaults are what the callback receives when openClose is
                                // null or no name matches: both flags false, and an empty date and
                                // id.
                                var isCloseEnable=false
                                var isOpenEnable=false
                                var providerDate=""
                                var gameTypeId=""
                                var openClose: OpenClose? =model.openClose
                                openClose?.let {
                                    // The !! operators throw NullPointerException when openClose
                                    // is present but one of its flags is null.
                                    isCloseEnable= it.isCloseEnable!!
                                    isOpenEnable= it.isOpenEnable!!
                                    providerDate= it.providerDate.toString()
                                }
                                // The loop never stops early, so if several entries share the
                                // name, the last one wins. The match is case-sensitive. For
                                // example, with entries "Single" and "Jodi" and gameTypeName
                                // "Jodi", gameTypeId becomes Jodi's id.
                                model.providerDetails.forEach {
                                    if (it.name.equals(gameTypeName)) {
                                        gameTypeId=it.id.toString()
                                    }
                                }
                                // On status 1 the callback fires once, even when no name matched
                                // and gameTypeId is still empty.
                                bidProviderOpenCloseStatus.getStatus(isOpenEnable,isCloseEnable,providerDate,gameTypeId)
                            } else {
                                Alerts.show(context,model.message)
                            }
                        }

                        override fun onResponseFailed(error: String?) {
                            // When error is null, toString produces the text "null", and that is
                            // what the alert shows.
                            Alerts.serverError(context, error.toString());
                        }
                    }
                )
            }
        }
    
        /**
         * Resolves a Starline game type id from the full game type list, without sending any
         * provider id. The callback always receives open true, close false and an empty date.
         */
        fun getStarLineProviderId(activity: Activity,context: Context,retrofitApiClient: RetrofitApiClient,gameTypeName:String,bidProviderOpenCloseStatus:BidProviderOpenCloseStatus){

            if (ConnectionDetector().isNetworkAvailable) {
                val dialog=Dialog(activity)
                ResponseMethod.getServerResponse(
                    activity,
                    dialog,
                    retrofitApiClient.kuberStarlineGameTypeId(),
                    object : WebNewResponse {
                        override fun onResponseSuccess(jsonObject: JSONObject) {
                            var model= Gson().fromJson<KsGameTypeModel>(jsonObject.toString(), object : TypeToken<KsGameTypeModel>(){}.type)
                            if (model.status != null && model.status == 1) {
                                if(model.gameTypes.size>0){
                                    model.gameTypes.forEach {
                                        // Unlike the main-game lookup, the callback fires once for
                                        // each matching entry. If nothing matches, it never fires
                                        // and the caller gets no reply.
                                        if(it.gameName.equals(gameTypeName)){
                                            var gametypeId= it.id
                                            bidProviderOpenCloseStatus.getStatus(true,false,"",gametypeId)
                                        }
                                    }
                                }
                            } else {
                                // A status other than 1 shows the server's message as a warning.
                                Alerts.AlertDialogWarning(context,model.message)
                            }
                        }

                        override fun onResponseFailed(error: String?) {
                            // The error text is dropped, and a fixed "Server Error" warning is
                            // shown in its place.
                            Alerts.AlertDialogWarning(context,"Server Error")
                        }
                    }
                )
            }
        }

        /**
         * Submits Starline bids. The activity must be a StarlineGameActivity, or the cast on the
         * success path throws.
         */
        fun submitStarLineFinalBids(bidSubmitBody: BidSubmitBody,context: Context,activity:Activity,retrofitApiClient: RetrofitApiClient,bidSubmitSuccessfully:BidSubmitResponseSuccessfully ) {
                val gson= Gson()
                var finalData= gson.toJson(bidSubmitBody)
                var onSubmitBidManager= OnSubmitBidManager()
                // Handles the response the same way as main-game submission: on status 1 it runs
                // onSubmit, saves the balance, refreshes the wallet and shows a success alert;
                // otherwise it shows the server's message as a warning.
                onSubmitBidManager.submitNewStarLineBids(context,retrofitApiClient,bidSubmitBody,object : OnSubmitBid{
                    override fun onSuccess(response: String?) {
                        var responseObject= JSONObject(response)
                        if (responseObject.getInt("status")==1) {
                            bidSubmitSuccessfully.onSubmit()
                            var updatedWalletBal=responseObject.getDouble("updatedWalletBal")
                            Constant.setWalletBalance(context, updatedWalletBal)
                            (activity as StarlineGameActivity).updateWallet()
                            Alerts.AlertDialogSuccessAutoClose(
                                context, activity, responseObject.getString("message")
                            )
                        }else{
                            Alerts.AlertDialogWarning(context,responseObject.getString("message"))
                        }

                    }

                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context,response)
                    }

                })

        }

        /**
         * Resolves a Jackpot game type id the same way as the Starline lookup, but against the
         * Jackpot game type list.
         */
        fun getJackpotProviderId(activity: Activity,context: Context,retrofitApiClient: RetrofitApiClient,gameTypeName:String,bidProviderOpenCloseStatus:BidProviderOpenCloseStatus){
            if (ConnectionDetector().isNetworkAvailable) {
                val dialog=Dialog(activity)
                ResponseMethod.getServerResponse(
                    activity,
                    dialog,
                    retrofitApiClient.kuberJackpotGameTypeId(),
                    object : WebNewResponse {
                        override fun onResponseSuccess(jsonObject: JSONObject) {
                            var model= Gson().fromJson<GameTypeIdList>(jsonObject.toString(), object : TypeToken<GameTypeIdList>(){}.type)
                            if (model.status != null && model.status == 1) {
                                if(model.gameTypes.size>0){
                                    model.gameTypes.forEach {
                                        // Kotlin's == is a null-safe equals, so an entry with a
                                        // null gameName simply does not match.
                                        if(it.gameName==gameTypeName){
                                            var gametypeId= it.id
                                            // The callback fires for each entry whose name
                                            // matches, and never fires when none does.
                                            bidProviderOpenCloseStatus.getStatus(true,false,"",gametypeId)
                                        }
                                    }
                                }
                            } else {
                                Alerts.AlertDialogWarning(context,model.message)
                            }
                        }

                        override fun onResponseFailed(error: String?) {
                            // As in the Starline lookup, the server's error text is replaced by
                            // "Server Error".
                            Alerts.AlertDialogWarning(context,"Server Error")
                        }
                    }
                )
            }
        }

        /**
         * Submits Jackpot bids. The activity must be a JackpotGameActivity, or the cast on the
         * success path throws.
         */
        fun submitJackpotFinalBids(bidSubmitBody: BidSubmitBody,context: Context,activity:Activity,retrofitApiClient: RetrofitApiClient,bidSubmitSuccessfully:BidSubmitResponseSuccessfully ) {

            var onSubmitBidManager= OnSubmitBidManager()
            onSubmitBidManager.submitNewJackportBids(context,retrofitApiClient,bidSubmitBody,object : OnSubmitBid{
                override fun onSuccess(response: String?) {
                    var responseObject= JSONObject(response)
                    // The status and wallet handling mirrors main-game submission: only status 1
                    // saves the balance and calls updateWallet.
                    if (responseObject.getInt("status")==1) {
                        bidSubmitSuccessfully.onSubmit()
                        var updatedWalletBal=responseObject.getDouble("updatedWalletBal")
                        Constant.setWalletBalance(context, updatedWalletBal)
                        (activity as JackpotGameActivity).updateWallet()
                        Alerts.AlertDialogSuccessAutoClose(
                            context, activity, responseObject.getString("message")
                        )
                    }else{
                        Alerts.AlertDialogWarning(context,responseObject.getString("message"))
                    }

                }

                // Submission failures show the manager's response text unchanged.
                override fun onFail(response: String?) {
                    Alerts.AlertDialogWarning(context,response)
                }

            })

        }
    }
}
