package app.listeners;

public final class NoOpStateListener extends p2.c_2 {
    /**
     * Every state passed in is ignored.
     */
    @Override
    public final void d(p2.i_2 state) {
    }
}
