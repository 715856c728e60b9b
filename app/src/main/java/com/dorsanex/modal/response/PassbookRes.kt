/*
 * Gson target for one page of passbook entries.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * current and pages give the paging position, and records holds that page's PassbookRecords.
 */
class PassbookRes(

    @SerializedName("status") var status: Int,
    @SerializedName("records") var records: ArrayList<PassbookRecords> = ArrayList(),
    @SerializedName("current") var current:Int,
    @SerializedName("pages")var pages:Int = 0,
    @SerializedName("message") var message:String = ""
)
