package com.amap.location.support.security.gnssrtk;

public class RtkSolM {
}
