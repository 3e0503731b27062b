/*
 * Pairs each of the twelve keypad buttons with its drawable and with a key name held as a plain
 * string. getEntries lists the buttons in declaration order for callers that show the images and
 * use the names.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

public enum KeypadSamsung {
    Keypad1(R.drawable.keypad_1, "KEY_1"),
    Keypad2(R.drawable.keypad_2, "KEY_2"),
    Keypad3(R.drawable.keypad_3, "KEY_3"),
    Keypad4(R.drawable.keypad_4, "KEY_4"),
    Keypad5(R.drawable.keypad_5, "KEY_5"),
    Keypad6(R.drawable.keypad_6, "KEY_6"),
    Keypad7(R.drawable.keypad_7, "KEY_7"),
    Keypad8(R.drawable.keypad_8, "KEY_8"),
    Keypad9(R.drawable.keypad_9, "KEY_9"),
    KeypadCHList(R.drawable.keypad_ch_list, "KEY_CH_LIST"),
    Keypad0(R.drawable.keypad_0, "KEY_0"),
    KeypadPreCH(R.drawable.keypad_pre_ch, "KEY_PRECH");

    /**
     * Built once from values(), so repeated getEntries calls share one list in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<KeypadSamsung> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    /**
     * A plain string that the compiler does not check. Every value follows the KEY_ prefix
     * pattern; for example, Keypad0 holds "KEY_0" and KeypadPreCH holds "KEY_PRECH".
     */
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
