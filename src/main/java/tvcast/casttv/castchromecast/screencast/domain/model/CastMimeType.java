/*
 * Maps each castable media kind to one fixed MIME type string, for example Iptv to video/hls and
 * Audio to audio/mp3, returned by getMimeType. getEntries gives the constants in declaration
 * order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum CastMimeType {
    Photo("image/png"),
    Video("video/mp4"),
    Audio("audio/mp3"),
    Iptv("video/hls");
    
    @NonNull
    private final String mimeType;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private CastMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @NonNull
    public static EnumEntries<CastMimeType> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getMimeType() {
        return this.mimeType;
    }
}
