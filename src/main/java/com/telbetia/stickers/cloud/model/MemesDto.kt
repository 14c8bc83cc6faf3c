/*
 * Gson model for one meme pack: identifier, name, and the "memes" field held as text.
 */
package com.telbetia.stickers.cloud.model

import com.google.gson.annotations.SerializedName

data class MemesDto(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("memes")
    val stickers: String = "0",
)
