/*
 * Holds one static lastClickTime field that the whole process shares; the class has no methods.
 */
package com.dp.smartscanner.utils;

public class XuanzDoubleClickUtils {
    public static long lastClickTime;
}
