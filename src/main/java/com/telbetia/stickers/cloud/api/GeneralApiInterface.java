/*
 * Shared Retrofit GET endpoints for all packs, new packs and memes, resolved against the caller's
 * base URL.
 */
package com.telbetia.stickers.cloud.api;

import com.telbetia.stickers.cloud.model.MemeListDto;
import com.telbetia.stickers.cloud.model.StickerPackDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GeneralApiInterface {
    @GET("all.json")
    Call<StickerPackDto> getAllPacks();

    @GET("memes.json")
    Call<MemeListDto> getMemes();

    @GET("new.json")
    Call<StickerPackDto> getPacksNew();
}
