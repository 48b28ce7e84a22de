/*
 * Closed set of edit commands, mostly singleton objects; only Filter carries data, a type string,
 * and NONE means no action.
 */
package com.dp.smartscanner.model

sealed class EditAction {
    object Copy : EditAction()
    object Retake : EditAction()
    object Delete : EditAction()
    object SORT : EditAction()
    object Crop : EditAction()
    object ARRENGEMENT : EditAction()
    object Finish : EditAction()
    object REPLACE : EditAction()
    data class Filter(val type: String) : EditAction()
    object NONE : EditAction()
}
