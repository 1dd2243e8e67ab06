package com.teldevia.renrendaipai.activity.car_add_server.numselect;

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
 * The "所需材料" tab of the 沪牌选号 service page: a fixed text of the documents to bring.
 */
public class NumselectFragment2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_server_text_fragment, null);
        ((TextView) view.findViewById(R.id.txt_car_server_text)).setText(R.string.numselect_materials);
        return view;
    }
}
