/*
 * Declares the Retrofit GET endpoints for sticker pack categories and tournament seasons, each
 * returning a StickerPackDto parsed from its JSON file path, plus the inherited general endpoints.
 */
package com.telbetia.stickers.api;

import com.telbetia.stickers.cloud.api.GeneralApiInterface;
import com.telbetia.stickers.cloud.model.MemeListDto;
import com.telbetia.stickers.cloud.model.StickerPackDto;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Inherits getAllPacks and getPacksNew from the general interface, so one Retrofit proxy of this
 * type serves both sets of paths.
 */
public interface ApiInterface extends GeneralApiInterface {
    /**
     * Paths are relative, so Retrofit resolves each against the base URL of the instance that
     * creates this proxy; a call sends nothing until it is executed or enqueued.
     */
    @GET("nuevos.json")
    Call<StickerPackDto> getPacksNuevos();

    @GET("club.json")
    Call<StickerPackDto> getPacksClub();

    @GET("jugadores.json")
    Call<StickerPackDto> getPacksJugadores();

    @GET("seleccion.json")
    Call<StickerPackDto> getPacksSeleccion();

    @GET("animados.json")
    Call<StickerPackDto> getPacksAnimados();

    @GET("otros.json")
    Call<StickerPackDto> getPacksOtros();

    @GET("copapormexico2023.json")
    Call<StickerPackDto> getPacksCopaPorMexico2023();

    @GET("leaguescup2023.json")
    Call<StickerPackDto> getPacksLeaguesCup2023();

    @GET("ligacampeones2024.json")
    Call<StickerPackDto> getPacksLigaCampeones2024();

    @GET("ligacampeones2021.json")
    Call<StickerPackDto> getPacksLigaCampeones2021();

    @GET("apertura2021.json")
    Call<StickerPackDto> getPacksApertura2021();

    @GET("apertura2022.json")
    Call<StickerPackDto> getPacksApertura2022();

    @GET("apertura2023.json")
    Call<StickerPackDto> getPacksApertura2023();

    @GET("apertura2024.json")
    Call<StickerPackDto> getPacksApertura2024();

    @GET("clausura2021.json")
    Call<StickerPackDto> getPacksClausura2021();

    @GET("clausura2022.json")
    Call<StickerPackDto> getPacksClausura2022();

    @GET("clausura2023.json")
    Call<StickerPackDto> getPacksClausura2023();

    @GET("clausura2024.json")
    Call<StickerPackDto> getPacksClausura2024();

    @GET("clausura2025.json")
    Call<StickerPackDto> getPacksClausura2025();

    /**
     * Redeclares the inherited memes endpoint with the same path, so callers typed as either
     * interface fetch the same file.
     */
    @Override
    @GET("memes.json")
    Call<MemeListDto> getMemes();
}
