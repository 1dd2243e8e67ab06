package com.teldevia.renrendaipai.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;

/**
 * A ListView with pull-to-refresh and load-more. Pulling down at the top opens a header row
 * (always at position 0); released past its full height it calls onRefresh. Pulling up at the
 * bottom past the footer, or tapping the footer, calls onLoadMore. stopRefresh and stopLoadMore
 * end those states; set_Nomore sets the footer's text.
 */
public class XListView extends ListView {

    /** Receives the list's refresh and load-more requests. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RATIO = 1.8f;

    private final LinearLayout headerView;
    private final LinearLayout headerContent;
    private final TextView headerHint;
    private final TextView headerTime;
    private final int headerContentHeight;
    private final TextView footerText;
    private XListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    private String footerIdleText;
    private float lastY = -1;
    private float footerPull;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        headerContentHeight = (int) (60 * getResources().getDisplayMetrics().density);

        headerHint = new TextView(context);
        headerTime = new TextView(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        headerView = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A list measures a row of height 0 as unspecified: the header is as high as it is pulled, 0 at rest.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerContentHeight));
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerHint.setText(R.string.xlistview_header_hint_normal);
        addHeaderView(headerView, null, false);

        footerIdleText = getResources().getString(R.string.xlistview_footer_hint_normal);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setText(footerIdleText);
        footerText.setVisibility(GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footerView = new LinearLayout(context);
        footerView.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(getResources().getString(R.string.xlistview_header_last_time) + time);
    }

    /** The footer's text while it is not loading, e.g. that everything is loaded. */
    public void set_Nomore(String text) {
        footerIdleText = text;
        if (!loading) {
            footerText.setText(text);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText(R.string.xlistview_header_hint_normal);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText(footerIdleText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int headerHeight = headerView.getLayoutParams().height;
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(headerHeight + (int) (deltaY / PULL_RATIO));
                    headerHint.setText(headerView.getLayoutParams().height > headerContentHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    setSelection(0);
                    return true;
                }
                if (pullLoadEnabled && !loading && getLastVisiblePosition() == getCount() - 1 && (footerPull > 0 || deltaY < 0)) {
                    footerPull = Math.max(0, footerPull - deltaY / PULL_RATIO);
                    footerText.setText(footerPull > footerText.getHeight()
                            ? getResources().getString(R.string.xlistview_footer_hint_ready) : footerIdleText);
                }
                break;
            default:
                lastY = -1;
                if (headerView.getLayoutParams().height > 0 && !refreshing) {
                    if (pullRefreshEnabled && headerView.getLayoutParams().height > headerContentHeight) {
                        refreshing = true;
                        headerHint.setText(R.string.xlistview_header_hint_loading);
                        setHeaderHeight(headerContentHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                if (footerPull > 0 && footerPull > footerText.getHeight()) {
                    startLoadMore();
                }
                footerPull = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || loading) {
            return;
        }
        loading = true;
        footerText.setText(R.string.xlistview_header_hint_loading);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }
}
