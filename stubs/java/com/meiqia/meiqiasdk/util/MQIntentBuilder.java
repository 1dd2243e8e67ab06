// Stand-in for Meiqia's MQIntentBuilder (customer-chat service): an intent for the chat screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setScheduledAgent(String agentId) {
        intent.putExtra("agentId", agentId);
        return this;
    }

    public MQIntentBuilder setScheduleRule(MQScheduleRule rule) {
        intent.putExtra("scheduleRule", rule.name());
        return this;
    }

    public Intent build() {
        return intent;
    }
}
