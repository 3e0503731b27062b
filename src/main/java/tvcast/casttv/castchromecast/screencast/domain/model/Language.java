package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;
import unnamed.StringRes;

/**
 * Each language has a flag drawable, a string resource for its displayed name and a two-letter
 * language code with no region part. For example, Portuguese is "pt", not a regional variant, so
 * each language has exactly one entry.
 */
public enum Language {
    English(ResourceIds.Drawable2.flag_english, ResourceIds.String.english, "en"),
    French(ResourceIds.Drawable2.flag_french, ResourceIds.String.french, "fr"),
    Vietnamese(ResourceIds.Drawable2.flag_vietnamese, ResourceIds.String.vietnamese, "vi"),
    Hindi(ResourceIds.Drawable2.flag_hindi, ResourceIds.String.hindi, "hi"),
    Japanese(ResourceIds.Drawable2.flag_japanese, ResourceIds.String.japanese, "ja"),
    Korean(ResourceIds.Drawable2.flag_korean, ResourceIds.String.korean, "ko"),
    Portuguese(ResourceIds.Drawable2.flag_portuguese, ResourceIds.String.portuguese, "pt"),
    Russian(ResourceIds.Drawable2.flag_russian, ResourceIds.String.russian, "ru"),
    Chinese(ResourceIds.Drawable2.flag_chinese, ResourceIds.String.chinese, "zh"),
    Spanish(ResourceIds.Drawable2.flag_spanish, ResourceIds.String.spanish, "es"),
    Thailand(ResourceIds.Drawable2.flag_thailand, ResourceIds.String.thailand, "th"),
    German(ResourceIds.Drawable2.flag_german, ResourceIds.String.german, "de"),
    Italian(ResourceIds.Drawable2.flag_italian, ResourceIds.String.italian, "it"),
    Arabic(ResourceIds.Drawable2.flag_arabic, ResourceIds.String.arabic, "ar");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<Language> getEntries() {
        return ENTRIES;
    }

    /**
     * flag and display hold resource ids, not images or text. Resolve them through Android
     * resources before showing them.
     */
    private final int flag;
    private final int display;
    private final @NonNull String language;

    /**
     * The resource annotations let lint reject a wrong resource type passed here. The getters
     * return plain ints without them.
     */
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
