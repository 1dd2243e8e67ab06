package com.teldevia.renrendaipai.car.model;

import java.util.List;

import lombok.Data;

/**
 * The car brands CarPicker offers, read from assets/car_brands.json.
 */
@Data
public class City {

    private List<DataEntity> data;

    @Data
    public static class DataEntity {
        private String carName;
    }
}
