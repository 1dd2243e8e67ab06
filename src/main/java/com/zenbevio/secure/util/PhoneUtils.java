package com.zenbevio.secure.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Two or more Chinese characters or letters, with "·" or a space between name parts. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z· ]*[\\u4e00-\\u9fa5A-Za-z]");
    }

    /** A date written yyyyMMdd that exists in the calendar. */
    public static boolean isValidDate(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
