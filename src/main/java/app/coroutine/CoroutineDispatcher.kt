package app.coroutine

/**
 * The dispatcher that [EventLoop] extends is the coroutines library's own.
 */
public typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher

/**
 * A task that an [EventLoop] queues and runs.
 */
public abstract class DispatchTask<T> : Runnable
