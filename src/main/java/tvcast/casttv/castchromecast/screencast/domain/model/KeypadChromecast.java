/*
 * Pairs each of the twelve keypad buttons with a drawable for its image and with the
 * Remotemessage.RemoteKeyCode that the button stands for. getEntries exposes the buttons in
 * declaration order. Callers read getPreview to draw a button and getKey to get the code behind
 * it; the enum itself sends nothing.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import com.github.kunal52.remote.Remotemessage;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tvcast.casttv.castchromecast.screencast.R;

public enum KeypadChromecast {
    Keypad1(R.drawable.keypad_1, Remotemessage.RemoteKeyCode.KEYCODE_1),
    Keypad2(R.drawable.keypad_2, Remotemessage.RemoteKeyCode.KEYCODE_2),
    Keypad3(R.drawable.keypad_3, Remotemessage.RemoteKeyCode.KEYCODE_3),
    Keypad4(R.drawable.keypad_4, Remotemessage.RemoteKeyCode.KEYCODE_4),
    Keypad5(R.drawable.keypad_5, Remotemessage.RemoteKeyCode.KEYCODE_5),
    Keypad6(R.drawable.keypad_6, Remotemessage.RemoteKeyCode.KEYCODE_6),
    Keypad7(R.drawable.keypad_7, Remotemessage.RemoteKeyCode.KEYCODE_7),
    Keypad8(R.drawable.keypad_8, Remotemessage.RemoteKeyCode.KEYCODE_8),
    Keypad9(R.drawable.keypad_9, Remotemessage.RemoteKeyCode.KEYCODE_9),
    /**
     * KeypadCHList is the only entry built with a null key code, so getKey returns null for it and
     * a caller must check before using the code.
     */
    KeypadCHList(R.drawable.keypad_ch_list, null),
    Keypad0(R.drawable.keypad_0, Remotemessage.RemoteKeyCode.KEYCODE_0),
    KeypadPreCH(R.drawable.keypad_pre_ch, Remotemessage.RemoteKeyCode.KEYCODE_LAST_CHANNEL);

    /**
     * Built once, when the class is initialized, by wrapping the values() array in Kotlin's
     * immutable entries list, so every call to getEntries returns this same instance. Its order is
     * declaration order: index 9 is KeypadCHList, index 10 is Keypad0 and index 11 is KeypadPreCH.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<KeypadChromecast> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @Nullable Remotemessage.RemoteKeyCode key;

    KeypadChromecast(@DrawableRes int preview, Remotemessage.RemoteKeyCode key) {
        this.preview = preview;
        this.key = key;
    }

    public final @Nullable Remotemessage.RemoteKeyCode getKey() {
        return key;
    }

    public final int getPreview() {
        return preview;
    }
}
