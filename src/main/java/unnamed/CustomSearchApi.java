package unnamed;

public interface CustomSearchApi {
    /**
     * Kotlin suspend signature: the result may arrive through the continuation rather than the
     * return.
     */
    @mb5("/customsearch/v1")
    @Nullable
    Object search(@xqa("q") @d99 String query, @xqa("imgSize") @d99 String imgSize, @xqa("searchType") @d99 String searchType, @xqa("key") @d99 String key, @xqa("cx") @d99 String cx, @xqa("start") int start, @d99 Continuation<? super SearchResponse> continuation);
}
