package unnamed

/** Roku ECP key names (POST /keypress/{code}); a typed character goes as LIT_ followed by it. */
enum class RemoteKey(private val value: String) {
    HOME("Home"),
    BACK("Back"),
    SELECT("Select"),
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    PLAY("Play"),
    INFO("Info"),
    POWER_ON("PowerOn"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    CHANNELUP("ChannelUp"),
    CHANNELDOWN("ChannelDown"),
    BACKSPACE("Backspace"),
    LIT_("Lit_");

    /** The key as it goes in the /keypress/ path. */
    fun code(): String = value
}
