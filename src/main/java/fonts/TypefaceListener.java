package fonts;

import android.graphics.Typeface;

/**
 * Told when a typeface has loaded.
 */
public interface TypefaceListener {
  void onTypefaceReady(Typeface typeface);
}
