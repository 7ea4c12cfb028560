package app.support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executes the runnables given to {@link #execute} one at a time, in order, on a delegate
 * executor. The next runnable is handed to the delegate only after the current one completes.
 */
public final class SerialExecutor implements Executor {

  public Runnable active;
  public final Object lock = new Object();
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  public final Executor delegate;

  public SerialExecutor(
    HandlerExecutor executor) {
    this.delegate = executor;
  }

  public final void scheduleNext() {
    synchronized (lock) {
      // When the queue is empty, active becomes null, so the next execute starts its command at
      // once.
      if ((active = tasks.poll()) != null) {
        delegate.execute(active);
      }
    }
  }

  @Override
  public final void execute(Runnable command) {
    synchronized (lock) {
      // The wrapper calls scheduleNext when the command ends, which hands the next one to the
      // delegate.
      tasks.add(new TaskRunnable(this, 0, command));
      if (active == null) {
        scheduleNext();
      }
    }
  }
}
