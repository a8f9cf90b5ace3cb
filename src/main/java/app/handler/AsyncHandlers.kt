/*
 * Holds a main-thread dispatcher backed by an asynchronous Handler, which is obtained by calling
 * Handler.createAsync through reflection.
 */
package app.handler

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object AsyncHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val HandlerMain: MainDispatcher? = runCatching {
        // If reflection or construction throws, runCatching leaves HandlerMain null, so callers
        // must handle its absence.
        HandlerContext(createAsyncHandler(Looper.getMainLooper()))
    }.getOrElse { null }

    /**
     * Creates an asynchronous [Handler] for [looper] by calling Handler.createAsync reflectively.
     */
    @SuppressLint("DiscouragedPrivateApi")
    public fun createAsyncHandler(looper: Looper): Handler {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }

}
