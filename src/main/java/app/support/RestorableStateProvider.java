package app.support;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import state.StateProvider;
import state.StateRegistry;

/**
 * A {@link StateProvider} that saves either an empty {@link Bundle} for a
 * {@link DelegateHost}, or the names of the classes to restore.
 */
public final class RestorableStateProvider implements StateProvider {
  public final int kind;
  public final Object state;

  /**
   * Creates a {@link StateProvider} that saves an empty {@link Bundle}.
   * @param state The host whose delegate is fetched on save.
   */
  public RestorableStateProvider(DelegateHost state) {
    this.kind = 0;
    this.state = state;
  }

  /**
   * Creates a {@link StateProvider} that saves the classes to restore into a {@link Bundle}
   * and registers it under {@code "androidx.savedstate.Restarter"}.
   */
  public RestorableStateProvider(StateRegistry registry) {
    this.kind = 1;
    // Insertion-ordered and free of duplicates, so each class name is saved once, in the order
    // first added.
    this.state = new LinkedHashSet();
    // kind and state are set before registering, so a save requested during registration already
    // sees the set.
    registry.registerProvider("androidx.savedstate.Restarter", this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle saveState() {
    switch (this.kind) {
      case 0:
        var state = (DelegateHost) this.state;
        Bundle bundle = new Bundle();
        // The delegate is fetched only so getClass throws if it is null; the Bundle stays empty
        // either way.
        state.getDelegate().getClass();
        return bundle;
    }
    var state = (Set<String>) this.state;
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("classes_to_restore", new ArrayList(state));
    return bundle;
  }
}
