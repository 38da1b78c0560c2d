// A short size label ("512K", "3.4M", "1.20G") under the short name its callers use.
package com.paytm.pgsdk;

import java.util.Locale;

public final class e_2 {
    private e_2() {
    }

    public static String sizeLabel(long bytes) {
        if (bytes < 1024L * 1024L) {
            return (bytes / 1024L) + "K";
        }
        if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2fG", bytes / (1024f * 1024f * 1024f));
    }
}
