package com.teldevia.renrendaipai.car.listener;

import com.teldevia.renrendaipai.car.model.City;

public interface CarBrandListener {
    void onCarSelected(int position, City.DataEntity car);

    void onCancel();
}
