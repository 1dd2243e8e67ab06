package com.teldevia.renrendaipai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.broadcastreceieer.MessageReceiver;
import com.teldevia.renrendaipai.utils.AppState;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * The home screen: a bottom bar of four tabs (home, teams and products, packages, my account).
 * Other screens choose the tab through AppState.mainTab (1, 2, 5, 4) or AppState.mainTabIndex
 * (1, 2, 4) before starting it; the value is applied on resume and then cleared.
 */
public class MainActivity extends AppCompatActivity {

    /** Tab fragments, by name, so that a tab whose class is not in the build shows empty. */
    private static final String[] TAB_FRAGMENTS = {
            "com.teldevia.renrendaipai.fragment.HomepageFragment",
            "com.teldevia.renrendaipai.fragment.HomeProductFragment",
            "com.teldevia.renrendaipai.fragment.HomePackageFragment",
            "com.teldevia.renrendaipai.fragment.HomeMyAccountFragment"};
    /** The mainTab / mainTabIndex value that selects each tab. */
    private static final int[] TAB_STATES = {1, 2, 5, 4};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_product, R.id.tab_package, R.id.tab_account};

    @BindView(R.id.txt_active_num)
    TextView txtActiveNum;
    @BindView(R.id.relay_meiqia_msg)
    RelativeLayout relay_meiqia_msg;
    @BindView(R.id.txt_meiqia_msg)
    TextView txt_meiqia_msg;
    @BindView(R.id.relay_customer)
    RelativeLayout relay_customer;

    private final Fragment[] tabs = new Fragment[TAB_FRAGMENTS.length];
    private int currentTab = -1;

    /** Chat messages from the chat service: MessageReceiver notifies, the badge counts the unread ones. */
    private final BroadcastReceiver chatReceiver = new MessageReceiver();
    private int chatUnread;
    private final BroadcastReceiver chatBadge = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chatUnread++;
            txt_meiqia_msg.setText(String.valueOf(chatUnread));
            relay_meiqia_msg.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i]);
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        relay_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatUnread = 0;
                relay_meiqia_msg.setVisibility(View.GONE);
                startActivity(new MQIntentBuilder(MainActivity.this).build());
            }
        });
        IntentFilter chatActions = new IntentFilter("new_msg_received_action");
        chatActions.addAction("agent_inputting_action");
        registerReceiver(chatReceiver, chatActions);
        registerReceiver(chatBadge, new IntentFilter("new_msg_received_action"));
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(chatReceiver);
        unregisterReceiver(chatBadge);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHomeProduct();
    }

    /**
     * Switches to the tab that AppState asks for, if any. mainTabIndex 2 carries the products
     * sub-tab in mainSubTabIndex, which HomeProductFragment reads as productSubTab.
     */
    public void refreshHomeProduct() {
        int state = AppState.mainTabIndex != 0 ? AppState.mainTabIndex : AppState.mainTab;
        if (AppState.mainTabIndex == 2 && AppState.mainSubTabIndex != 0) {
            AppState.productSubTab = AppState.mainSubTabIndex;
        }
        AppState.mainTabIndex = 0;
        AppState.mainSubTabIndex = 0;
        AppState.mainTab = 0;
        for (int i = 0; i < TAB_STATES.length; i++) {
            if (TAB_STATES[i] == state) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null && tab != tabs[index]) {
                transaction.hide(tab);
            }
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(manager, TAB_FRAGMENTS[index]);
            transaction.add(R.id.main_content, tabs[index], TAB_FRAGMENTS[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }

    private Fragment createTab(FragmentManager manager, String className) {
        try {
            return manager.getFragmentFactory().instantiate(getClassLoader(), className);
        } catch (Fragment.InstantiationException e) {
            return new Fragment();
        }
    }
}
