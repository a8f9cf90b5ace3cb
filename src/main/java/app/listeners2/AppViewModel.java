package app.listeners2;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members of its own; everything comes from ViewModel.
 */
public final class AppViewModel extends ViewModel {
}
