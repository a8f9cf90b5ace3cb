/*
 * Implements the single callback a with an empty body, so calls have no effect.
 */
package app.listeners;

public final class AboutFragmentSink
        implements t2.c_2 {

    /**
     * Ignores the event.
     */
    @Override
    public final void a(t2.b_2 gdprEvent) {
    }
}
