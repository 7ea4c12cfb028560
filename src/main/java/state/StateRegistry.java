package state;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps {@link StateProvider}s by key and saves each one's {@link Bundle} under its key.
 */
public final class StateRegistry implements StateProvider {
  public final Map<String, StateProvider> providers = new LinkedHashMap<>();

  public final void registerProvider(String key, StateProvider provider) {
    providers.put(key, provider);
  }

  @Override
  public final Bundle saveState() {
    Bundle bundle = new Bundle();
    for (var entry : providers.entrySet()) {
      bundle.putBundle(entry.getKey(), entry.getValue().saveState());
    }
    return bundle;
  }
}
