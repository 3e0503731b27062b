package unnamed

/** Roku ECP key names the keyboard sends; a literal character goes as LIT_ followed by the character. */
enum class RokuKey(private val value: String) {
    BACKSPACE("Backspace"),
    LIT_("Lit_");

    /** The key as it goes in the /keypress/ path. */
    fun keyValue(): String = value
}
