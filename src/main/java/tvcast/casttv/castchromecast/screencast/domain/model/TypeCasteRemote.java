package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;
import androidx.annotation.StringRes;

public enum TypeCasteRemote {
    Photo(R.drawable.cast_photo, R.string.photo),
    Video(R.drawable.cast_video, R.string.video),
    Music(R.drawable.cast_music, R.string.music),
    IPTV(R.drawable.cast_iptv, R.string.iptv),
    ImageOnline(R.drawable.cast_image_online, R.string.image_online);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<TypeCasteRemote> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final int nameCast;

    TypeCasteRemote(@DrawableRes int preview, @StringRes int nameCast) {
        this.preview = preview;
        this.nameCast = nameCast;
    }

    public final int getNameCast() {
        return nameCast;
    }

    public final int getPreview() {
        return preview;
    }
}
