package app.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.facebook.react.internal.ChoreographerProvider;
import com.facebook.react.modules.core.ReactChoreographer;

import checks.Checks;
import compat.HandlerApi28;
import fonts.TypefaceListener;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;
import picker.PickerResults;
import threads.PriorityThreadFactory;

import java.util.List;
import java.util.Random;

/**
 * A {@link Runnable} that performs one of several small tasks, selected by
 * {@code mode}, on a target object and an argument.
 */
public final class TaskRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public final Object argument;

  /**
   * Creates a new {@link Runnable} that runs the task selected by {@code mode}.
   * @param target The object the task works on.
   * @param mode The task to run.
   * @param argument The argument of the task.
   */
  public TaskRunnable(Object target, int mode, Object argument) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void run() {
    // Each mode expects fixed types for target and argument; a mismatched pair fails with
    // ClassCastException when run.
    switch (this.mode) {
      case 0:   // Runs a queued task, then schedules the next one
        var task = (Runnable) this.argument;
        var executor = (SerialExecutor) this.target;
        try {
          task.run();
        }
        finally {
          // Scheduling in finally keeps the queue moving even if the task throws; otherwise active
          // would stay set and later tasks would never start.
          executor.scheduleNext();
        }
        break;
      case 1:   // Delivers a loaded typeface
        ((TypefaceListener) this.target).onTypefaceReady((Typeface) this.argument);
        break;
      case 2:   // Posts a delayed task on the main looper
        var context = (Context) this.argument;
        var delayInMillis = new Random().nextInt(1000) + 5000;
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerApi28.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
          .postDelayed(new ContextRunnable(context,1), delayInMillis);
        break;
      case 3:   // Applies the thread priority, then runs the task
        var factory = (PriorityThreadFactory) this.target;
        var command = (Runnable) this.argument;
        try {
          android.os.Process.setThreadPriority(factory.priority);
        }
        catch (Throwable ignored) {
          // Failing to change the priority is ignored.
        }
        // Runs whether or not the priority change succeeded, in the latter case at the thread's
        // existing priority.
        command.run();
        break;
      case 4:
        SurfaceMountingManager.b((SurfaceMountingManager) this.target, (View) this.argument);
        break;
      case 5:
        ReactChoreographer.a((ReactChoreographer) this.target, (ChoreographerProvider) this.argument);
        break;
      case 6:   // Reports picked images, or the error, to the callback
        var uris = (List) this.argument;
        var target = (com.imagepicker.PickRequest) this.target;
        try {
          target.callback.invoke(PickerResults.buildResponse(uris, target.options, target.context));
        }
        catch (RuntimeException e) {
          // Errors reach the same callback under the code "others"; the message may be null.
          target.callback.invoke(PickerResults.buildError("others", e.getMessage()));
        }
        finally {
          // Cleared on every path, so the callback is not reachable from target afterwards.
          target.callback = null;
        }
        break;
      // Any mode not listed above lands here, so target must be an Activity and argument a String.
      default:  // Applies the status bar style of the activity
        var activity = (Activity) this.target;
        var style = (String) this.argument;
        var decorView = activity.getWindow().getDecorView();
        var window = activity.getWindow();
        // The controller depends on the SDK: 30 and up, 26 to 29, or legacy below 26. Only the
        // exact style "dark" sets the light appearance.
        var controller = new androidx.core.view.SoftwareKeyboardControllerCompat(decorView);
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerApi30(window, controller)
          : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new InsetsControllerApi26(window, controller)
          : new InsetsControllerLegacy(window, controller))
          .setLightAppearance(Checks.areEqual(style,"dark"));
        break;
    }
  }
}
