package state;

import android.os.Bundle;

/**
 * Gives the state to save, as a {@link Bundle}.
 */
public interface StateProvider {
  Bundle saveState();
}
