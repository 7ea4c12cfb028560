package androidx.activity.result;

import android.view.View;

/**
 * Keeps the decor view that the insets controllers work on.
 */
public final class k_2 {
  public final View view;

  public k_2(View view) {
    this.view = view;
  }
}
