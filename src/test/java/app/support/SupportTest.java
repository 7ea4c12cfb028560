/*
 * Robolectric tests that check the support classes by what they do: handler executors on the main
 * looper or on fresh threads, a serial executor, a priority thread factory, saved-state providers,
 * and TaskRunnable, whose integer mode picks the task it runs on its target and argument. Every
 * test uses the application context and the main looper, and results go into one shared list. Work
 * posted to the main looper runs only when a test idles it, so assertions come after the idle
 * calls.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.facebook.react.internal.ChoreographerProvider;
import com.facebook.react.modules.core.ReactChoreographer;
import com.imagepicker.PickRequest;

import fonts.TypefaceListener;
import state.StateRegistry;
import threads.PriorityThreadFactory;

import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Synchronized because executor and factory threads add to it from outside the test thread.
   */
  private final List<Object> got = Collections.synchronizedList(new ArrayList<>());
  private final Looper main = Looper.getMainLooper();

  @Test
  public void mainThreadExecutorRunsTasksLaterInPostOrder() {
    var executor = new HandlerExecutor();
    executor.execute(() -> got.add(1));
    executor.execute(() -> got.add(2));
    // Executing only posts each task; nothing runs until the looper is idled, and then the tasks
    // run in the order they were posted.
    assertTrue(got.isEmpty());
    shadowOf(main).idle();
    assertEquals(List.of(1, 2), got);
  }

  @Test
  public void modeZeroRunsEachTaskOnAFreshThread() throws InterruptedException {
    var done = new CountDownLatch(2);
    for (int i = 0; i < 2; i++) {
      // Each executor built with mode 0 gets one task, and the latch of 2 waits for both tasks
      // before the threads are compared.
      new HandlerExecutor(0).execute(() -> {
        got.add(Thread.currentThread());
        done.countDown();
      });
    }
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertNotSame(got.get(0), got.get(1));
    assertFalse(got.contains(Thread.currentThread()));
  }

  @Test
  public void serialExecutorGoesOnInOrderAfterATaskThrows() {
    var serial = new SerialExecutor(new HandlerExecutor());
    serial.execute(() -> got.add(1));
    serial.execute(() -> {
      throw new IllegalStateException();
    });
    serial.execute(() -> got.add(3));
    assertEquals(2, serial.tasks.size());   // only the first is handed on
    // The idle rethrows the second task's exception and stops. The next idle runs the third task,
    // so the chain goes on, and nothing is active once it drains.
    assertThrows(IllegalStateException.class, () -> shadowOf(main).idle());
    shadowOf(main).idle();
    assertEquals(List.of(1, 3), got);
    assertNull(serial.active);
  }

  @Test
  public void factoryThreadsRunTheirTaskAtItsPriority() throws InterruptedException {
    // The priority is read inside the task, on the new thread, so it shows the priority that
    // thread had while running the task.
    var thread = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND)
        .newThread(() -> got.add(Process.getThreadPriority(Process.myTid())));
    thread.start();
    thread.join();
    assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND), got);
  }

  @Test
  public void hostSavesAnEmptyBundleAndANullDelegateThrows() {
    // With a non-null delegate the saved bundle is empty; a null delegate makes saveState throw.
    assertTrue(new RestorableStateProvider(() -> "delegate").saveState().isEmpty());
    assertThrows(NullPointerException.class, () -> new RestorableStateProvider(() -> null).saveState());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void registrySavesEachClassNameOnceInFirstAddedOrder() {
    var registry = new StateRegistry();
    // Adding "b.Second" twice keeps one copy in the insertion order, so the saved list is
    // [b.Second, a.First].
    var names = (Set<String>) new RestorableStateProvider(registry).state;
    names.addAll(List.of("b.Second", "a.First", "b.Second"));
    var saved = registry.saveState().getBundle("androidx.savedstate.Restarter");
    assertEquals(List.of("b.Second", "a.First"), saved.getStringArrayList("classes_to_restore"));
  }

  @Test
  public void deliversTheTypefaceToTheListener() {
    new TaskRunnable((TypefaceListener) got::add, 1, Typeface.MONOSPACE).run();
    assertEquals(List.of(Typeface.MONOSPACE), got);
  }

  @Test
  public void writesTheProfileFiveToSixSecondsLater() throws Exception {
    // The profile writer reads the APK at sourceDir, so an empty file is created there first.
    File apk = new File(context.getCacheDir(), "base.apk");
    assertTrue(apk.createNewFile());
    context.getApplicationInfo().sourceDir = apk.getPath();
    File marker = new File(context.getFilesDir(), "profileInstalled");
    new TaskRunnable(new ProfileInstallerInitializer(), 2, context).run();
    // At 4999 ms a task is still scheduled and no marker exists. After 1001 ms more the write is
    // under way on another thread, so the loop polls for up to 10 s (100 tries of 100 ms).
    shadowOf(main).idleFor(Duration.ofMillis(4999));
    assertNotEquals(Duration.ZERO, shadowOf(main).getNextScheduledTaskTime());
    assertFalse(marker.exists());
    shadowOf(main).idleFor(Duration.ofMillis(1001));
    for (int i = 0; i < 100 && !marker.exists(); i++) {
      Thread.sleep(100);
    }
    assertTrue(marker.exists());
  }

  @Test
  public void attachesTheRootViewToItsSurface() {
    // Surface id 11 becomes the root view's id.
    var manager = new SurfaceMountingManager(11);
    var view = new View(context);
    new TaskRunnable(manager, 4, view).run();
    assertEquals(11, view.getId());
    assertSame(view, manager.rootView);
  }

  @Test
  public void givesTheChoreographerItsProvidersChoreographer() {
    var reactChoreographer = new ReactChoreographer();
    new TaskRunnable(reactChoreographer, 5, (ChoreographerProvider) Choreographer::getInstance).run();
    assertSame(Choreographer.getInstance(), reactChoreographer.choreographer);
  }

  /**
   * Runs mode 6 for the request and returns the first callback argument; the callback must be
   * cleared after it is used.
   */
  private Bundle pick(List<Uri> uris) {
    var request = new PickRequest();
    request.context = context;
    request.callback = args -> got.add(args[0]);
    request.options = new Bundle();
    new TaskRunnable(request, 6, uris).run();
    assertNull(request.callback);
    return (Bundle) got.get(0);
  }

  @Test
  public void reportsPickedImagesInOrder() {
    List<Bundle> assets = pick(List.of(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///b.png")))
        .getParcelableArrayList("assets");
    assertEquals("file:///sdcard/a.jpg", assets.get(0).getString("uri"));
    assertEquals("a.jpg", assets.get(0).getString("fileName"));
    assertEquals("b.png", assets.get(1).getString("fileName"));
    assertEquals(2, assets.size());
  }

  @Test
  public void reportsAFailureAsOthers() {
    // A null URI makes building the response fail, so the callback gets the error code "others"
    // with a message that names the failed toString() call.
    var error = pick(Collections.singletonList(null));
    assertEquals("others", error.getString("errorCode"));
    assertTrue(error.getString("errorMessage").contains("toString()"));
  }

  @Test
  public void darkStyleSetsTheLightStatusBarAndOtherStylesClearIt() {
    var activity = Robolectric.buildActivity(Activity.class).setup().get();
    var insets = activity.getWindow().getInsetsController();
    int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    // "dark" sets the light-status-bar appearance bit, and any other style such as "light" clears
    // it.
    new TaskRunnable(activity, 7, "dark").run();
    assertEquals(light, insets.getSystemBarsAppearance() & light);
    new TaskRunnable(activity, 7, "light").run();
    assertEquals(0, insets.getSystemBarsAppearance() & light);
  }
}
