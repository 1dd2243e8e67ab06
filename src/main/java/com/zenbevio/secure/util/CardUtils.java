package com.zenbevio.secure.util;

public class CardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (GB 11643), with an
     * existing birth date.
     */
    public static boolean isValidIdNo(String idNo) {
        if (idNo == null) {
            return false;
        }
        if (idNo.matches("\\d{15}")) {
            return PhoneUtils.isValidDate("19" + idNo.substring(6, 12));
        }
        if (!idNo.matches("\\d{17}[0-9Xx]") || !PhoneUtils.isValidDate(idNo.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }
}
