package com.amap.location.support.bean.gnss;

public class c_2 {
}
