package com.dorsanex.modal.viewModel

import com.google.gson.reflect.TypeToken
import com.dorsanex.modal.response.HomeRes

/*
 * TypeToken convert the JsonObject to Registered DataModel Class
 * DataModel Class = "HomeRes"
 * */
internal class HomeResTypeToken : TypeToken<HomeRes>()
