/*
 * Tests DrawerRecorder where no GL or encoder exists: recorder() gives it a listener that logs
 * into events and a render thread that is never started, so tests drive its handlers directly, and
 * queued reads what the frame feeder posted on the main looper. The last test saves from the
 * preview screen and checks that leaving it deletes the frames and lets the render thread end.
 */
package com.torreza.mytravel.ui.preview.recoring.muxer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.TextView;

import com.selnodex.Selnodex;
import com.torreza.mytravel.R;
import com.torreza.mytravel.Screens;
import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.ui.preview.PreviewFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import recorder.BaseRecorder;

/** What runs without a device's GL and encoder: the frame schedule and the messages around it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerRecorderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * A fresh list per test, holding that test's listener calls in arrival order.
   */
  private final List<String> events = new ArrayList<>();

  private DrawerRecorder recorder() {
    DrawerRecorder recorder = new DrawerRecorder(context);
    recorder.setListener(new BaseRecorder.Listener() {
      @Override
      public void onProgress(int percent) {
        events.add("progress " + percent);
      }

      @Override
      public void onFinished(boolean success) {
        events.add("finished " + success);
      }
    });
    // a render thread that is not started: it has no GL, and no handler until a test gives it one
    recorder.renderThread = new DrawerRecorder.RenderThread(320, 240,
        new DrawerRecorder.ActivityHandler(recorder), new File(recorder.getOutputPath()),
        new File(recorder.getFolderPath()), context);
    return recorder;
  }

  /** The messages waiting on the main looper for the handler, in order. */
  private static List<Message> queued(android.os.Handler handler) throws Exception {
    // Walks the queue's private mMessages head and next links by reflection, so it depends on
    // those framework field names; each match is copied with Message.obtain so it keeps its values
    // after the handler's messages are removed.
    Field head = MessageQueue.class.getDeclaredField("mMessages");
    Field next = Message.class.getDeclaredField("next");
    head.setAccessible(true);
    next.setAccessible(true);
    List<Message> messages = new ArrayList<>();
    for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
      if (m.getTarget() == handler) messages.add(Message.obtain(m));
    }
    return messages;
  }

  @Test
  public void theFrameScheduleCoversIntroImagesAndOutro() throws Exception {
    DrawerRecorder recorder = recorder();
    // The files are created from frame_4 down, yet shown must list frame_0 up, so the order does
    // not come from creation order.
    for (int i = 4; i >= 0; i--) assertTrue(new File(recorder.getFolderPath(), "frame_" + i + ".png").createNewFile());
    recorder.setDuration(12_000);
    DrawerRecorder.RenderHandler handler = new DrawerRecorder.RenderHandler(recorder.renderThread);
    recorder.renderThread.handler = handler;

    // One run on the test thread posts the whole schedule; the messages are read, then removed so
    // the looper never delivers them.
    recorder.frameFeeder.run();
    List<Message> messages = queued(handler);
    handler.removeCallbacksAndMessages(null);

    // 10 s of images over 5 files: a frame each 50 ms, each image for 2 s; 1 s of intro and outro
    assertEquals(21 + 201 + 20 + 1, messages.size());
    // Frame times travel split over arg1 (high 32 bits) and arg2 (low 32 bits); masking arg2 with
    // 0xffffffffL keeps a negative low half from sign-extending over the high one.
    long start = ((long) messages.get(0).arg1 << 32) | (messages.get(0).arg2 & 0xffffffffL);
    List<Integer> percents = new ArrayList<>();
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < messages.size() - 1; i++) {
      Message m = messages.get(i);
      assertEquals(DrawerRecorder.RenderHandler.MSG_FRAME_AVAILABLE, m.what);
      long nanos = ((long) m.arg1 << 32) | (m.arg2 & 0xffffffffL);
      assertEquals(i * 50_000_000L, nanos - start);
      Pair<?, ?> frame = (Pair<?, ?>) m.obj;
      percents.add((Integer) frame.getSecond());
      String name = frame.getFirst() == null ? null : new File((String) frame.getFirst()).getName();
      // A run of messages for the same file adds its name once and a null path adds nothing, so
      // shown lists the images in the order of their runs.
      if (name != null && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(name))) shown.add(name);
    }
    assertEquals(DrawerRecorder.RenderHandler.MSG_FRAME_DONE, messages.get(messages.size() - 1).what);
    // Percent is 50 on the first frame, 60 on index 21, the first after the 21 intro frames, and
    // 100 on the last frame.
    assertEquals(Integer.valueOf(50), percents.get(0));
    assertEquals(Integer.valueOf(60), percents.get(21));
    assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
    assertEquals(List.of("frame_0.png", "frame_1.png", "frame_2.png", "frame_3.png", "frame_4.png"), shown);
  }

  @Test
  public void progressAndStopMessagesReachTheListener() {
    DrawerRecorder recorder = recorder();
    DrawerRecorder.ActivityHandler handler = new DrawerRecorder.ActivityHandler(recorder);
    // Both posts go to the main looper, so the listener hears nothing until it is idled; a stop
    // reports success and clears renderThread.
    handler.postStatus(42);
    handler.postStopRecording();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertEquals(List.of("progress 42", "finished true"), events);
    assertNull(recorder.renderThread);
  }

  @Test
  public void aCancelledRecordingDoesNotFinishWell() {
    DrawerRecorder recorder = recorder();
    recorder.cancel();
    new DrawerRecorder.ActivityHandler(recorder).postStopRecording();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    // cancel itself reports nothing: the posted stop is the only event and reports false.
    assertEquals(List.of("finished false"), events);
  }

  @Test
  @Config(qualifiers = "w360dp-h760dp")
  public void saveRecordsTheLengthShownAndLeavingTheScreenEndsTheRecording() throws Exception {
    SharedPreferencesManager prefs = new SharedPreferencesManager(context);
    // With these settings and two points the screen shows 5 s; the purchase is faked so Save
    // records, and reset in finally so later tests see an unpaid user even when an assert fails.
    prefs.setAutoPlay(false);
    prefs.setSpeed(2);
    prefs.saveTravelPoints(Screens.points(38.7, -9.1, 40.4, -3.7));
    Selnodex.INSTANCE.setPurchasedForTest(true);
    try (Screens screens = new Screens()) {
      screens.click(R.id.buttonPlay);
      screens.click(R.id.ibOk);
      PreviewFragment preview = (PreviewFragment) screens.current();
      assertEquals("5 s", screens.<TextView>view(R.id.tvVideoLengthValue).getText().toString());
      // no idling from here on until the screen is left: the frame feeder waits on the main looper
      screens.controller.get().findViewById(R.id.buttonSave).performClick();
      DrawerRecorder recorder = preview.getRecorder();
      assertEquals(5_000, recorder.getDuration());
      assertTrue(new File(recorder.getFolderPath()).list().length > 0);
      // the render thread reads the first image and sizes its framebuffer from it (or dies doing so)
      DrawerRecorder.RenderThread renderThread = recorder.renderThread;
      long end = System.currentTimeMillis() + 10_000;
      while (renderThread.framebufferId == 0 && renderThread.isAlive() && System.currentTimeMillis() < end) {
        Thread.sleep(10);
      }

      // One idle after back destroys the preview's view; a further second of looper time lets the
      // frame files be deleted.
      screens.controller.get().getOnBackPressedDispatcher().onBackPressed();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(preview.getView());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("the frames go", 0, new File(recorder.getFolderPath()).list().length);
      // what the render thread would report next reaches no screen
      recorder.onProgress(50);
      recorder.onFinished(true);
      recorder.renderThread.join(10_000);
      assertFalse("the render thread ends", recorder.renderThread.isAlive());
    } finally {
      Selnodex.INSTANCE.setPurchasedForTest(false);
    }
  }
}
