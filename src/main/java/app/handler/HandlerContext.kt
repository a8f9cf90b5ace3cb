package app.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * A dispatcher that runs its work on the main thread's handler.
 */
internal typealias MainDispatcher = HandlerDispatcher

/**
 * Wraps [handler] in the coroutines library's dispatcher for Android handlers.
 */
internal fun HandlerContext(handler: Handler): MainDispatcher = handler.asCoroutineDispatcher()
