// Stand-in for Meiqia's chat screen (customer-chat service): says which agent the chat would go to.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String agentId = getIntent().getStringExtra("agentId");
        text.setText(agentId == null ? "Customer chat (stand-in)" : "Customer chat (stand-in), agent " + agentId);
        setContentView(text);
    }
}
