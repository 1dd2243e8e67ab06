package com.teldevia.renrendaipai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The text rules the screens rely on: countdowns and dates, coloured months, the amount field, the form checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormattersTest {

    @Test
    public void countdownsAndDatesAreWrittenInTheScreensPatterns() throws Exception {
        assertEquals("1天01时01分01秒", DateUtils.formatRemainingTime(90061));
        assertEquals("00时59分59秒", DateUtils.formatRemainingTime(3599));
        assertEquals("01:02:05", DateUtils.formatTime(3725));
        assertEquals("3", DateUtils.changeDateFormat("202403", "yyyyMM", "M"));
        assertEquals("2024-03-05", DateUtils.formatDate("20240305", "yyyy-MM-dd"));
        assertEquals("20240305", DateUtils.formatDate("2024-03-05 10:20:30", "yyyyMMdd"));
        long millis = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-03-05").getTime();
        assertEquals("2024-03-05", DateUtils.formatDate(String.valueOf(millis), "yyyy-MM-dd"));
        assertEquals("not a date", DateUtils.formatDate("not a date", "yyyyMMdd"));
    }

    @Test
    public void monthsBecomeColouredTags() {
        assertEquals("<font color='#FF6A00'>1月</font>&nbsp;&nbsp;<font color='#FF6A00'>2月</font>",
                ColorTagFormatter.formatTags("1月，2月,"));
    }

    @Test
    public void theAmountFieldKeepsTwoDecimalsAndOnePoint() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new DecimalInputFilter()});
        for (String key : new String[]{".", "1", "2", ".", "3", "4", "5", "."}) {
            amount.append(key);
        }
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void phonePasswordAndIdCardChecks() throws Exception {
        assertTrue(NetworkUtils2.isMobileNumber("13912345678"));
        assertFalse(NetworkUtils2.isValidPhone("12912345678"));
        assertFalse(NetworkUtils2.isPhoneNumber("1391234567"));
        assertTrue(NetworkUtils2.isValidPassword("abc12345"));
        assertFalse(NetworkUtils2.isValidPassword("12345678"));
        assertFalse(NetworkUtils2.isValidPassword("abc1234"));
        assertEquals("", NetworkUtils2.validateIdCard("11010519491231002x"));
        assertNotEquals("", NetworkUtils2.validateIdCard("110105194912310021"));
        assertNotEquals("", NetworkUtils2.checkIdCard("110105194913310028"));
        assertNotEquals("", NetworkUtils2.validateIdCard(""));
    }
}
