// Stand-in replacement for the Connect SDK (not served by any registry): remote keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;

/** Remote-control keys. Capability names are "KeyControl.Up", "KeyControl.CC" and so on. */
public interface KeyControl extends CapabilityMethods {
    String Up = "KeyControl.Up";
    String Down = "KeyControl.Down";
    String Left = "KeyControl.Left";
    String Right = "KeyControl.Right";
    String OK = "KeyControl.OK";
    String Back = "KeyControl.Back";
    String Home = "KeyControl.Home";
    String Menu = "KeyControl.Menu";
    String Exit = "KeyControl.Exit";
    String Info = "KeyControl.Info";
    String CC = "KeyControl.CC";
    String Send_Key = "KeyControl.SendKey";

    /** Keypad keys. */
    enum KeyCode {
        NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9, DASH, ENTER
    }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void enter(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void menu(ResponseListener<Object> listener);

    void exit(ResponseListener<Object> listener);

    void info(ResponseListener<Object> listener);

    void cc(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
