/*
 * Declares a Retrofit GET on the Custom Search JSON API, called as a Kotlin suspend function that
 * yields a SearchResponse.
 */
package unnamed;

import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomSearchApi {
    @GET("/customsearch/v1")
    @Nullable
    Object search(@Query("q") @NotNull String query, @Query("imgSize") @NotNull String imgSize, @Query("searchType") @NotNull String searchType, @Query("key") @NotNull String key, @Query("cx") @NotNull String cx, @Query("start") int start, @NotNull Continuation<? super SearchResponse> continuation);
}
