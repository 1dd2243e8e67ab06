package com.teldevia.renrendaipai.ui.dialog.core.listener;

/**
 * Called when a dialog's button is pressed.
 */
public interface DialogClickListener {
    void onClick();
}
