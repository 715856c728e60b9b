/*
 * Gson model of a video link: the JSON "_id" key maps to id, beside a description and the video
 * URL.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class VideoLinkData(
    @SerializedName("_id")
    var id:String = "",

    @SerializedName("description")
    var description:String = "",

    @SerializedName("videoUrl")
    var videoUrl:String = ""

)
