package com.teldevia.renrendaipai.widget.popup.callback;

import com.teldevia.renrendaipai.widget.popup.ChannelPayer;

public class PayCallbackHelper implements ChannelPayer {
}
