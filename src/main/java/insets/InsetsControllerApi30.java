package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * The status bar controller for SDK 30 and up, which goes through the window's
 * {@link WindowInsetsController}.
 */
public final class InsetsControllerApi30 extends InsetsControllerLegacy {
  public InsetsControllerApi30(Window window, SoftwareKeyboardControllerCompat controller) {
    super(window, controller);
  }

  @Override
  public void setLightAppearance(boolean light) {
    int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
  }
}
