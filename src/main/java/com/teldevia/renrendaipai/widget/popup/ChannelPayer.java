package com.teldevia.renrendaipai.widget.popup;

/**
 * A pay-channel helper that screens keep and hand to their dialogs.
 */
public interface ChannelPayer {
}
