// Stand-in replacement for the Connect SDK (not served by any registry): the error a command reports.
package com.connectsdk.service.command;

/** A failed command: an HTTP-like status code (0 when there is none) and a message. */
public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public ServiceCommandError(String message) {
        this(0, message);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ServiceCommandError(" + code + ", " + getMessage() + ")";
    }
}
