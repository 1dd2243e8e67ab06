/*
 * Single callback that passes changed text to the listener.
 */
package com.teldevia.renrendaipai.activity.listener;

public interface TextCallback {
    void onTextChanged(String text);
}
