/*
 * Pairs an EditAction with the index it targets.
 */
package com.dp.smartscanner.model

data class TargetedEditAction(
        val index: Int,
        val action: EditAction,
)
