package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;

/**
 * Full-screen image viewer. Extra "position": 6 shows the picture at "pic_url"; 3 and 4 the
 * violation-query tips (frame number, engine number); otherwise the banner page of that index.
 * A tap closes it.
 */
public class WatchImagePhotoview extends BaseActivity {

    private static final int[] BANNER_IMAGES = {R.mipmap.lct01, R.mipmap.lct02, R.mipmap.lct03};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_image);
        ImageView photo = findViewById(R.id.img_photo);
        int position = getIntent().getIntExtra("position", 0);
        if (position == 6) {
            Glide.with(this).load(getIntent().getStringExtra("pic_url")).into(photo);
        } else if (position == 3) {
            photo.setImageResource(R.mipmap.car_vio_tip_frame);
        } else if (position == 4) {
            photo.setImageResource(R.mipmap.car_vio_tip_engine);
        } else {
            photo.setImageResource(BANNER_IMAGES[Math.max(0, position) % BANNER_IMAGES.length]);
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
