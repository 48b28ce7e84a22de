/*
 * Wraps a page with a fresh random id, so repeated events for one page never compare equal.
 */
package com.dp.smartscanner.model

import java.util.UUID

data class PageEvent(val page: Page, val id: Long) {
    companion object {
        fun create(page: Page): PageEvent {
            return PageEvent(page, UUID.randomUUID().leastSignificantBits)
        }
    }
}
