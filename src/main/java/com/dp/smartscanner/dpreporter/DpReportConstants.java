/*
 * Declares a public class that has no fields or methods of its own.
 */
package com.dp.smartscanner.dpreporter;

public class DpReportConstants {
}
