/*
 * Gson reads the JSON "sticker_packs" array into a PackListDto list.
 */
package com.telbetia.stickers.cloud.model

import com.google.gson.annotations.SerializedName

data class StickerPackDto(
    @SerializedName("sticker_packs")
    val packs: List<PackListDto>
)
