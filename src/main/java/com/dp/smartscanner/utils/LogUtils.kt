package com.dp.smartscanner.utils

// Logging is disabled: these functions intentionally do nothing.

fun logDebug(tag: String = "dpScanner", message: () -> String) {
}

/**
 * As with logDebug, the message lambda is never invoked, so its string is never built.
 */
fun logVerbose(tag: String = "dpScanner", message: () -> String) {
}

fun logInfo(tag: String = "dpScanner", message: () -> String) {
}

fun logError(tag: String = "dpScanner", message: () -> String) {
}
