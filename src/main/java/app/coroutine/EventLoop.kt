package app.coroutine

import kotlin.collections.ArrayDeque as ArrayQueue

/**
 * Base for [CoroutineDispatcher] implementations that have an event loop inside.
 */
public abstract class EventLoop : CoroutineDispatcher() {

    private var useCount = 0L

    private var shutdownPending = false

    /**
     * Decrements [useCount] of this event loop by one unconfined use and
     * shuts it down once it is no longer used and a shutdown is pending.
     */
    internal fun decrementUseCount() {
        // One unconfined use counts as 1 shl 32, so these uses live in the upper 32 bits of
        // useCount.
        useCount -= 4294967296L // 1L shl 32
        // Still in use while positive; shutdown runs only once the count reaches zero or below and
        // one is pending.
        if (useCount > 0) return
        if (shutdownPending) shutdown()
    }

    /**
     * Shuts down current event loop.
     */
    internal open fun shutdown() { }

    private var unconfinedQueue: ArrayQueue<DispatchTask<*>>? = null // null | ArrayQueue

    /**
     * Adds the task to the queue of unconfined tasks, creating the queue on first use.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun enqueueUnconfined(task: DispatchTask<*>) {
        val queue = unconfinedQueue ?: ArrayQueue<DispatchTask<*>>().also { unconfinedQueue = it }
        queue.addLast(task as DispatchTask<Nothing>)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun runNextUnconfined(): Boolean {
        // Returns false when the queue was never created or is empty.
        val task = unconfinedQueue?.removeFirstOrNull() as DispatchTask<Nothing>? ?: return false
        task.run()
        return true
    }

}
