package com.dp.smartscanner.utils.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in a later message, not inside the current call, even when
 * already on the main thread. It is cancelled with the scope's lifecycle.
 */
fun LifecycleCoroutineScope.launchOnUiPosted(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

/**
 * Runs block on the IO dispatcher. It is cancelled with the scope's lifecycle.
 */
fun LifecycleCoroutineScope.launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

/**
 * Runs a plain block on the main thread in a later message, for example once a view has been
 * laid out. Nothing runs if the lifecycle ends first.
 */
fun LifecycleCoroutineScope.postOnUi(block: () -> Unit): Job =
    launch(Dispatchers.Main) { block() }
