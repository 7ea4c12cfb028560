package threads;

import java.util.concurrent.ThreadFactory;

import app.support.TaskRunnable;

/**
 * A {@link ThreadFactory} whose threads run their task at the given Android thread priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
  public final int priority;

  public PriorityThreadFactory(int priority) {
    this.priority = priority;
  }

  @Override
  public final Thread newThread(Runnable task) {
    return new Thread(new TaskRunnable(this, 3, task));
  }
}
