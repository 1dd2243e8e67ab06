package com.amap.location.support.bean.gnss;

public class b_2 {
}
