/*
 * Shows a paged, pull-to-refresh list of offline stores, filtered by an area picked from a
 * dropdown popup, with device coordinates sent once a location fix is known. onActivityCreated
 * calls initView, which wires the list and popup, requests the first store page and the area
 * names, and checks location permission. A successful one-shot fix writes the coordinates into
 * AppState and reloads page one. loadStores posts pageIndex, pageSize, areaFilter, the token and
 * any coordinates, then appends results to the stores list that the adapter shares.
 * storesGeneration lets reloads drop answers to older requests. onDestroyView unbinds the views,
 * so callbacks that arrive late find xListView null and return.
 */
package com.teldevia.renrendaipai.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MapStoreAcyivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.Home_Store_Pop_Adapter;
import com.teldevia.renrendaipai.adapter.OfflinestoreAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.OfflineStoreAddrModel;
import com.teldevia.renrendaipai.model.OfflineStoreModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下门店列表
 */


public class HomeStoreFragment extends Fragment implements XListView.XListViewListener,
        AMapLocationListener, PermissionListener {
    /**
     * Request code handed to AndPermission for the location request; onRequestPermissionsResult
     * passes it back with the result.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 101;

    /**
     * The adapter is built over this same list, so after initView it is only cleared and appended
     * to, followed by notifyDataSetChanged.
     */
    private List<OfflineStoreModel.DataEntity.ResultEntity> stores;
    private OfflinestoreAdapter storeAdapter;

    /**
     * 1-based page number sent as "page"; reset to 1 on every reload, advanced by one per
     * load-more and stepped back when that load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Advanced by reloadFirstPage; store responses from before it are ignored.
     */
    private int storesGeneration = 0;
    /**
     * Sent as "rows"; a page shorter than this switches the footer to the fully-loaded text.
     */
    private int pageSize = 10;
    /**
     * Sent as "area"; an empty string means no filter, and choosing popup position 0 sets it back
     * to empty.
     */
    private String areaFilter = "";
    Unbinder unbinder;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.txt_down)
    TextView txtDown;
    @BindView(R.id.layout_addr)
    RelativeLayout layoutAddr;
    @BindView(R.id.activity_main_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    /**
     * Position 0 is the fixed all-areas entry and loadAreas appends server names after it, so
     * popup positions index straight into this list.
     */
    private List<String> areaNames;
    private Home_Store_Pop_Adapter areaPopupAdapter;
    private PopupWindow popupWindow;
    /**
     * Activity window dimmed while the popup shows; it is saved each time the popup opens and read
     * by the dismiss listener to restore full opacity.
     */
    private Window window;
    /**
     * Inflated once in initPopupView and reused as the content of the single PopupWindow.
     */
    private View popupView;

    /**
     * Holds the list view inside the area popup; the constructor binds it against the inflated
     * popup view.
     */
    static class ViewHolder {
        @BindView(R.id.ListView_one)
        ListView ListViewOne;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private HomeStoreFragment.ViewHolder popViewHolder;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Builds an intent to this app's page in system settings, carrying the package name. From
     * GINGERBREAD up it uses the application-details action with a package URI; the other branch
     * names the settings app's InstalledAppDetails screen. NEW_TASK is added before either.
     */
    private Intent buildAppSettingsIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        return localIntent;
    }


    /**
     * 启动定位
     */
    private void startLocation() {
        // Any earlier client is destroyed first, so only one client reports to this listener. The
        // new one asks for a single high-accuracy fix with address, and without cache or mock
        // locations. The result arrives in onLocationChanged. Setup exceptions are swallowed,
        // which leaves later requests without coordinates.
        try {
            // 初始化定位
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            //设置是否只定位一次
            locationOption.setOnceLocation(true);
            //设置是否允许模拟位置
            locationOption.setMockEnable(false);
            //关闭缓存机制
            locationOption.setLocationCacheEnable(false);

            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();

        } catch (Exception e) {
        }


    }

    /**
     * Ends both the refresh and the load-more indicators, whichever is active, and stamps the
     * header with the current time.
     */
    private void stopRefreshAndUpdateTime() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        String timeString = timeUtils.getCurrentTime();
        xListView.setRefreshTime(timeString);
    }

    /**
     * Restarts paging: clears the rows, returns to page 1, bumps storesGeneration, resets the
     * footer text and requests page 1. Example: with generation 3 and a page-4 request pending,
     * this makes generation 4, so the page-4 answer, tagged 3, is dropped.
     */
    private void reloadFirstPage() {
        stores.clear();
        pageIndex = 1;
        storesGeneration++;
        xListView.set_Nomore("加载更多");
        loadStores();
    }


    /**
     * Acts only while no latitude is stored. If the location permissions are already held it
     * starts a fix. Otherwise it asks for them, but only when AppState.payType is "1". In every
     * other case stores load without coordinates.
     */
    private void requestLocationPermission() {
        if (TextUtils.isEmpty(AppState.latitude)) {
            if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocation();
            } else {
                if ("1".equals(AppState.payType)) {
                    AndPermission.with(this)
                            .requestCode(LOCATION_PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .send();
                }
            }
        }


    }

    /**
     * Permission-granted callback for LOCATION_PERMISSION_REQUEST_CODE; starts the one-shot fix.
     */
    @Override
    public void onSucceed(int i, List<String> list) {
        //成功方法
        startLocation();
    }

    /**
     * Two-button dialog: the first button only dismisses, and the second dismisses and opens this
     * app's settings page from buildAppSettingsIntent.
     */
    private void showLocationSettingsDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("请在 位置-位置信息(将位置服务打开)")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("去设置");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();
            }
        },new DialogClickListener() {
            @Override
            public void onClick() {
                //调整到系统设置
                if (dialog != null)
                    dialog.dismiss();
                Intent intent = buildAppSettingsIntent();
                startActivity(intent);
            }
        });
    }

    /**
     * The settings dialog appears only when a permission was denied for good; a plain denial does
     * nothing, and the list keeps loading without coordinates.
     */
    @Override
    public void onFailed(int i, List<String> list) {
        if (AndPermission.hasAlwaysDeniedPermission(this, list)) {
            showLocationSettingsDialog();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Turns the dropdown arrow from 180 back to 0 degrees over 500 ms; called from the popup's
     * dismiss listener.
     */
    void rotateArrowUp() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgDown, "rotation", 180f, 0f).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Turns the arrow from 0 to 180 degrees over 500 ms when the popup opens.
     */
    void rotateArrowDown() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgDown, "rotation", 0f, 180f).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Must run after the fields are bound. popViewHolder is built first because the popup adapter
     * below uses it, and stores is created before the adapter that shares it. It then starts the
     * first store page, the area list and the location check. A location fix that arrives later
     * reloads page 1 through reloadFirstPage, which drops this first page's answer if it is still
     * pending.
     */
    public void initView() {
        initPopupView();
        stores = new ArrayList<>();

        areaNames = new ArrayList<>();
        areaNames.add("所有区域");
        storeAdapter = new OfflinestoreAdapter(getActivity(), stores);


        xListView.setAdapter(storeAdapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        // List positions sit one above indexes into stores, hence position - 1. The tapped store's
        // name is tracked, and the store itself goes to MapStoreAcyivity as a Serializable extra.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                AbstractGrowingIO.getInstance().track("ShopClick",new JSONObject(){{
                    try {
                        put("ShopName", stores.get(position - 1).getShopName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
                Intent intent = new Intent(getActivity(), MapStoreAcyivity.class);
                intent.putExtra("entity", (Serializable) stores.get(position - 1));
                startActivity(intent);
            }
        });


        areaPopupAdapter = new Home_Store_Pop_Adapter(areaNames, getActivity());
        popViewHolder.ListViewOne.setAdapter(areaPopupAdapter);
        popViewHolder.ListViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Position 0 maps to an empty filter; any other position sends that area name as
                // it appears in areaNames.
                if (position == 0) {
                    areaFilter = "";
                } else {
                    areaFilter = areaNames.get(position);
                }
                txtDown.setText(areaNames.get(position));
                areaPopupAdapter.setSelectedPosition(position);
                // Closing the popup here runs its dismiss listener, which restores the window
                // alpha and the arrow before the reload starts.
                togglePopup();
                progressbar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                xListView.set_Nomore("加载更多");
                reloadFirstPage();
            }
        });

        loadStores();
        loadAreas();

        progressbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        requestLocationPermission();
    }




    /**
     * Inflated with no parent because the view is hosted later by the PopupWindow that togglePopup
     * creates.
     */
    public void initPopupView() {
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.homefragment_store_pop, null);

        popViewHolder = new HomeStoreFragment.ViewHolder(popupView);
    }

    /**
     * 加载门店列表
     * <p>
     * page	   string	页码
     * rows	   string	每页条目数
     * area	   string	区域
     * token	   string	登陆令牌
     */
    public void loadStores() {
        // Generation at send time; both callbacks compare it with storesGeneration and drop
        // answers to requests made before the latest reloadFirstPage.
        final int generation = storesGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        params.put("area", areaFilter);


        params.put("token", AppState.token);
        // Coordinates go out only as a pair, and only after onLocationChanged has filled both.
        if (!TextUtils.isEmpty(AppState.latitude) && !TextUtils.isEmpty(AppState.longitude)) {
            params.put("latitude", AppState.latitude);
            params.put("longitude", AppState.longitude);

        }

        // Method 1 is POST in Volley's Request.Method; the body is parsed into OfflineStoreModel.
        GsonRequest request = new GsonRequest<OfflineStoreModel>(1,
                ApiUrls.shopListPageUrl,
                OfflineStoreModel.class,
                params,
                new Response.Listener<OfflineStoreModel>() {
                    @Override
                    public void onResponse(OfflineStoreModel response) {
                        // Returns when the views are already unbound or a newer reload has
                        // started.
                        if (xListView == null || generation != storesGeneration) {
                            return;
                        }
                        stopRefreshAndUpdateTime();
                        progressbar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                        try {
                            // Only errorCode "0000" appends the page; any other code shows the
                            // server's message. A missing data or result object throws
                            // NullPointerException, which is caught and leaves the list unchanged.
                            if ("0000".equals(response.getErrorCode())) {

                                // Example: with pageSize 10, a page of 7 rows sets the all-loaded
                                // footer. A full page of 10 leaves load-more open even if nothing
                                // follows.
                                if (response.getData().getResult().size() < pageSize) {
                                    xListView.set_Nomore("已经全部加载完毕");
                                }
                                stores.addAll(response.getData().getResult());
                                storeAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShortToast(getActivity(), response.getErrorMsg());
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (xListView == null || generation != storesGeneration) {
                            return;
                        }
                        // A failed load-more undoes onLoadMore's increment, so the next pull
                        // retries the same page. Example: page 3 fails, pageIndex drops back to 2,
                        // and the next pull asks for 3 again. Page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        stopRefreshAndUpdateTime();
                        progressbar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));

                    }
                }


        );

        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Pull-to-refresh re-runs the location check, which acts only while no latitude is stored,
     * then clears the rows and requests page 1.
     */
    @Override
    public void onRefresh() {

        //请求定位权限
        requestLocationPermission();

        stores.clear();
        pageIndex = 1;
        xListView.set_Nomore("加载更多");
        loadStores();
    }

    /**
     * Advances the page before requesting it; the error path in loadStores steps it back.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadStores();
    }

    /**
     * Appends area names after the fixed all-areas entry without clearing first. On error or a
     * non-success code only a toast appears, and the popup keeps just position 0.
     */
    public void loadAreas() {

        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest request = new GsonRequest<OfflineStoreAddrModel>(1,
                ApiUrls.shopAreaUrl,
                OfflineStoreAddrModel.class,
                params,
                new Response.Listener<OfflineStoreAddrModel>() {
                    @Override
                    public void onResponse(OfflineStoreAddrModel response) {
                        try {
                            if ("0000".equals(response.getErrorCode())) {
                                areaNames.addAll(response.getData());
                                areaPopupAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.showShortToast(getActivity(), response.getErrorMsg());
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));

                    }
                }


        );

        DSLApplication.getRequestQueue().add(request);
    }



    /**
     * The screen is built here, after onCreateView has bound the fields that initView uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The unbinder kept here is released in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_offlinestore, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; callbacks from requests still running after this find
        // xListView null and return.
        unbinder.unbind();
        // Destroying the client stops a late fix from reaching onLocationChanged, which calls
        // reloadFirstPage and uses xListView directly.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Hands the system result to AndPermission, which calls onSucceed or onFailed on this
     * listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Acts only on a non-null result with error code 0; any other result leaves AppState and the
     * list unchanged.
     */
    @Override
    @Instrumented
    public void onLocationChanged(AMapLocation amapLocation) {
        VdsAgent.onLocationChanged(this, amapLocation);
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                int locationType = amapLocation.getLocationType();
                //获取纬度
                double latitude = amapLocation.getLatitude();
                //获取经度
                double longitude = amapLocation.getLongitude();
                //获取精度信息
                float accuracy = amapLocation.getAccuracy();
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                //获取定位地址描述
                String locationDetail = amapLocation.getAddress();

//获取国家信息
                String country = amapLocation.getCountry();
//省份信息
                String province = amapLocation.getProvince();
//城市信息
                String city = amapLocation.getCity();
//城区信息
                String district = amapLocation.getDistrict();
//街道信息
                String street = amapLocation.getStreet();
//街道门牌号信息
                String streetNum = amapLocation.getStreetNum();
//城市编码
                String cityCode = amapLocation.getCityCode();
//地区编码
                String adCode = amapLocation.getAdCode();


                //拼接完整地址
                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getCountry() + amapLocation.getProvince()
                        + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict()
                        + amapLocation.getStreet() + amapLocation.getStreetNum());

                // Stored as strings so that later loadStores calls send them. A non-empty latitude
                // also makes requestLocationPermission skip further fixes.
                AppState.latitude = ""+amapLocation.getLatitude();
                AppState.longitude = ""+amapLocation.getLongitude();

                // Clears the rows and reloads page 1 with coordinates.
                reloadFirstPage();

            }
        }
    }

    /**
     * Wired for the three ids by the binding class: back finishes the host activity, the area bar
     * toggles the popup, and a tap on the arrow image does nothing.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.img_down, R.id.layout_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                getActivity().finish();
                break;
            case R.id.img_down:
                break;
            case R.id.layout_addr:
                togglePopup();
                break;
        }
    }



    /**
     * Toggle popup: create it on first use, dismiss it if showing, otherwise show it
     */
    public void togglePopup() {

        if (popupWindow == null) {
            // Width is a third of IMAGE_MAX_HEIGHT and height is half of IMAGE_WIDTH_MEDIUM,
            // following PopupWindow's (view, width, height) order.
            popupWindow = new PopupWindow(popupView, AppConstants.IMAGE_MAX_HEIGHT / 3, AppConstants.IMAGE_WIDTH_MEDIUM / 2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setAnimationStyle(R.style.PopAddrAnimation);// 设置动画

            // A background drawable lets the focusable, outside-touchable popup close on outside
            // taps as well as on a second tap on the area bar.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal, outside taps included, turns the arrow back and restores full
            // opacity, using the window saved when the popup opened.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateArrowUp();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 1f;
                    window.setAttributes(params);
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Saved here for the dismiss listener, then dimmed to half alpha while the popup shows
            // below txtDown.
            window = getActivity().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.5f;
            window.setAttributes(params);
            rotateArrowDown();
            popupWindow.showAsDropDown(txtDown);
            VdsAgent.showAsDropDown(popupWindow, txtDown);
        }
    }
}
