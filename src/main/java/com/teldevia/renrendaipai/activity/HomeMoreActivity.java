/*
 * Hosts a HomeMoreFragment inside the content_home container, under a toolbar with a fixed title,
 * and closes when the back area is tapped. onCreate binds the views, registers the activity with
 * the DSLApplication container, stores the support fragment manager, then builds and shows the
 * fragment. onDestroy removes the activity from that container.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.HomeMoreFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeMoreActivity extends BaseActivity {

	@BindView(R.id.login_img_goback)
	ImageView loginImgGoback;
	@BindView(R.id.login_txt_goback)
	TextView loginTxtGoback;
	@BindView(R.id.toorbar_layout_main_back)
	LinearLayout toorbarLayoutMainBack;
	@BindView(R.id.toorbar_txt_main_title)
	TextView toorbarTxtMainTitle;
	@BindView(R.id.activity_main_toolbar)
	Toolbar activityMainToolbar;
	@BindView(R.id.content_home)
	FrameLayout contentHome;
	private Intent intent;
	private  FragmentTransaction fragmentTransaction ;
	private FragmentManager fragmentManager;
	private HomeMoreFragment homeMoreFragment;
	/**
	 * Needs fragmentManager set and the views bound first, and onCreate ensures both. Arguments
	 * are evaluated before each VdsAgent call, so add and show have already run on the transaction
	 * when VdsAgent receives their results. Every call creates a new fragment tagged
	 * homeMoreFragment.
	 */
	public void showMoreFragment(){
		toorbarTxtMainTitle.setText("更多");
		fragmentTransaction = fragmentManager.beginTransaction();
		homeMoreFragment = new HomeMoreFragment();
		VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.content_home, homeMoreFragment, "homeMoreFragment", fragmentTransaction.add(R.id.content_home, homeMoreFragment, "homeMoreFragment"));
		VdsAgent.onFragmentShow(fragmentTransaction, homeMoreFragment, fragmentTransaction.show(homeMoreFragment));
		fragmentTransaction.commit();
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_honemore);
		ButterKnife.bind(this);
		// 将Activity加入Activity容器中
		DSLApplication.getInstance().addActivity(this);
		// Must be assigned before showMoreFragment, which begins its transaction on this manager.
		fragmentManager = getSupportFragmentManager();
		if (savedInstanceState == null) {
			showMoreFragment();
		} else {
			toorbarTxtMainTitle.setText("更多");
			homeMoreFragment = (HomeMoreFragment) fragmentManager.findFragmentByTag("homeMoreFragment");
		}
	}

	@OnClick(R.id.toorbar_layout_main_back)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.toorbar_layout_main_back) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将Activity移除Activity容器中
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}
}
