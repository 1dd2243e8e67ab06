// Stand-in for Meiqia's MQMessageManager (customer-chat service): no chat server, so a message reads as empty.
package com.meiqia.core;

import android.content.Context;

public class MQMessageManager {
    private static final MQMessageManager INSTANCE = new MQMessageManager();

    public static MQMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    public MQMessage getMQMessage(String id) {
        return new MQMessage("");
    }

    public static class MQMessage {
        private final String content;

        MQMessage(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
