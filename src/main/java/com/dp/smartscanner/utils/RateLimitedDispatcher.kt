/*
 * Spaces out task execution by wrapping each dispatched Runnable in a coroutine on the backing
 * dispatcher. That coroutine takes the shared mutex, waits until intervalMillis have passed since
 * the previous run, records the new time and runs the block. Because the lock is held through both
 * the delay and the run, tasks execute one at a time. lastDispatchTime is the only shared state,
 * and it is touched only under the lock.
 */
package com.dp.smartscanner.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RateLimitedDispatcher(
    private val intervalMillis: Long = 1000, // 间隔时间（毫秒），默认1秒
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO // 实际执行任务的线程池（默认IO）
) : CoroutineDispatcher() {
    // 上次分发执行的时间（初始为0，保证第一个任务立即执行）
    private var lastDispatchTime = 0L
    // 互斥锁：保证多线程下对lastDispatchTime的操作原子性
    private val mutex = Mutex()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // 在内部启动一个协程，在dispatcher（通常是IO）上处理限流逻辑
        GlobalScope.launch(dispatcher) {
            mutex.withLock {
                if (!isActive) return@launch // 如果协程已取消，直接返回

                val currentTime = System.currentTimeMillis()
                val timeSinceLast = currentTime - lastDispatchTime
                // Negative when the interval has already passed. For example, with 1000 ms, last
                // run at 5000 and now 5300, the task waits 700 ms. The initial 0 makes the first
                // delay negative.
                val delayNeeded = intervalMillis - timeSinceLast

                // 如果距离上次执行不足间隔时间，就延迟
                if (delayNeeded > 0) {
                    delay(delayNeeded)
                }

                // 更新最后执行时间为延迟结束后的当前时间
                lastDispatchTime = System.currentTimeMillis()

                // 真正执行请求任务（确保协程未被取消）
                if (isActive) {
                    // A long block keeps the lock, so later tasks start no earlier than its end.
                    block.run() // 执行原始任务
                }
            }
        }
    }

    companion object {

        /**
         * Created on first access with a 1000 ms interval and Dispatchers.IO, then shared.
         */
        val globalDefaultRateLimitedDispatcher: RateLimitedDispatcher by lazy {
            RateLimitedDispatcher()
        }
    }
}
