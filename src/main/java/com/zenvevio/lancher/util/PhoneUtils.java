package com.zenvevio.lancher.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * 手机号码去掉(+86),-等字符；
     *
     * @param mobile
     * @return.
     */
    public static String normalizePhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        // Removes a literal "+86" prefix and every non-digit, so "+86 138-0000-0000" becomes
        // "13800000000".
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.replaceAll("");
    }
    /**
     * 为手机号添加空格.
     *
     * @param phone the phone
     * @return the string
     */
    public static String formatPhone(String phone) {
        // Splits an 11-digit number as 3-4-4, e.g. "13800000000" gives "138 0000 0000"; other
        // lengths are returned unchanged.
        if (phone.length() == 11) {
            return phone.substring(0, 3) + " "
                    + phone.substring(3, 7) + " "
                    + phone.substring(7);
        }
        return phone;
    }
    /**
     * 判断是否为有效手机号码
     *
     * @param phone 电话号码
     * @return boolean
     */
    public static boolean isValidPhone(String phone) {
        // Only the length is checked, so any 11 characters pass; a null phone throws.
        return phone.length() == 11;
    }

    public static String format(String phone) {
        return formatPhone(phone);
    }

    /** Removes the spaces added by format, e.g. "138 0000 0000" gives "13800000000". */
    public static String removeSpaces(String phone) {
        return phone == null ? null : phone.replace(" ", "");
    }

    /** Removes "+86" and every non-digit, as normalizePhone. */
    public static String removeFormatting(String phone) {
        return normalizePhone(phone);
    }

    /** Whether the text has the length of a phone number; null is not one. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && isValidPhone(phone);
    }
}
