/*
 * Checks mobile numbers and email addresses against regular expressions, and null gives false.
 */
package com.example.gaowen38.utils;

public class CheckUtils {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
