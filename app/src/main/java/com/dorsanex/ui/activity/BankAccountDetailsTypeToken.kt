/*
 * Gives Gson a reified type so bank account detail responses parse into BankAccountDetailsModel.
 */
package com.dorsanex.ui.activity

import com.google.gson.reflect.TypeToken
import com.dorsanex.modal.profile_details_modal.BankAccountDetailsModel

class BankAccountDetailsTypeToken : TypeToken<BankAccountDetailsModel>()
