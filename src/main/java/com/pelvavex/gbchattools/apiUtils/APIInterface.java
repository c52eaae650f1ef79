/*
 * Retrofit declarations for one image search endpoint, resolved against the client's base URL.
 * Both calls send JSON Accept and Content-Type headers and fixed query parameters: photos only,
 * minimum width 1000, 18 per page. Each adds either a category and page or a free-text query.
 */
package com.pelvavex.gbchattools.apiUtils;

import com.pelvavex.gbchattools.model.ImageSearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface APIInterface
{

    @Headers(
    {
            "Accept: application/json",
            "Content-Type: application/json"
    })

    @GET("?key=YOUR_API_KEY&image_type=photo&min_width=1000&per_page=18")
    Call<ImageSearchResponse> getCategoryImages(@Query("category") String category, @Query("page") int page);

    @Headers(
    {
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("?key=YOUR_API_KEY&image_type=photo&min_width=1000&per_page=18")
    Call<ImageSearchResponse> getSearchImages(@Query("q") String q);
}
