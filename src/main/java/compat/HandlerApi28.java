package compat;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link Handler} calls added in API 28.
 */
public final class HandlerApi28 {
  /** Creates an asynchronous {@link Handler} on the looper. */
  public static Handler create(Looper looper) {
    return Handler.createAsync(looper);
  }
}
