package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.fragment.MyOrderFragment_DQR;
import com.teldevia.renrendaipai.fragment.MyOrderFragment_DSH;
import com.teldevia.renrendaipai.fragment.MyOrderFragment_JJZ;
import com.teldevia.renrendaipai.fragment.MyOrderFragment_YJD;
import com.teldevia.renrendaipai.fragment.MyOrderFragment_YSX;

/**
 * The agent's order manager: five tabs (to confirm, pending review, bidding, accepted, expired),
 * each a fragment that loads its own list, under a header with the remaining order quota that the
 * fragments report.
 */
public class MyOrderActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.tab_order_dqr, R.id.tab_order_dsh, R.id.tab_order_jjz,
            R.id.tab_order_yjd, R.id.tab_order_ysx};
    /** The header of the screen on show; null while none is. */
    private static TextView residueQuantityText;

    private final Fragment[] tabs = {new MyOrderFragment_DQR(), new MyOrderFragment_DSH(), new MyOrderFragment_JJZ(),
            new MyOrderFragment_YJD(), new MyOrderFragment_YSX()};
    private int currentTab = -1;

    /** Shows the remaining order quota in the header. */
    public static void updateResidueQuantity(String quantity) {
        if (residueQuantityText != null && quantity != null) {
            residueQuantityText.setText(residueQuantityText.getResources().getString(R.string.my_order_residue, quantity));
        }
    }

    public static void setResidueQuantity(String quantity) {
        updateResidueQuantity(quantity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        residueQuantityText = findViewById(R.id.txt_residue_quantity);
        findViewById(R.id.my_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            if (getSupportFragmentManager().findFragmentByTag(String.valueOf(i)) != null) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            }
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (residueQuantityText != null && residueQuantityText.getContext() == this) {
            residueQuantityText = null;
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != tabs[index] && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.my_order_content, tabs[index], String.valueOf(index));
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }
}
