/*
 * Pairs the same twelve keypad buttons with their drawables and with a KeyControl.KeyCode for each
 * one. getEntries lists them in declaration order, and callers read getPreview for the image and
 * getKey for the code.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import com.connectsdk.service.capability.KeyControl;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

public enum KeypadLG {
    Keypad1(R.drawable.keypad_1, KeyControl.KeyCode.NUM_1),
    Keypad2(R.drawable.keypad_2, KeyControl.KeyCode.NUM_2),
    Keypad3(R.drawable.keypad_3, KeyControl.KeyCode.NUM_3),
    Keypad4(R.drawable.keypad_4, KeyControl.KeyCode.NUM_4),
    Keypad5(R.drawable.keypad_5, KeyControl.KeyCode.NUM_5),
    Keypad6(R.drawable.keypad_6, KeyControl.KeyCode.NUM_6),
    Keypad7(R.drawable.keypad_7, KeyControl.KeyCode.NUM_7),
    Keypad8(R.drawable.keypad_8, KeyControl.KeyCode.NUM_8),
    Keypad9(R.drawable.keypad_9, KeyControl.KeyCode.NUM_9),
    /**
     * Here every button has a code: the channel-list button maps to DASH and the previous-channel
     * button maps to ENTER. So, unlike the Remotemessage-based keypad, getKey never returns null.
     */
    KeypadCHList(R.drawable.keypad_ch_list, KeyControl.KeyCode.DASH),
    Keypad0(R.drawable.keypad_0, KeyControl.KeyCode.NUM_0),
    KeypadPreCH(R.drawable.keypad_pre_ch, KeyControl.KeyCode.ENTER);

    /**
     * Created once from values() at class initialization, so getEntries always hands back the same
     * list in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<KeypadLG> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull KeyControl.KeyCode key;

    KeypadLG(@DrawableRes int preview, KeyControl.KeyCode key) {
        this.preview = preview;
        this.key = key;
    }

    public final @NonNull KeyControl.KeyCode getKey() {
        return key;
    }

    public final int getPreview() {
        return preview;
    }
}
