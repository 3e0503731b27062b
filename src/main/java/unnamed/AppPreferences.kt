package unnamed

import android.content.Context
import android.preference.PreferenceManager
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The app's settings, each an observable preference in the default shared preferences. */
@Singleton
class AppPreferences @Inject constructor(@ApplicationContext context: Context) {

    private val res = context.resources

    private val rx = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context))

    /** Language code the screens are shown in. */
    fun language(): Preference<String> = rx.getString("language", "en")

    /** True once the user has chosen a language (the end of onboarding). */
    fun languageSelected(): Preference<Boolean> = rx.getBoolean("language_selected", false)

    /** True once a paid subscription is active; written by BillingManager only. */
    fun premium(): Preference<Boolean> = rx.getBoolean("premium", false)

    /** Turns the app's optional features off when set. */
    fun disableFlag(): Preference<Boolean> = rx.getBoolean("disable_flag", false)

    /** Address of the image search service (Custom Search shape); empty: no search. */
    fun imageSearchUrl(): Preference<String> = rx.getString("image_search_url", res.getString(R.string.image_search_url))

    /** Key the image search service is asked with. */
    fun imageSearchKey(): Preference<String> = rx.getString("image_search_key", res.getString(R.string.image_search_key))

    /** Id of the search engine the image search uses. */
    fun imageSearchEngineId(): Preference<String> = rx.getString("image_search_engine_id", res.getString(R.string.image_search_engine_id))
    /** When set, the web screen does not offer .webp images for casting. */
    fun blockWebp(): Preference<Boolean> = rx.getBoolean("block_webp", false)
    /** True once the tutorial has been gone through to its last page. */
    fun isTutorialShown(): Preference<Boolean> = rx.getBoolean("tutorial_shown", false)

    /** Last weekly plan price the store reported, and its currency. */
    fun weekPrice(): Preference<Float> = rx.getFloat("week_price", 0f)

    fun weekCurrency(): Preference<String> = rx.getString("week_currency", "")

    /** Last yearly plan price the store reported, and its currency. */
    fun yearPrice(): Preference<Float> = rx.getFloat("year_price", 0f)

    fun yearCurrency(): Preference<String> = rx.getString("year_currency", "")
    // ---- TVs paired with (remote) ----

    /** Fire TV: the token its PIN pairing gave, sent as X-Client-Token. */
    fun sessionToken(): Preference<String> = rx.getString("fire_tv_token", "")

    /** Vizio: the address of the TV the auth token belongs to. */
    fun ipAddress(): Preference<String> = rx.getString("vizio_ip", "")

    /** Vizio: the AUTH header its PIN pairing gave. */
    fun authToken(): Preference<String> = rx.getString("vizio_auth_token", "")

    /** Vizio: the pairing request the TV answered /pairing/start with. */
    fun pairingRequestToken(): Preference<Int> = rx.getInteger("vizio_pairing_req_token", 0)

    /** Vizio: the challenge type of that pairing request. */
    fun challengeType(): Preference<Int> = rx.getInteger("vizio_challenge_type", 0)

    /** Fire TV: address and name of the TV paired last, which connects again without a PIN. */
    fun lastIpAddress(): Preference<String> = rx.getString("last_ip_address", "")

    fun lastDeviceName(): Preference<String> = rx.getString("last_device_name", "")

    /** Samsung: the token each TV (by address) gave once its owner allowed the remote. */
    fun samsungTokens(): Preference<Set<String>> = rx.getStringSet("samsung_tokens", emptySet())

    /** Android TV: the addresses of the TVs the remote paired with (its client certificate is trusted there). */
    fun pairedAndroidTvs(): Preference<Set<String>> = rx.getStringSet("paired_android_tvs", emptySet())
}
