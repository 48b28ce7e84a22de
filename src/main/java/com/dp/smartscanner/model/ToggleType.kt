/*
 * Enumerates five toggle modes as plain constants with no fields or methods.
 */
package com.dp.smartscanner.model

enum class ToggleType {
    SINGLE_MULTIPLE,
    SINGLE_ONLY,
    BACK_FRONT,
    MULTIPLE_ONLY,
    SINGLE_PAGE_DOUBLE_PAGE
}
