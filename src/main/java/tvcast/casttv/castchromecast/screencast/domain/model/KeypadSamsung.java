package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

/**
 * Pad keys mapped to key names sent as plain strings. No type check applies, so each name must
 * match exactly what the receiving side expects, case included.
 */
public enum KeypadSamsung {
    Keypad1(ResourceIds.Drawable2.keypad_1, "KEY_1"),
    Keypad2(ResourceIds.Drawable2.keypad_2, "KEY_2"),
    Keypad3(ResourceIds.Drawable2.keypad_3, "KEY_3"),
    Keypad4(ResourceIds.Drawable2.keypad_4, "KEY_4"),
    Keypad5(ResourceIds.Drawable2.keypad_5, "KEY_5"),
    Keypad6(ResourceIds.Drawable2.keypad_6, "KEY_6"),
    Keypad7(ResourceIds.Drawable2.keypad_7, "KEY_7"),
    Keypad8(ResourceIds.Drawable2.keypad_8, "KEY_8"),
    Keypad9(ResourceIds.Drawable2.keypad_9, "KEY_9"),
    KeypadCHList(ResourceIds.Drawable2.keypad_ch_list, "KEY_CH_LIST"),
    Keypad0(ResourceIds.Drawable2.keypad_0, "KEY_0"),
    KeypadPreCH(ResourceIds.Drawable2.keypad_pre_ch, "KEY_PRECH");

    /**
     * Cached once in declaration order; getEntries() always returns this instance.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<KeypadSamsung> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String key;

    KeypadSamsung(@DrawableRes int preview, String key) {
        this.preview = preview;
        this.key = key;
    }

    public final @NonNull String getKey() {
        return key;
    }

    public final int getPreview() {
        return preview;
    }
}
