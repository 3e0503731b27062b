package unnamed

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Image search through CustomSearchApi. The service's address, key and engine id are settings
 * (AppPreferences, defaults in res/values/image_search.xml, empty here): with no address there is
 * no search.
 */
class GoogleSearchApi @Inject constructor(private val prefs: AppPreferences) {

    /** The image URLs found for the keyword; null when the search fails or finds nothing. */
    suspend fun searchImages(keyword: String): List<String>? = withContext(Dispatchers.IO) {
        try {
            val api = Retrofit.Builder()
                .baseUrl(prefs.imageSearchUrl().get())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CustomSearchApi::class.java)
            val response = api.search(keyword, "large", "image", prefs.imageSearchKey().get(), prefs.imageSearchEngineId().get(), 1)
            response?.items?.mapNotNull { it.link }?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Timber.e(e, "image search")
            null
        }
    }
}
