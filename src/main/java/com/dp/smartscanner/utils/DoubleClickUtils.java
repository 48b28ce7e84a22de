/*
 * Declares a class that has no fields or methods.
 */
package com.dp.smartscanner.utils;

public class DoubleClickUtils {
}
