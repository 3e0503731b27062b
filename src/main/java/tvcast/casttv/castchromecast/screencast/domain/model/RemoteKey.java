/*
 * Maps five navigation and confirm actions to the Remotemessage.RemoteKeyCode used for each.
 * getEntries lists them in declaration order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import com.github.kunal52.remote.Remotemessage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum RemoteKey {
    Left(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT),
    Right(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT),
    Up(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP),
    Down(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN),
    Enter(Remotemessage.RemoteKeyCode.KEYCODE_ENTER);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<RemoteKey> getEntries() {
        return ENTRIES;
    }

    /**
     * The field is declared nullable, yet each of the five constants passes a non-null code, so
     * getKeyForChromeCast returns a value for every entry.
     */
    private final @Nullable Remotemessage.RemoteKeyCode keyForChromeCast;

    RemoteKey(Remotemessage.RemoteKeyCode keyForChromeCast) {
        this.keyForChromeCast = keyForChromeCast;
    }

    public final @Nullable Remotemessage.RemoteKeyCode getKeyForChromeCast() {
        return keyForChromeCast;
    }
}
