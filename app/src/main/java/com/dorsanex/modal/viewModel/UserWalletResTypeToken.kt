package com.dorsanex.modal.viewModel

import com.google.gson.reflect.TypeToken
import com.dorsanex.modal.response.UserWalletRes

/*
 * TypeToken convert the JsonObject to Registered DataModel Class
 * DataModel Class = "UserWalletRes"
 * */
internal class UserWalletResTypeToken : TypeToken<UserWalletRes>()
