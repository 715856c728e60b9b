/*
 * Captures the BaseApiRes type as a Gson TypeToken for deserialization.
 */
package com.dorsanex.ui.activity

import com.google.gson.reflect.TypeToken
import com.dorsanex.modal.response.BaseApiRes

private class RefreshBaseUrlTypeToken : TypeToken<BaseApiRes>()
