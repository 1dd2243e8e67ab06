/*
 * Shows an animated dialog that the user cannot cancel, with a radar chart, a package success-rate
 * line, a future rate and a comprehensive score, plus a close icon. createView stores these views
 * in fields, so setRateInfo, setRadarData and setScore need it to have run. Each setter fills only
 * its own views, so the setters can be called in any order. The close icon calls the listener that
 * setButtonListeners puts in thirdListener, or dismisses when none is set.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.model.ComprehensiveScore;
import com.teldevia.renrendaipai.model.PackageAiRateModel;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.chart.ChartUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class AiReportDialog extends BaseDialog2<AiReportDialog> {
    private ImageView closeImage;
    private RadarChart radarChart;
    private TextView monthText;
    private TextView rateText;
    private TextView threeRateText;
    private TextView scoreText;
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;
    private DecimalFormat decimalFormat = new DecimalFormat("0");

    public AiReportDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog; only the close icon or a caller's
        // dismiss does.
        setCancelable(false);
        // The animator and decorator are handed to the base dialog before the view is inflated.
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.dialog_ai, null);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_close);
        radarChart = (RadarChart) ViewFinder.find(inflate, R.id.radarChart);
        monthText = (TextView) ViewFinder.find(inflate, R.id.ai_month);
        rateText = (TextView) ViewFinder.find(inflate, R.id.ai_rate);
        threeRateText = (TextView) ViewFinder.find(inflate, R.id.ai_three_rate);
        scoreText = (TextView) ViewFinder.find(inflate, R.id.txt_score);

        // Alpha 00 in #00000000 makes the rounded background fully transparent.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A set listener replaces the default dismiss, so it must close the dialog itself
                // when that is wanted.
                if (thirdListener != null) {
                    thirdListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setRateInfo(PackageAiRateModel packageAiRateModel) {
        try {
            // The month text is built as 套餐 + month + 月中标率, with the data's month converted by
            // DateUtils from the yyyyMM pattern to the M pattern. Any exception, such as a null
            // model or null data, is swallowed. If this line succeeds and the next one fails, the
            // new month shows beside the old rate.
            monthText.setText("套餐" + DateUtils.changeDateFormat(packageAiRateModel.getData().getMonth(), "yyyyMM", "M") + "月中标率");
            // The success rate is shown with "%" appended.
            rateText.setText(packageAiRateModel.getData().getSuccessRate() + "%");
        } catch (Exception e) {
        }
    }

    public void setRadarData(List<String> datas) {
        // The list of strings is handed to ChartUtils unchanged, and ChartUtils draws it into the
        // radar chart.
        ChartUtils.showRadarChart(radarChart, datas);
    }

    public void setScore(ComprehensiveScore comprehensiveScore) {
        try {
            // Both values come from the same data object. A failure on this line leaves both views
            // untouched, while a failure on the next line leaves only the three-rate text old.
            scoreText.setText(comprehensiveScore.getData().getComprehensiveScore());
            threeRateText.setText(comprehensiveScore.getData().getFutureThreeRate() + "%");
        } catch (Exception e) {

        }
    }

    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Accepts one to three listeners and throws IllegalStateException otherwise. One listener
        // becomes thirdListener, which the close icon reads; two fill only firstListener and
        // secondListener; three fill all slots in order.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
            thirdListener = onBtnClickLs[2];
        }
    }
}
