package tvcast.casttv.castchromecast.screencast.domain.model;

import com.connectsdk.service.capability.KeyControl;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

/**
 * The same twelve pad keys as KeypadChromecast, mapped to KeyControl key codes. Every entry passes
 * a code, so getKey() never returns null here.
 */
public enum KeypadLG {
    Keypad1(ResourceIds.Drawable2.keypad_1, KeyControl.KeyCode.NUM_1),
    Keypad2(ResourceIds.Drawable2.keypad_2, KeyControl.KeyCode.NUM_2),
    Keypad3(ResourceIds.Drawable2.keypad_3, KeyControl.KeyCode.NUM_3),
    Keypad4(ResourceIds.Drawable2.keypad_4, KeyControl.KeyCode.NUM_4),
    Keypad5(ResourceIds.Drawable2.keypad_5, KeyControl.KeyCode.NUM_5),
    Keypad6(ResourceIds.Drawable2.keypad_6, KeyControl.KeyCode.NUM_6),
    Keypad7(ResourceIds.Drawable2.keypad_7, KeyControl.KeyCode.NUM_7),
    Keypad8(ResourceIds.Drawable2.keypad_8, KeyControl.KeyCode.NUM_8),
    Keypad9(ResourceIds.Drawable2.keypad_9, KeyControl.KeyCode.NUM_9),
    /**
     * The channel-list and previous-channel buttons keep their own drawables but send DASH and
     * ENTER. The picture and the code sent are set separately.
     */
    KeypadCHList(ResourceIds.Drawable2.keypad_ch_list, KeyControl.KeyCode.DASH),
    Keypad0(ResourceIds.Drawable2.keypad_0, KeyControl.KeyCode.NUM_0),
    KeypadPreCH(ResourceIds.Drawable2.keypad_pre_ch, KeyControl.KeyCode.ENTER);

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
