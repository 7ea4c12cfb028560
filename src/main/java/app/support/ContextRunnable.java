package app.support;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * A {@link Runnable} that performs a task, selected by {@code mode}, with a {@link Context}.
 */
public final class ContextRunnable implements Runnable {
  public final Context context;
  public final int mode;

  public ContextRunnable(Context context, int mode) {
    this.context = context;
    this.mode = mode;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 1:   // Writes the app's profile off the main thread
        new HandlerExecutor(0).execute(() -> ProfileInstaller.writeProfile(context));
        break;
    }
  }
}
