/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each changed value to it and exposing the
 * lambda through FunctionAdapter.
 */
package com.dp.smartscanner.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CameraObserverAdapter(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Comparing by delegate makes the same lambda wrapped twice count as one observer when
        // observers are added or removed.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate so that equal adapters share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
