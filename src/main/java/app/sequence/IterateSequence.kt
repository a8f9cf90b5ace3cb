/*
 * Lazily yields seed() and then each result of nextFunction applied to the previous item, ending
 * at the first null. Every call to iterator starts a fresh walk and calls seed again.
 */
package app.sequence

internal class IterateSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: not started, -1: next item not computed yet, 0: exhausted, 1: next item ready
        private var _state = -2
        private var _current: T? = null

        private fun calcNext() {
            val current = _current
            // State -2 makes seed run only once, on the first hasNext or next.
            val n = if (_state == -2) {
                seed()
            } else {
                nextFunction(current!!)
            }
            _current = n
            _state = if (n == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (_state < 0)
                calcNext()
            return _state == 1
        }

        override fun next(): T {
            if (_state < 0)
                calcNext()
            if (_state == 0)
                throw NoSuchElementException()
            val t = _current as T
            // Marks the next item as not computed, so the following call advances via
            // nextFunction; e.g. seed 1 and nextFunction { if (it < 3) it + 1 else null } yields
            // 1, 2, 3.
            _state = -1
            return t
        }
    }
}
