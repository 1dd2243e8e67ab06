/*
 * Hosts one HomeStoreFragment in the R.id.content_home container and keeps this activity in the
 * DSLApplication activity list while it lives. onCreate inflates the layout, stores the support
 * fragment manager and only then calls showHomeStoreFragment, which reads that manager and would
 * fail on null if called earlier.
 */
package com.teldevia.renrendaipai.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.HomeStoreFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeStoreActivity extends BaseActivity {

    private HomeStoreFragment homeStoreFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    public void closeActivity(){
        finish();
    }

    /**
     * Each call creates a fresh fragment tagged "homeStoreFragment" and commits it in a new
     * transaction. The VdsAgent calls get the same container, fragment and tag, with the
     * transaction call's return value passed through as the last argument.
     */
    public void showHomeStoreFragment() {

        fragmentTransaction = fragmentManager.beginTransaction();
        homeStoreFragment = new HomeStoreFragment();
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.content_home, homeStoreFragment, "homeStoreFragment",
                fragmentTransaction.add(R.id.content_home, homeStoreFragment, "homeStoreFragment"));

        VdsAgent.onFragmentShow(fragmentTransaction, homeStoreFragment, fragmentTransaction.show(homeStoreFragment));

        fragmentTransaction.commit();


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestore);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        fragmentManager = getSupportFragmentManager();

        if (savedInstanceState == null) {
            showHomeStoreFragment();
        } else {
            homeStoreFragment = (HomeStoreFragment) fragmentManager.findFragmentByTag("homeStoreFragment");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the application list drops this instance
        // when it is destroyed.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}
