package app.listeners;

import androidx.lifecycle.h0_2;

/**
 * A view model with no state and no methods.
 */
public final class EmptyViewModel extends h0_2 {
}
