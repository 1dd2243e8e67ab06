/*
 * Shows one offline store on an AMap 2D map, with its name, opening hours, short address and
 * banner image. All of these come from the ResultEntity passed in the launching intent under the
 * key "entity". onCreate binds the views, gives the saved state to the MapView and then runs
 * initView, which fills the text, sets up the map, centres the camera on the store and adds a
 * marker through showLocationMarker. The activity callbacks forward to the matching MapView
 * lifecycle methods, and onViewClicked handles the back toolbar item and the two map-type buttons.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.OfflineStoreModel;

public class MapStoreAcyivity extends BaseActivity {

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
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.txt_stroename)
    TextView txtStroename;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.real_lay)
    RelativeLayout realLay;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.txt_md)
    TextView txtMd;

    private AMap aMap;
    private UiSettings uiSettings;
    private CameraUpdate cameraUpdate;
    private Intent intent;

    /**
     * Read from the intent. When it is absent, latitude and longitude stay null, so no marker is
     * drawn and the camera keeps only the default zoom.
     */
    private OfflineStoreModel.DataEntity.ResultEntity resultEntity;
    private String shopName = null;
    /**
     * Coordinates stay as strings and are parsed with Double.valueOf at each use. A non-numeric
     * value throws NumberFormatException at that point.
     */
    private String latitude = null;
    private String longitude = null;

    /**
     * Reads the coordinates that initView sets and needs aMap to be assigned, so it runs at the
     * end of initView. The marker uses the bundled location bitmap, cannot be dragged, and has its
     * info window opened right away.
     */
    public void showLocationMarker(){
        // No coordinates, nothing to mark
        if(latitude == null || longitude == null){
            return;
        }
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(latitude),Double.valueOf(longitude)))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.img_location_map)))
                .period(60)
                .draggable(false)).showInfoWindow();
    }

    public void initView(){
        intent = getIntent();
        toorbarTxtMainTitle.setText("门店详情");
        resultEntity = (OfflineStoreModel.DataEntity.ResultEntity)intent.getSerializableExtra("entity");
        // The text views and banner are filled only when an entity arrived; otherwise they keep
        // what the layout gives them.
        if(resultEntity != null){
            latitude = resultEntity.getLatitude();
            longitude = resultEntity.getLongitude();
            shopName = resultEntity.getShopName();
            txtStroename.setText(shopName);
            // The hours come after a fixed label, so if the hours value is null the view shows the
            // label followed by "null".
            txtTime.setText("营业时间: "+resultEntity.getShopHours());
            txtMsg.setText(resultEntity.getAddressAbbr());
            Glide.with(this)
                    .load(resultEntity.getHeadImg())
                    .placeholder(R.mipmap.loag_station_banner)
                    .into(imgBanner);
        }

        // getMap is called here after onCreate has already passed the saved state to the MapView
        // through map.onCreate.
        aMap = map.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        // Zoom 15 is set in every case, so the map has that level even without coordinates. When
        // coordinates exist, the next move also sets the store position at the same level of 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        if(latitude != null && longitude != null){
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(latitude),Double.valueOf(longitude)),15,0,30));
            aMap.moveCamera(cameraUpdate);
        }

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A click on the marker or on its info window recentres the map on it at zoom 17,
                // closer than the starting 15. Returning false leaves the click unconsumed, so the
                // map's own marker-click handling still runs.
                cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),17,0,30));
                aMap.moveCamera(cameraUpdate);
                return false;
            }
        });

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),17,0,30));
                aMap.moveCamera(cameraUpdate);
            }
        });

        showLocationMarker();

    }

    /**
     * Sets up the location layer with a 2000 ms update interval, hides the built-in location
     * button and turns location on. It uses aMap, so it must run after initView has assigned it.
     */
    public void enableMyLocation(){
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(6);

        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_map_activity);
        // Registers with the application list; onDestroy removes this instance again.
        DSLApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // ButterKnife.bind has already filled map, and the MapView gets the saved state here
        // before initView calls getMap on it.
        map.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        // Each activity lifecycle callback forwards to the MapView method of the same name, so the
        // map is paused, resumed, saved and released with the screen.
        map.onDestroy();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * btn_1 switches the map to normal type and btn_2 to satellite. The back toolbar layout closes
     * the screen; ids not listed are ignored.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.btn_1:
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.btn_2:
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
        }
    }
}
