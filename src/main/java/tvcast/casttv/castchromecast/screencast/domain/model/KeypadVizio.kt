package tvcast.casttv.castchromecast.screencast.domain.model

import androidx.annotation.DrawableRes
import tvcast.casttv.castchromecast.screencast.R

/**
 * The twelve pad keys of the Vizio remote as SmartCast key commands (code set, code); the
 * channel-list key has no command (code null).
 */
enum class KeypadVizio(@DrawableRes val preview: Int, val codeSet: Int, val code: Int?) {
    Keypad1(R.drawable.keypad_1, 0, 49),
    Keypad2(R.drawable.keypad_2, 0, 50),
    Keypad3(R.drawable.keypad_3, 0, 51),
    Keypad4(R.drawable.keypad_4, 0, 52),
    Keypad5(R.drawable.keypad_5, 0, 53),
    Keypad6(R.drawable.keypad_6, 0, 54),
    Keypad7(R.drawable.keypad_7, 0, 55),
    Keypad8(R.drawable.keypad_8, 0, 56),
    Keypad9(R.drawable.keypad_9, 0, 57),
    KeypadCHList(R.drawable.keypad_ch_list, 0, null),
    Keypad0(R.drawable.keypad_0, 0, 48),
    KeypadPreCH(R.drawable.keypad_pre_ch, 8, 2)
}
