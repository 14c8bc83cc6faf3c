/*
 * Gson model for one sticker pack: identifier, name, animated flag, and the "stickers" field held
 * as a string.
 */
package com.telbetia.stickers.cloud.model

import com.google.gson.annotations.SerializedName

data class PackListDto(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("animated_sticker_pack")
    val animated: Boolean = false,
    @SerializedName("stickers")
    val stickers: String = "0",
)
