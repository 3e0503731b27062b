/*
 * Maps each remote key to the integer key code sent for it. getValue reads the code, and
 * getEntries lists every key in declaration order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

/**
 * Keys sent to a Fire TV as `input dpad keyevent <value>` over ADB; each value is the Android key
 * code of the key.
 */
public enum KeyPressKeyValuesFireTv {
    /**
     * The digits run 7 to 16 in order, so KEY_n carries 7 + n; for example, KEY_5 is 12.
     */
    KEY_0(7),
    KEY_1(8),
    KEY_2(9),
    KEY_3(10),
    KEY_4(11),
    KEY_5(12),
    KEY_6(13),
    KEY_7(14),
    KEY_8(15),
    KEY_9(16),
    /**
     * The letters are consecutive too: KEY_A is 29 and each next letter adds one, so KEY_Z is 29 +
     * 25 = 54.
     */
    KEY_A(29),
    KEY_B(30),
    KEY_C(31),
    KEY_D(32),
    KEY_E(33),
    KEY_F(34),
    KEY_G(35),
    KEY_H(36),
    KEY_I(37),
    KEY_J(38),
    KEY_K(39),
    KEY_L(40),
    KEY_M(41),
    KEY_N(42),
    KEY_O(43),
    KEY_P(44),
    KEY_Q(45),
    KEY_R(46),
    KEY_S(47),
    KEY_T(48),
    KEY_U(49),
    KEY_V(50),
    KEY_W(51),
    KEY_X(52),
    KEY_Y(53),
    KEY_Z(54),
    KEY_SPACE(62),
    KEY_MEDIA_PLAY_PAUSE(85),
    KEY_MEDIA_STOP(86),
    KEY_MEDIA_REWIND(89),
    KEY_MEDIA_FAST_FORWARD(90),
    KEY_MEDIA_RECORD(130);

    /**
     * Built once from values(), so getEntries never copies the array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    KeyPressKeyValuesFireTv(int value) {
        this.value = value;
    }

    @NonNull
    public static EnumEntries<KeyPressKeyValuesFireTv> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
