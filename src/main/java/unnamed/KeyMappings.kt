/*
 * Two fixed tables pair each typeable character with the key code of one TV platform, so text can
 * be typed on a TV one key event per character. Both lists hold the same 37 characters in the same
 * order (a to z, 0 to 9, then the space), so an entry's index means the same character in either
 * table. They are built once, when the object is first used, and each accessor hands back that
 * same list. A character absent from them, such as punctuation, has no key.
 */
package unnamed

import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import tvcast.casttv.castchromecast.screencast.domain.model.KeyPressKeyValuesFireTv

/**
 * The characters the keyboard can type on a TV that only takes key events, each with its key:
 * letters (lower case; the keyboard compares case-insensitively), digits and the space.
 */
object KeyMappings {
    /**
     * Pairs for Android TV as RemoteKeyCode values; every string side is a single character, so a
     * lookup matches one typed character against these keys, e.g. "7" finds KEYCODE_7.
     */
    private val remoteKeys = listOf(
        "a" to RemoteKeyCode.KEYCODE_A,
        "b" to RemoteKeyCode.KEYCODE_B,
        "c" to RemoteKeyCode.KEYCODE_C,
        "d" to RemoteKeyCode.KEYCODE_D,
        "e" to RemoteKeyCode.KEYCODE_E,
        "f" to RemoteKeyCode.KEYCODE_F,
        "g" to RemoteKeyCode.KEYCODE_G,
        "h" to RemoteKeyCode.KEYCODE_H,
        "i" to RemoteKeyCode.KEYCODE_I,
        "j" to RemoteKeyCode.KEYCODE_J,
        "k" to RemoteKeyCode.KEYCODE_K,
        "l" to RemoteKeyCode.KEYCODE_L,
        "m" to RemoteKeyCode.KEYCODE_M,
        "n" to RemoteKeyCode.KEYCODE_N,
        "o" to RemoteKeyCode.KEYCODE_O,
        "p" to RemoteKeyCode.KEYCODE_P,
        "q" to RemoteKeyCode.KEYCODE_Q,
        "r" to RemoteKeyCode.KEYCODE_R,
        "s" to RemoteKeyCode.KEYCODE_S,
        "t" to RemoteKeyCode.KEYCODE_T,
        "u" to RemoteKeyCode.KEYCODE_U,
        "v" to RemoteKeyCode.KEYCODE_V,
        "w" to RemoteKeyCode.KEYCODE_W,
        "x" to RemoteKeyCode.KEYCODE_X,
        "y" to RemoteKeyCode.KEYCODE_Y,
        "z" to RemoteKeyCode.KEYCODE_Z,
        "0" to RemoteKeyCode.KEYCODE_0,
        "1" to RemoteKeyCode.KEYCODE_1,
        "2" to RemoteKeyCode.KEYCODE_2,
        "3" to RemoteKeyCode.KEYCODE_3,
        "4" to RemoteKeyCode.KEYCODE_4,
        "5" to RemoteKeyCode.KEYCODE_5,
        "6" to RemoteKeyCode.KEYCODE_6,
        "7" to RemoteKeyCode.KEYCODE_7,
        "8" to RemoteKeyCode.KEYCODE_8,
        "9" to RemoteKeyCode.KEYCODE_9,
        " " to RemoteKeyCode.KEYCODE_SPACE
    )

    /**
     * The same characters paired with KeyPressKeyValuesFireTv constants for Fire TV. Keep this
     * list in step with remoteKeys, since a character added to one table and not the other is
     * typeable on only one kind of TV.
     */
    private val fireTvKeys = listOf(
        "a" to KeyPressKeyValuesFireTv.KEY_A,
        "b" to KeyPressKeyValuesFireTv.KEY_B,
        "c" to KeyPressKeyValuesFireTv.KEY_C,
        "d" to KeyPressKeyValuesFireTv.KEY_D,
        "e" to KeyPressKeyValuesFireTv.KEY_E,
        "f" to KeyPressKeyValuesFireTv.KEY_F,
        "g" to KeyPressKeyValuesFireTv.KEY_G,
        "h" to KeyPressKeyValuesFireTv.KEY_H,
        "i" to KeyPressKeyValuesFireTv.KEY_I,
        "j" to KeyPressKeyValuesFireTv.KEY_J,
        "k" to KeyPressKeyValuesFireTv.KEY_K,
        "l" to KeyPressKeyValuesFireTv.KEY_L,
        "m" to KeyPressKeyValuesFireTv.KEY_M,
        "n" to KeyPressKeyValuesFireTv.KEY_N,
        "o" to KeyPressKeyValuesFireTv.KEY_O,
        "p" to KeyPressKeyValuesFireTv.KEY_P,
        "q" to KeyPressKeyValuesFireTv.KEY_Q,
        "r" to KeyPressKeyValuesFireTv.KEY_R,
        "s" to KeyPressKeyValuesFireTv.KEY_S,
        "t" to KeyPressKeyValuesFireTv.KEY_T,
        "u" to KeyPressKeyValuesFireTv.KEY_U,
        "v" to KeyPressKeyValuesFireTv.KEY_V,
        "w" to KeyPressKeyValuesFireTv.KEY_W,
        "x" to KeyPressKeyValuesFireTv.KEY_X,
        "y" to KeyPressKeyValuesFireTv.KEY_Y,
        "z" to KeyPressKeyValuesFireTv.KEY_Z,
        "0" to KeyPressKeyValuesFireTv.KEY_0,
        "1" to KeyPressKeyValuesFireTv.KEY_1,
        "2" to KeyPressKeyValuesFireTv.KEY_2,
        "3" to KeyPressKeyValuesFireTv.KEY_3,
        "4" to KeyPressKeyValuesFireTv.KEY_4,
        "5" to KeyPressKeyValuesFireTv.KEY_5,
        "6" to KeyPressKeyValuesFireTv.KEY_6,
        "7" to KeyPressKeyValuesFireTv.KEY_7,
        "8" to KeyPressKeyValuesFireTv.KEY_8,
        "9" to KeyPressKeyValuesFireTv.KEY_9,
        " " to KeyPressKeyValuesFireTv.KEY_SPACE
    )

    /** Android TV keys, sent as `input keyevent <number>`. */
    @JvmStatic
    fun remoteKeyPairs(): List<Pair<String, RemoteKeyCode>> = remoteKeys

    /** Fire TV keys, sent as `input dpad keyevent <value>`. */
    @JvmStatic
    fun fireTvKeyPairs(): List<Pair<String, KeyPressKeyValuesFireTv>> = fireTvKeys
}
