package app.util;

import util.InputValidator;

/** Checks on what the user typed into a form. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean isValidText(String s) {
        return InputValidator.hasValue(s);
    }

    public static boolean isValidPhone(String s) {
        return InputValidator.isValidPhone(s);
    }

    public static boolean isValidEmail(String s) {
        return InputValidator.isValidEmail(s);
    }
}
