/*
 * Overrides a() from o_2.a_2 with an empty body, so it does nothing.
 */
package app.listeners;

import p2.o_2;

public final class EmptyStateCallback extends o_2.a_2 {

    @Override
    public final void a() {

    }
}
