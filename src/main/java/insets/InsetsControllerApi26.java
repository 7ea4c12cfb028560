package insets;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * The status bar controller for SDK 26 to 29, which sets the decor view's flags.
 */
public final class InsetsControllerApi26 extends InsetsControllerLegacy {
  public InsetsControllerApi26(Window window, SoftwareKeyboardControllerCompat controller) {
    super(window, controller);
  }
}
