/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.dp.smartscanner.utils

object PermissionUtil
