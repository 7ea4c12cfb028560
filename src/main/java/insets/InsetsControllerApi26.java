package insets;

import android.view.Window;

import androidx.activity.result.k_2;

/**
 * The status bar controller for SDK 26 to 29, which sets the decor view's flags.
 */
public final class InsetsControllerApi26 extends InsetsControllerLegacy {
  public InsetsControllerApi26(Window window, k_2 controller) {
    super(window, controller);
  }
}
