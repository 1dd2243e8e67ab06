/*
 * Single callback that reports a changed name as a string.
 */
package com.teldevia.renrendaipai.activity.listener;

public interface AiDialogListener {
    void onNameChanged(String newName);
}
