package com.dorsanex.retrofit_provider;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorsanex.utils.Alerts;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Sends Retrofit responses to callbacks and handles session logout and admin blocks here, so
 * callers only see success or failure.
 */
public class WebServiceResponse {

    /**
     * Expects a Response whose body is an OkHttp ResponseBody. Any other body type makes the cast
     * throw ClassCastException, which is not caught here.
     */
    public static void handleNewResponse(Context mContext, @NonNull Response<?> response, WebNewResponse webResponse) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    ResponseBody body = (ResponseBody) response.body();
                    // string() consumes the body stream, so it can be read only once.
                    JSONObject result = new JSONObject(body.string());

                    Log.v("RESPONSE", result.toString());
                    // The body status is checked even on HTTP 2xx. Status 55 logs out and 403
                    // shows the block alert, and neither reaches the callback. A missing "status"
                    // key throws JSONException and is reported as a failure.
                    if (result.getInt("status") == 55) {
                        Alerts.SessionLogout(mContext);
                    } else if (result.getInt("status") == 403) {
                        Alerts.UserBlockByAdmin(mContext, result.getString("message"));
                    } else {
                        webResponse.onResponseSuccess(result);
                    }
                } catch (JSONException | IOException e) {
                    // Passes on the message of the JSON or read error, which may be null.
                    webResponse.onResponseFailed(e.getMessage());
                }
            } else {
                if (response.code() == 403)
                    Alerts.SessionLogout(mContext);
                else
                    webResponse.onResponseFailed(response.message());

            }

        } else {
            // HTTP 403 logs out before errorBody is read, so the callback is not told.
            if (response.code() == 403)
                Alerts.SessionLogout(mContext);
            else
                try {
                    // Expects the error body to be a JSON object with an "error" string.
                    if (response.errorBody() != null)
                        webResponse.onResponseFailed(new JSONObject(response.errorBody().string()).getString("error"));
                    else
                        webResponse.onResponseFailed(response.message());
                } catch (JSONException e) {
                    e.printStackTrace();
                    webResponse.onResponseFailed(response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Same flow as handleNewResponse, except that status 403 shows the MPIN-specific block dialog.
     */
    public static void loginInWithMpinResponse(Context mContext, @NonNull Response<?> response, WebNewResponse webResponse) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    ResponseBody body = (ResponseBody) response.body();
                    JSONObject result = new JSONObject(body.string());

                    Log.v("RESPONSE", result.toString());
                    if (result.getInt("status") == 55) {
                        Alerts.SessionLogout(mContext);
                    } else if (result.getInt("status") == 403) {
                        Alerts.UserBlockByAdminMpinDialog(mContext, result.getString("message"));
                    } else {
                        webResponse.onResponseSuccess(result);
                    }
                } catch (JSONException | IOException e) {
                    webResponse.onResponseFailed(e.getMessage());
                }
            } else {
                if (response.code() == 403)
                    Alerts.SessionLogout(mContext);
                else
                    webResponse.onResponseFailed(response.message());

            }

        } else {
            if (response.code() == 403)
                Alerts.SessionLogout(mContext);
            else
                try {
                    if (response.errorBody() != null)
                        webResponse.onResponseFailed(new JSONObject(response.errorBody().string()).getString("error"));
                    else
                        webResponse.onResponseFailed(response.message());
                } catch (JSONException e) {
                    e.printStackTrace();
                    webResponse.onResponseFailed(response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }


    /**
     * Passes the whole Response to the chat callback instead of parsed JSON.
     */
    public static void handleResponse(Context mContext, @NonNull Response<?> response, WebChatResponse webResponse) {

        Log.v("RESPONSE_CODE", String.valueOf(response.code()));
        Log.v("RESPONSE", String.valueOf(response));

        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {

                    // The parsed body is serialised back to JSON, so the Response handed on keeps it.
                    JSONObject jsonData = new JSONObject(new Gson().toJson(response.body()));

                    if (jsonData.getInt("status") == 55) {
                        Alerts.SessionLogout(mContext);
                    } else {
                        webResponse.onResponseSuccess(response);
                    }
                } catch (JSONException e) {
                    // A JSON parse failure still counts as success.
                    webResponse.onResponseSuccess(response);
                }
            } else {
                if (response.code() == 403)
                    Alerts.SessionLogout(mContext);
                else
                    webResponse.onResponseFailed(response.message());

            }

        } else {
            if (response.code() == 403)
                Alerts.SessionLogout(mContext);
            else
                try {
                    if (response.errorBody() != null)
                        webResponse.onResponseFailed(new JSONObject(response.errorBody().string()).getString("error"));
                    else
                        webResponse.onResponseFailed(response.message());
                } catch (JSONException e) {
                    e.printStackTrace();
                    webResponse.onResponseFailed(response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Like handleNewResponse, but HTTP 404 goes to onResponse404 instead of onResponseFailed.
     */
    public static void firebaseResponseHandle(Context mContext, @NonNull Response<?> response, FirebaseResponse webResponse) {


        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    ResponseBody body = (ResponseBody) response.body();
                    JSONObject result = new JSONObject(body.string());

                    Log.v("RESPONSE", result.toString());
                    if (result.getInt("status") == 55) {
                        Alerts.SessionLogout(mContext);
                    } else if (result.getInt("status") == 403) {
                        Alerts.UserBlockByAdmin(mContext, result.getString("message"));
                    } else {
                        webResponse.onResponseSuccess(result);
                    }
                } catch (JSONException | IOException e) {
                    webResponse.onResponseFailed(e.getMessage());
                }
            } else {
                if (response.code() == 403)
                    Alerts.SessionLogout(mContext);
                else if (response.code() == 404)
                    webResponse.onResponse404();
                else
                    webResponse.onResponseFailed(response.message());

            }

        } else {
            // 404 is handled before errorBody parsing, so its body is never read.
            if (response.code() == 403)
                Alerts.SessionLogout(mContext);
            else if (response.code() == 404)
                webResponse.onResponse404();
            else
                try {
                    if (response.errorBody() != null)
                        webResponse.onResponseFailed(new JSONObject(response.errorBody().string()).getString("error"));
                    else
                        webResponse.onResponseFailed(response.message());
                } catch (JSONException e) {
                    e.printStackTrace();
                    webResponse.onResponseFailed(response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

}
