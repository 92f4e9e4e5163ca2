package com.talvebex.soundexpand.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataSize {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /** The size as text in B, KB, MB or GB, with up to two decimals. */
    public static String getFormatSize(double size) {
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + UNITS[unit];
    }
}
