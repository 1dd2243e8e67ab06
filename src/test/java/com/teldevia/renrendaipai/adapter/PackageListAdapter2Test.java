package com.teldevia.renrendaipai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomePackageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageListAdapter2Test {

    @Test
    public void rowChartPlotsTheRatesOldestFirstAndARowWithoutRatesHasNoChartData() {
        Application app = RuntimeEnvironment.getApplication();
        List<HomePackageModel.DataEntity.packageSuccessRates> rates = new ArrayList<>();
        for (String rate : new String[] {"30", "20", "10"}) {
            HomePackageModel.DataEntity.packageSuccessRates r = new HomePackageModel.DataEntity.packageSuccessRates();
            r.setSuccessRate(rate);
            rates.add(r);
        }
        HomePackageModel.DataEntity withRates = new HomePackageModel.DataEntity();
        withRates.setPackageSuccessRates(rates);
        HomePackageModel.DataEntity withoutRates = new HomePackageModel.DataEntity();
        PackageListAdapter2 adapter = new PackageListAdapter2(Arrays.asList(withRates, withoutRates), app);

        CombinedChart chart = adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.chart);
        List<Entry> plotted = chart.getData().getDataSets().get(0).getValues();
        assertEquals(3, plotted.size());
        assertEquals(10f, plotted.get(0).getY(), 0f);
        assertEquals(30f, plotted.get(2).getY(), 0f);

        CombinedChart empty = adapter.getView(1, null, new FrameLayout(app)).findViewById(R.id.chart);
        assertNull(empty.getData());
    }
}
