/*
 * Lists fourteen languages, each with a flag drawable, a string resource for its name and a short
 * language code. getEntries returns them in declaration order, so English is at index 0 and Arabic
 * at index 13.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;
import androidx.annotation.StringRes;

public enum Language {
    /**
     * The third argument is a two-letter lowercase code with no region part, for example "vi" for
     * Vietnamese. Because of that, each language has exactly one entry.
     */
    English(R.drawable.flag_english, R.string.english, "en"),
    French(R.drawable.flag_french, R.string.french, "fr"),
    Vietnamese(R.drawable.flag_vietnamese, R.string.vietnamese, "vi"),
    Hindi(R.drawable.flag_hindi, R.string.hindi, "hi"),
    Japanese(R.drawable.flag_japanese, R.string.japanese, "ja"),
    Korean(R.drawable.flag_korean, R.string.korean, "ko"),
    Portuguese(R.drawable.flag_portuguese, R.string.portuguese, "pt"),
    Russian(R.drawable.flag_russian, R.string.russian, "ru"),
    Chinese(R.drawable.flag_chinese, R.string.chinese, "zh"),
    Spanish(R.drawable.flag_spanish, R.string.spanish, "es"),
    Thailand(R.drawable.flag_thailand, R.string.thailand, "th"),
    German(R.drawable.flag_german, R.string.german, "de"),
    Italian(R.drawable.flag_italian, R.string.italian, "it"),
    Arabic(R.drawable.flag_arabic, R.string.arabic, "ar");

    /**
     * Built once at class initialization from values(); getEntries returns this shared list every
     * time.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<Language> getEntries() {
        return ENTRIES;
    }

    private final int flag;
    /**
     * Holds a string resource id, not text. It has to be resolved through Android resources, for
     * example Context.getString, to get the localized name.
     */
    private final int display;
    /**
     * Holds the bare code string, such as "en", which getLanguage returns unchanged.
     */
    private final @NonNull String language;

    Language(@DrawableRes int flag, @StringRes int display, String language) {
        this.flag = flag;
        this.display = display;
        this.language = language;
    }

    public final int getDisplay() {
        return display;
    }

    public final int getFlag() {
        return flag;
    }

    public final @NonNull String getLanguage() {
        return language;
    }
}
