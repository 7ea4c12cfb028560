package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Convenience wrapper allowing to execute tasks using a background thread or the UI thread handler.
 */
public final class HandlerExecutor implements Executor {
  public int mode;

  /**
   * Creates a new {@link Executor} that posts tasks to the UI thread handler.
   */
  public HandlerExecutor() {
    // Any nonzero mode posts to the main thread, so this default of 1 does.
    this(1);
  }

  /**
   * Creates a new {@link Executor} that handles tasks using a background thread or
   * the UI thread handler, depending on the input parameters.
   * @param mode {@code 0} to start a new thread for each task, any other value to post
   *             tasks to the UI thread handler.
   */
  public HandlerExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(Runnable command) {
    switch (this.mode) {
      case 0:
        // A fresh thread per task, so tasks may run at the same time and in any order.
        new Thread(command).start();
        break;
      default:
        // Posted tasks run in post order on the main thread, later rather than inline, even when
        // execute is called from it.
        new Handler(Looper.getMainLooper()).post(command);
        break;
    }
  }
}
