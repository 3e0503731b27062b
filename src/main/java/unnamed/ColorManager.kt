/*
 * Builds small colour holders from the app's colour resources, read through the application
 * context that Hilt injects.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tvcast.casttv.castchromecast.screencast.R

/** The app's theme colours for screens that colour their window bars. */
@Singleton
class ColorManager @Inject constructor(@ApplicationContext private val context: Context) {

    class ColorScheme(private val primary: Int) {
        fun primaryColor(): Int = primary
    }

    class CardThemeStyle(val cardBackgroundColor: Int)

    /**
     * Each call reads the colour again and wraps it in a new ColorScheme; nothing is cached.
     */
    fun colorScheme() = ColorScheme(context.getColorCompat(R.color.primary))

    /**
     * The getter builds a new CardThemeStyle on every read.
     */
    val currentCardThemeStyle: CardThemeStyle
        get() = CardThemeStyle(context.getColorCompat(R.color.card_background))
}
