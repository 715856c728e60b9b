package com.dorsanex.ui.activity

import com.google.gson.reflect.TypeToken
import com.dorsanex.modal.response.BaseApiRes

/** Tiny [TypeToken] subclasses used by Gson to deserialize the splash responses. */
private class BaseApiResTypeToken : TypeToken<BaseApiRes>()
