/*
 * Turns a count of cents into a plain decimal string without trailing zeros. For example, 1990
 * gives "19.9", 500 gives "5" and 0 gives "0".
 */
package com.dp.smartscanner.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DpPriceFormatter {
    public static String formatPrice(int cents) {
        // The English symbols make '.' the decimal separator, so BigDecimal can parse the text.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
        BigDecimal bigDecimal = new BigDecimal(decimalFormat.format(cents / 100.0d));
        // Zero is rebuilt with scale 0 so that it prints as "0".
        if (bigDecimal.signum() == 0) {
            bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        return bigDecimal.toPlainString();
    }
}
