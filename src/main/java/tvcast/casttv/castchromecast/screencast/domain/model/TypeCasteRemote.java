package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;
import unnamed.StringRes;

public enum TypeCasteRemote {
    Photo(ResourceIds.Drawable2.cast_photo, ResourceIds.String.photo),
    Video(ResourceIds.Drawable2.cast_video, ResourceIds.String.video),
    Music(ResourceIds.Drawable2.cast_music, ResourceIds.String.music),
    IPTV(ResourceIds.Drawable2.cast_iptv, ResourceIds.String.iptv),
    ImageOnline(ResourceIds.Drawable2.cast_image_online, ResourceIds.String.image_online);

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
