package insets;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Sets the status bar appearance through the decor view's system UI flags; the supertype of the
 * controllers for later SDKs.
 */
public class InsetsControllerLegacy {
  public final Window window;

  public InsetsControllerLegacy(Window window, SoftwareKeyboardControllerCompat controller) {
    this.window = window;
  }

  /** Sets or clears the light status bar, keeping the view's other flags. */
  @SuppressWarnings("deprecation")
  public void setLightAppearance(boolean light) {
    var view = window.getDecorView();
    int flags = view.getSystemUiVisibility();
    view.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }
}
