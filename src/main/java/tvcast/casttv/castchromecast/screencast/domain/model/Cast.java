/*
 * A fixed set of cast categories, each carrying a drawable resource for its preview and a string
 * resource for its title, both read through getters. @Keep stops code shrinking from removing or
 * renaming the constants. getEntries exposes them in declaration order, Photo first and PDF last.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import unnamed.R;
import androidx.annotation.StringRes;

@Keep
public enum Cast {
    Photo(R.drawable.preview_cast_photo, R.string.title_cast_photo),
    Video(R.drawable.preview_cast_video, R.string.title_cast_video),
    Music(R.drawable.preview_cast_music, R.string.title_cast_music),
    IPTV(R.drawable.preview_cast_iptv, R.string.title_cast_iptv),
    ImageOnline(R.drawable.preview_cast_image_online, R.string.title_cast_image_online),
    Camera(R.drawable.preview_cast_camera, R.string.title_cast_camera),
    PDF(R.drawable.preview_cast_pdf, R.string.title_cast_pdf);
    
    private final int preview;
    private final int title;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Both arguments are Android resource ids, not resolved values, so callers must look them up
     * through resources.
     */
    private Cast(@DrawableRes int preview, @StringRes int title) {
        this.preview = preview;
        this.title = title;
    }

    @NonNull
    public static EnumEntries<Cast> getEntries() {
        return $ENTRIES;
    }

    public final int getPreview() {
        return this.preview;
    }

    public final int getTitle() {
        return this.title;
    }
}
