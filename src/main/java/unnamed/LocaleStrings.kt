@file:JvmName("LocaleStrings")

package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/** The string [res] in the given language (a code such as "fr"), whatever the context's locale. */
fun resolveString(context: Context, language: String, @StringRes res: Int): String {
    val config = Configuration(context.resources.configuration).apply { setLocale(Locale(language)) }
    return context.createConfigurationContext(config).getString(res)
}
