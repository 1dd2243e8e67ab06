package com.teldevia.renrendaipai.activity.packagediscountdetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;

import java.util.Collections;

/**
 * A discounted package: the package page with its one discount page (introduction, hit rate,
 * questions) in place of the tabs; the same chart prompt and order button.
 */
public class PackageDiscountDetailActivity extends PackageDetailActivity {

    /** The order confirmation takes the package's discount info for a discounted package. */
    @Override
    protected Bundle pageArguments() {
        Bundle bundle = super.pageArguments();
        bundle.putBoolean("isDiscount", true);
        return bundle;
    }

    @Override
    protected void initPages() {
        findViewById(R.id.line_indicator).setVisibility(View.GONE);
        Fragment page = new PackageDiscountDetailFM1();
        page.setArguments(pageArguments());
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), Collections.singletonList(page)));
    }
}
