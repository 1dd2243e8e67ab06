package com.teldevia.renrendaipai.widget.popup.payer;

import com.teldevia.renrendaipai.widget.popup.ChannelPayer;

public class DefaultChannelPayer implements ChannelPayer {
}
