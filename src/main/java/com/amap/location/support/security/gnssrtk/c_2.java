package com.amap.location.support.security.gnssrtk;

public class c_2 {
}
