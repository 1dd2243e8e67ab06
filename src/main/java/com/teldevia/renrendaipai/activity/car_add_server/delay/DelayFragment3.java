package com.teldevia.renrendaipai.activity.car_add_server.delay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;

/**
 * The "注意事项" tab of the 沪牌延期 service page: a fixed text of the points to mind.
 */
public class DelayFragment3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_server_text_fragment, null);
        ((TextView) view.findViewById(R.id.txt_car_server_text)).setText(R.string.delay_notes);
        return view;
    }
}
