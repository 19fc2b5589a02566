/*
 * Retrofit interface for the service's HTTP endpoints; each method returns a Call that runs only
 * when executed or enqueued. Paths resolve against the builder's base URL. Every call except web
 * search sends username, password and email as headers.
 */
package com.valrovex.research.ws;

import com.valrovex.research.model.Ads;
import com.valrovex.research.model.Campaign;
import com.valrovex.research.model.WebSearchResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdwiseService {

    /**
     * Each argument becomes a query parameter, and Retrofit omits any parameter whose value is
     * null.
     */
    @GET("search/")
    Call<WebSearchResults> getSearchResults(
            @Query("q") String searchQuery,
            @Query("num") Integer num,
            @Query("engine") String engine
    );
    /**
     * This POST has no body: the location goes in the q query parameter, and the reply arrives
     * wrapped in matches.
     */
    @POST("mediacontent/mediasource/ooh/search/")
    Call<MatchedHoardingsWrapper> getOOHSearchResultbyPlace(
            @Query("q") String location,
            @Header("username") String username,
            @Header("password") String password,
            @Header("email") String email
    );

    @GET("mediacontent/ads/imageads/")
    Call<List<Ads>> getAllAds(
            @Header("username") String username,
            @Header("password") String password,
            @Header("email") String email
    );
    /**
     * The campaign id fills the {id} segment, and the reply is still a list of ads.
     */
    @GET("mediacontent/ads/imageads/{id}")
    Call<List<Ads>> getAdsByCampaignId(
            @Path("id") String campaignId,
            @Header("username") String username,
            @Header("password") String password,
            @Header("email") String email
    );
    @GET("mediacontent/campaign/")
    Call<List<Campaign>> getAllCampaign(
            @Header("username") String username,
            @Header("password") String password,
            @Header("email") String email
    );
    /**
     * This uses the same id placeholder, but the reply is parsed as a single Campaign.
     */
    @GET("mediacontent/mediasource/ooh/{id}")
    Call<Campaign> getOOHbyId(
            @Path("id") String campaignId,
            @Header("username") String username,
            @Header("password") String password,
            @Header("email") String email
    );
}
