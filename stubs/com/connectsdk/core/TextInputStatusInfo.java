// Stand-in replacement for the Connect SDK (not served by any registry): the TV keyboard state.
package com.connectsdk.core;

/** The TV's on-screen keyboard: whether it is open and the type of field it edits. */
public class TextInputStatusInfo {
    private final boolean focused;
    private final String contentType;

    public TextInputStatusInfo(boolean focused, String contentType) {
        this.focused = focused;
        this.contentType = contentType;
    }

    public boolean isFocused() {
        return focused;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return "TextInputStatusInfo(focused=" + focused + ", contentType=" + contentType + ")";
    }
}
