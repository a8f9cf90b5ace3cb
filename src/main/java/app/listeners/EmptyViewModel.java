/*
 * A ViewModel subclass that adds no state or methods of its own.
 */
package app.listeners;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
