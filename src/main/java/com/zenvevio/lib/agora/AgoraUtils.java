/*
 * Derives a nine-digit uid from a phone number by keeping its last nine digits and adding
 * 100000000 when they fall below that.
 */
package com.zenvevio.lib.agora;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class AgoraUtils {

    /**
     * Example: 5 becomes 100000005, and 123456789 is unchanged. Java % keeps the sign, so -5
     * becomes 99999995.
     */
    public static final int getAgoraUidByPhoneNumber(int phoneNumber) {

        phoneNumber %= 1000000000;
        return phoneNumber < 100000000? phoneNumber + 100000000 : phoneNumber;
    }

    /**
     * Parses through long so that longer numbers fit, e.g. 12345678901 gives 345678901. A null,
     * blank or non-numeric string is logged and yields 0.
     */
    public static final int getAgoraUidByPhoneNumber(String phoneNumber) {

        int result = 0;
        try {
            long phoneNum = Long.valueOf(phoneNumber.trim());
            phoneNum %= 1000000000;
            result = (int) (phoneNum < 100000000? phoneNum + 100000000 : phoneNum);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return result;
    }
}
