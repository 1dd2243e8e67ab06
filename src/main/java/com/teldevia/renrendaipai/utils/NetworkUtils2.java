package com.teldevia.renrendaipai.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Connectivity checks plus the validators of the sign-up and bid forms (phone number, password, ID
 * card number).
 */
public class NetworkUtils2 {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 8 to 16 letters and digits, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isValidPhone(String number) {
        return isMobileNumber(number);
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isPhoneValid(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Checks an 18-digit ID card number (or a 15-digit one of the old form): area, birth date and
     * check digit. Returns "" for a valid number, else the text that tells what is wrong.
     */
    public static String validateIdCard(String idCard) throws ParseException {
        if (TextUtils.isEmpty(idCard)) {
            return "身份证号码不能为空";
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }
        int area = Integer.parseInt(body.substring(0, 2));
        if (area < 11 || area > 91) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        String birth = body.substring(6, 14);
        Date birthDate;
        try {
            birthDate = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (birthDate.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日不在有效范围";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    public static String checkIdCard(String idCard) throws ParseException {
        return validateIdCard(idCard);
    }

    public static String getVersionName(Activity activity) {
        return NetworkUtils.getAppVersion(activity.getApplication());
    }
}
