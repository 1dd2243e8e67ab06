package com.teldevia.renrendaipai.activity.car_add_server.changehu;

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
 * The "注意事项" tab of the 外牌转沪牌 service page: a fixed text of the points to mind.
 */
public class ChangeHuFragment3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_server_text_fragment, null);
        ((TextView) view.findViewById(R.id.txt_car_server_text)).setText(R.string.changehu_notes);
        return view;
    }
}
