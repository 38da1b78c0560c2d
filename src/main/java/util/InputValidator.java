/*
 * Static checks on form input; each one returns false for null.
 */
package util;

import android.util.Patterns;

/** Checks on what the user typed into a form. */
public final class InputValidator {
    private InputValidator() {
    }

    public static boolean hasValue(String s) {
        return s != null && !s.trim().isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return hasValue(s);
    }

    public static boolean isFilled(String s) {
        return hasValue(s);
    }

    public static boolean isValidPhone(String s) {
        // Accepts exactly ten ASCII digits and nothing else: "0123456789" passes, while a leading
        // plus sign or any space fails.
        return s != null && s.matches("[0-9]{10}");
    }

    public static boolean isValidEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    public static boolean isValidName(String s) {
        // Accepts only letters of any script, spaces, dots and apostrophes, so a hyphen or a digit
        // fails.
        return hasValue(s) && s.matches("[\\p{L} .']+");
    }
}
