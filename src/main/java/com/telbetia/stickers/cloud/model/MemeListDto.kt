/*
 * Gson reads the JSON "meme_packs" array into a MemesDto list.
 */
package com.telbetia.stickers.cloud.model

import com.google.gson.annotations.SerializedName

data class MemeListDto(
    @SerializedName("meme_packs")
    val packs: List<MemesDto>
)
