/*
 * Turns a folder of still images into an encoded video, with a held first image as an intro and a
 * held last image as an outro, by drawing each frame with OpenGL ES on a dedicated render thread.
 * DrawerRecorder starts a RenderThread that owns the EGL context and a Looper, and talks to it
 * only through messages on RenderHandler. The render thread sends progress and its end-of-frames
 * notice back through ActivityHandler, which is bound to the thread that started rendering. The
 * message queue fixes the call order: surface created, surface changed, recording on, every frame
 * message queued by frameFeeder, then frame done. Frame done makes the recorder switch recording
 * off, which releases the encoder. 300 ms later it sends shutdown, which quits the render Looper
 * so that run() frees the GL and EGL objects before the thread is joined.
 */
package com.torreza.mytravel.ui.preview.recoring.muxer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.torreza.mytravel.R;
import com.torreza.mytravel.ui.preview.AnimationParams;
import com.torreza.mytravel.ui.preview.recoring.gles.EglCore;
import com.torreza.mytravel.ui.preview.recoring.gles.FlatShadedProgram;
import com.torreza.mytravel.ui.preview.recoring.gles.GlUtil;
import com.torreza.mytravel.ui.preview.recoring.gles.Texture2dProgram;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gl.BitmapTexture;
import gl.FullFrameRect;
import gl.OffscreenSurface;
import gl.OverlayRect;
import gl.WindowSurface;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import recorder.BaseRecorder;

/**
 * A render thread and its handler are made for each recording by startRendering and dropped by
 * releaseRenderThread, so renderThread is null before the start and after a normal finish.
 */
public final class DrawerRecorder extends BaseRecorder {
    /**
     * Log tag shared by the nested handlers and the render thread.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion();
    /**
     * Posted by setRecording(true). A single run queues the frame messages for the whole video at
     * once, with no waiting between them, so the pacing of the output comes only from the
     * timestamps it computes.
     */
    public final Runnable frameFeeder;
    /**
     * The Handler that frameFeeder was posted on, kept so that setRecording(false) and cancel can
     * remove a run that has not started yet; it belongs to the Looper of the thread that called
     * setRecording(true).
     */
    public android.os.Handler handler;
    public RenderThread renderThread;

    static {
        TAG = DrawerRecorder.class.getSimpleName();
    }

    public DrawerRecorder(Context context) {
        super(context);
        Reflection.getOrCreateKotlinClass(DrawerRecorder.class).getSimpleName();
        this.frameFeeder = new Runnable() {
            @Override
            public void run() {
                // Every entry in the folder counts as a frame, and sorting the absolute paths
                // makes display order the lexical order of the file names.
                File[] files = new File(getFolderPath()).listFiles();
                Collection<String> paths = new ArrayList<>(files.length);
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
                List<String> framePaths = CollectionsKt.sorted(paths);
                // The handler is read once. When no render thread exists, the timing below still
                // runs but nothing is sent.
                RenderThread renderThread = DrawerRecorder.this.renderThread;
                RenderHandler renderHandler;
                if (renderThread == null) {
                    renderHandler = null;
                } else {
                    renderHandler = renderThread.getHandler();
                }
                // Timestamps start at the current wall-clock time in milliseconds and are
                // multiplied by 1,000,000 into nanoseconds when sent.
                long timeMillis = System.currentTimeMillis();
                // duration covers only the image section: the total duration minus the intro and
                // the outro.
                long duration = getDuration() - AnimationParams.INSTANCE.getIntroDuration() - AnimationParams.INSTANCE.getOutroDuration();
                // step between frames in ms, rounded down to a multiple of 10
                long frameStep = RangesKt.coerceAtMost(RangesKt.coerceAtLeast((duration / framePaths.size()) / 10 * 10, 20L), 50L);
                // Worked example: 10,000 ms over 300 images gives 33 ms per image, so frameStep is
                // 33/10*10 = 30, which lies inside the 20 to 50 clamp, and frameDuration stays 33.
                // With 100 images, the raw 100 is clamped to a frameStep of 50 while frameDuration
                // stays 100.
                long frameDuration = duration / framePaths.size();
                long introEnd = AnimationParams.INSTANCE.getIntroDuration() + timeMillis;
                // Intro: the first image is sent again at every step up to and including introEnd,
                // so the video opens on a held first frame.
                for (; timeMillis <= introEnd; timeMillis += frameStep) {
                    String path = framePaths.get(0);
                    if (renderHandler != null) {
                        // 50 is the progress value reported for every intro step.
                        renderHandler.sendFrame(1000000 * timeMillis, path, 50);
                    }
                }
                // framesEnd counts from where the intro loop stopped, which is the first step past
                // introEnd.
                long framesEnd = duration + timeMillis;
                long elapsed = 0L;
                int frameIndex = 0;
                // Trace with frameDuration 100 and frameStep 50: elapsed 0 sends image 0; elapsed
                // 50 and 100 send null; 150 exceeds 100, so elapsed drops to 50 and image 1 is
                // sent; then 100 sends null and 150 moves on to image 2. Image 0 holds for three
                // steps and each later image for two.
                while (timeMillis <= framesEnd) {
                    // a new image is sent on the first step and whenever the current one has been shown long enough
                    boolean showNewFrame = elapsed > frameDuration || elapsed == 0L;
                    // Only one frameDuration is subtracted per step, and frameIndex is passed
                    // through coerceAtMost with the last valid index before it is used to index
                    // framePaths.
                    if (elapsed > frameDuration) {
                        elapsed -= frameDuration;
                        frameIndex++;
                        frameIndex = RangesKt.coerceAtMost(frameIndex, framePaths.size() - 1);
                    }
                    // A null path makes the render thread draw the texture it already holds again.
                    String path = showNewFrame ? framePaths.get(frameIndex) : null;
                    // percent runs from 50 to 100 across the images. With 100 images, index 0
                    // gives 1*50/100+50 = 50 and index 99 gives 100. Integer division keeps the
                    // value flat across some neighbouring images.
                    int percent = (frameIndex + 1) * 50 / framePaths.size() + 50;
                    if (renderHandler != null) {
                        renderHandler.sendFrame(1000000 * timeMillis, path, percent);
                    }
                    timeMillis += frameStep;
                    elapsed += frameStep;
                }
                // Outro: null paths at 100 percent hold the last image until the outro duration
                // has passed beyond framesEnd.
                for (; timeMillis <= AnimationParams.INSTANCE.getOutroDuration() + framesEnd; timeMillis += frameStep) {
                    if (renderHandler != null) {
                        renderHandler.sendFrame(1000000 * timeMillis, null, 100);
                    }
                }
                if (renderHandler != null) {
                    // This is queued after every frame message, so the render thread handles it
                    // only once all frames are drawn; through ActivityHandler it leads to
                    // stopRecording.
                    renderHandler.sendFrameDone();
                }
            }
        };
    }

    /**
     * Runs on the main Looper 300 ms after stopRecording. It queues shutdown behind any pending
     * messages, then blocks in join until run() has released GL and EGL; an interrupt during the
     * join is rethrown as a RuntimeException. getHandler is called on renderThread directly, so a
     * render thread must exist here.
     */
    private void releaseRenderThread() {
        RenderThread renderThread = this.renderThread;
        RenderHandler handler = renderThread.getHandler();
        if (handler != null) {
            handler.sendShutdown();
            try {
                this.renderThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException("join was interrupted", e);
            }
        }
        // The field is cleared only after the join, so the thread has ended by then.
        // onFinished(true) marks the normal end, unlike the onFinished(false) sent by cancel.
        this.renderThread = null;
        onFinished(true);
    }

    /**
     * Switches the encoder on or off on the render thread by message, and on this side starts or
     * stops frameFeeder. The recording message is queued before the feeder is posted, so the
     * encoder is prepared before any frame message arrives.
     */
    public final void setRecording(boolean isRecording) {
        RenderHandler handler;
        RenderThread renderThread = this.renderThread;
        // handler stays null when there is no render thread or when its run() has not created the
        // handler yet.
        if (renderThread == null || (handler = renderThread.getHandler()) == null) {
            handler = null;
        }
        if (handler != null) {
            handler.sendRecording(isRecording);
        }
        if (isRecording) {
            System.currentTimeMillis();
            // new Handler() binds to the Looper of the calling thread, so frameFeeder runs on that
            // thread; calling this from a thread without a Looper throws.
            android.os.Handler newHandler = new android.os.Handler();
            this.handler = newHandler;
            // frameFeeder runs once, 100 ms later. The return skips the removal below.
            newHandler.postDelayed(this.frameFeeder, 100L);
            return;
        }
        // Stopping removes only a feeder run that has not started; a run that has already happened
        // has queued all of its frames.
        android.os.Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacks(this.frameFeeder);
        }
    }

    /**
     * Builds and starts the render thread, then blocks until its run() has created the handler and
     * the EGL context. Without waitUntilReady, getHandler could still return null and the setup
     * messages below would never be sent.
     */
    public final void startRendering() {
        int width = getVideoWidth();
        int height = getVideoHeight();
        // ActivityHandler is created on the thread that calls startRendering, so reports from the
        // render thread are handled there.
        ActivityHandler activityHandler = new ActivityHandler(this);
        File outputFile = new File(getOutputPath());
        File recordableFolder = new File(getFolderPath());
        Context context = getContext();
        RenderThread renderThread = new RenderThread(width, height, activityHandler, outputFile, recordableFolder, context);
        this.renderThread = renderThread;
        renderThread.setName("Record GL render");
        this.renderThread.start();
        this.renderThread.waitUntilReady();
        RenderHandler handler = this.renderThread.getHandler();
        if (handler != null) {
            // The queue order sets the setup order: surfaceCreated builds the GL objects, then
            // surfaceChanged sizes the framebuffer to the video size. That replaces any size
            // prepareGl took from the first image. The format argument 0 is not carried in the
            // message.
            handler.sendSurfaceCreated();
        }
        if (handler != null) {
            handler.sendSurfaceChanged(0, getVideoWidth(), getVideoHeight());
        }
        // Queues recording-on for the render thread and posts frameFeeder.
        setRecording(true);
    }

    /**
     * Called by ActivityHandler once the render thread reports the last frame. Recording-off
     * releases the encoder on the render thread first, and 300 ms later the render thread is shut
     * down and joined on the main thread.
     */
    public final void stopRecording() {
        setRecording(false);
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> releaseRenderThread(), 300L);
    }

    /**
     * Interrupting the thread does not stop Looper.loop(); the shutdown message is what ends it.
     * cancel neither joins the thread nor clears renderThread.
     */
    @Override
    public void cancel() {
        super.cancel();
        Thread thread = this.renderThread;
        if (thread != null) {
            thread.interrupt();
        }
        RenderHandler renderHandler = thread == null ? null : this.renderThread.getHandler();
        if (renderHandler != null) {
            // the frames still queued are dropped, and the shutdown releases the encoder and quits
            // the Looper, so run() releases GL and EGL; the listener hears that it did not finish
            renderHandler.removeCallbacksAndMessages(null);
            renderHandler.sendShutdown();
            onFinished(false);
        }
        // A feeder run that has not begun is removed as well. If it already ran, its frames were
        // dropped from the render queue above.
        android.os.Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(this.frameFeeder);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * The BaseRecorder entry point; all the work happens in startRendering.
     */
    @Override
    public void startRecording() {
        startRendering();
    }

    /**
     * Carries render-thread reports to the thread that created it. what 0 is progress, with the
     * percent in arg1, and what 1 is the stop request. The weak reference lets the recorder be
     * collected while messages are still pending; messages that arrive after that are dropped with
     * a warning.
     */
    public static final class ActivityHandler extends android.os.Handler {
        public static final Companion Companion = new Companion();
        public final WeakReference<DrawerRecorder> drawerRef;

        public static final class Companion {
            public Companion() {
            }
        }

        public ActivityHandler(DrawerRecorder drawer) {
            this.drawerRef = new WeakReference<>(drawer);
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            int what = msg.what;
            DrawerRecorder drawerRecorder = this.drawerRef.get();
            if (drawerRecorder == null) {
                Log.w(TAG, "DrawerRecorder.handleMessage: activity is null");
                return;
            }
            if (what == 0) {
                drawerRecorder.onProgress(msg.arg1);
            } else if (what != 1) {
                // Any other what throws on the receiving thread.
                throw new RuntimeException("unknown msg " + what);
            } else {
                drawerRecorder.stopRecording();
            }
        }

        /**
         * handleFrame calls this once per frame message, so progress updates arrive as fast as the
         * render queue is drained.
         */
        public final void postStatus(int percent) {
            sendMessage(obtainMessage(0, percent, 0));
        }

        public final void postStopRecording() {
            sendMessage(obtainMessage(1));
        }
    }

    /**
     * Created inside RenderThread.run(), so every message is handled on the render thread where
     * the EGL context is current.
     */
    public static final class RenderHandler extends Handler {
        public static final Companion Companion = new Companion();
        /**
         * Message codes for the render thread. MSG_SURFACE_CREATED and MSG_SURFACE_CHANGED have to
         * be handled before any frame, because frames draw with the surfaces and objects they
         * create.
         */
        public static final int MSG_FRAME_AVAILABLE = 2;
        public static final int MSG_FRAME_DONE = 3;
        public static final int MSG_SET_RECORDING = 4;
        public static final int MSG_SHUTDOWN = 5;
        public static final int MSG_SURFACE_CHANGED = 1;
        public static final int MSG_SURFACE_CREATED = 0;
        /**
         * Weak, so the handler does not keep the thread object alive; if the reference has been
         * cleared, the message is dropped with a warning.
         */
        public final WeakReference<RenderThread> threadRef;

        public static final class Companion {
            public Companion() {
            }
        }

        public RenderHandler(RenderThread renderThread) {
            this.threadRef = new WeakReference<>(renderThread);
        }

        public final void sendFrame(long timestampNanos, String path, int percent) {
            // Message args hold only ints, so the 64-bit timestamp is split: the high 32 bits go
            // in arg1 and the low 32 bits in arg2. The path and the percent travel as a Pair in
            // obj.
            int high = (int) (timestampNanos >> 32);
            sendMessage(obtainMessage(MSG_FRAME_AVAILABLE, high, (int) timestampNanos, new Pair<>(path, Integer.valueOf(percent))));
        }

        public final void sendFrameDone() {
            sendMessage(obtainMessage(MSG_FRAME_DONE));
        }

        public final void sendShutdown() {
            sendMessage(obtainMessage(MSG_SHUTDOWN));
        }

        /**
         * format is not sent; only width and height reach surfaceChanged.
         */
        public final void sendSurfaceChanged(int format, int width, int height) {
            sendMessage(obtainMessage(MSG_SURFACE_CHANGED, width, height));
        }

        public final void sendSurfaceCreated() {
            sendMessage(obtainMessage(MSG_SURFACE_CREATED));
        }

        public final void sendRecording(boolean isRecording) {
            sendMessage(obtainMessage(MSG_SET_RECORDING, isRecording ? 1 : 0, 0));
        }

        /**
         * Dispatches on what to the RenderThread method of the same purpose. An unknown code
         * throws, and the exception escapes Looper.loop() on the render thread.
         */
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            int what = msg.what;
            RenderThread renderThread = this.threadRef.get();
            if (renderThread == null) {
                Log.w(TAG, "RenderHandler.handleMessage: weak ref is null");
                return;
            }
            if (what == MSG_SURFACE_CREATED) {
                renderThread.surfaceCreated();
                return;
            }
            if (what == MSG_SURFACE_CHANGED) {
                renderThread.surfaceChanged(msg.arg1, msg.arg2);
                return;
            }
            if (what == MSG_FRAME_AVAILABLE) {
                // Rejoins the two halves. Masking arg2 as unsigned keeps its sign bit from filling
                // the high half: a low half of 0x80000000 is the int -2147483648, which would set
                // every upper bit without the mask.
                long timestampNanos = ((long) msg.arg1 << 32) | (msg.arg2 & 0xffffffffL);
                Object obj = msg.obj;
                // A missing or wrongly typed part becomes a null path or a percent of 0, and a
                // null path keeps the current image.
                Pair pair = obj instanceof Pair ? (Pair) obj : null;
                Object first = pair == null ? null : pair.getFirst();
                String path = first instanceof String ? (String) first : null;
                Object second = pair == null ? null : pair.getSecond();
                Integer percent = second instanceof Integer ? (Integer) second : null;
                renderThread.handleFrame(timestampNanos, path, percent == null ? 0 : percent.intValue());
                return;
            }
            if (what == MSG_FRAME_DONE) {
                renderThread.onFrameDone();
                return;
            }
            if (what == MSG_SET_RECORDING) {
                renderThread.setRecording(msg.arg1 != 0);
            } else {
                if (what != MSG_SHUTDOWN) {
                    throw new RuntimeException("unknown message " + what);
                }
                // shutdown quits this Looper, so no later message on this handler is handled.
                renderThread.shutdown();
            }
        }
    }

    /**
     * Owns the EGL context, an offscreen pbuffer surface and, while recording, the encoder's input
     * surface; its GL work runs from RenderHandler on this thread. lock, readyCondition and ready
     * let startRendering wait until run() has finished its setup.
     */
    public static final class RenderThread extends Thread {
        public final Context context;
        public OffscreenSurface offscreenSurface;
        public final Condition readyCondition;
        public EglCore eglCore;
        public FlatShadedProgram flatShadedProgram;
        /**
         * GL name of the colour texture attached to the framebuffer. Along with framebufferId and
         * renderbufferId it is 0 before the first sizing and -1 after releaseGl.
         */
        public int textureId;
        public final ActivityHandler activityHandler;
        public int framebufferId;
        public int height;
        public final File recordableFolder;
        /**
         * The part of the encoder frame that the picture fills, set by prepareEncoder; the rest of
         * the frame is cleared to black.
         */
        public final Rect displayRect;
        public boolean encoderStarted;
        /**
         * Orthographic matrix in pixel units, rebuilt by surfaceChanged.
         */
        public final float[] projectionMatrix;
        public WindowSurface inputWindowSurface;
        public OverlayRect overlayDrawer;
        /**
         * Identity matrix passed to every drawFrame call, filled once in the constructor.
         */
        public final float[] identityMatrix;
        public int renderbufferId;
        public FullFrameRect textureDrawer;
        public BitmapTexture frameTexture;
        public boolean ready;
        public BitmapTexture logoTexture;
        /**
         * volatile because run() writes it on this thread while other threads read it through
         * getHandler.
         */
        public volatile RenderHandler handler;
        public final File outputFile;
        public final ReentrantLock lock;
        public final int width;
        public TextureMovieEncoder2 movieEncoder;
        /**
         * Mirrors the last value applied by setRecording; prepareEncoder creates the encoder and
         * its input surface when this turns true.
         */
        public boolean recording;

        public RenderThread(int frameWidth,
                            int frameHeight,
                            ActivityHandler activityHandler,
                            File outputFile,
                            File recordableFolder,
                            Context context
                            )
        {
            this.width = frameWidth;
            this.height = frameHeight;
            this.activityHandler = activityHandler;
            this.recordableFolder = recordableFolder;
            this.context = context;
            this.lock = new ReentrantLock();
            this.readyCondition = this.lock.newCondition();
            this.projectionMatrix = new float[16];
            this.outputFile = outputFile;
            this.displayRect = new Rect();

            this.identityMatrix = new float[16];
            Matrix.setIdentityM(this.identityMatrix, 0);
        }

        /**
         * For each frame message it reports progress, replaces the frame texture when a path is
         * given and draws. On frames selected by encoderStarted it also renders into the encoder's
         * input surface with the given presentation time.
         */
        public final void handleFrame(long presentationTimeNsec, String framePath, int percent) {
            this.activityHandler.postStatus(percent);
            updateFrame(presentationTimeNsec, framePath);
            boolean swapped;
            // encoderStarted flips on every frame while recording. The first frame is encoded and
            // sets it, the next takes the else branch and clears it, and the one after is encoded
            // again. Only every second frame message reaches the encoder, so with a 30 ms step the
            // encoded frames are 60 ms apart in presentation time.
            if (this.recording && !this.encoderStarted) {
                this.encoderStarted = true;
                if (this.eglCore.getGlVersion() >= 3) {
                    // GLES 3: draw once, then blit the offscreen surface into the encoder surface
                    drawFrame();
                    this.movieEncoder.frameAvailableSoon();
                    // Makes the encoder surface the draw target and the offscreen surface the read
                    // target, which are the two ends that glBlitFramebuffer copies between.
                    this.inputWindowSurface.makeCurrentReadFrom(this.offscreenSurface);
                    // Clearing to black fills the part of the encoder frame outside displayRect.
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    GlUtil.INSTANCE.checkGlError("before glBlitFramebuffer");
                    int width = this.offscreenSurface.getWidth();
                    int height = this.offscreenSurface.getHeight();
                    Rect rect = this.displayRect;
                    // The whole offscreen surface is scaled into displayRect with nearest
                    // filtering; a failure is only logged.
                    GLES30.glBlitFramebuffer(0, 0, width, height, rect.left, rect.top, rect.right, rect.bottom, GLES20.GL_COLOR_BUFFER_BIT, GLES20.GL_NEAREST);
                    int glError = GLES30.glGetError();
                    if (glError != GLES20.GL_NO_ERROR) {
                        Log.w(TAG, "ERROR: glBlitFramebuffer failed: 0x" + Integer.toHexString(glError));
                    }
                    // The timestamp applies to the next swapBuffers, which submits the frame to
                    // the encoder, so it has to be set first.
                    this.inputWindowSurface.setPresentationTime(presentationTimeNsec);
                    this.inputWindowSurface.swapBuffers();
                    // Makes the offscreen surface current again, so the swap below and later draws
                    // go to it.
                    this.offscreenSurface.makeCurrent();

                    swapped = this.offscreenSurface.swapBuffers();
                } else {
                    // draw into the framebuffer, then render its texture to both surfaces
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
                    GlUtil.INSTANCE.checkGlError("glBindFramebuffer");
                    drawFrame();
                    // Unbinding returns drawing to the offscreen surface, which then shows the
                    // framebuffer's texture.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GlUtil.INSTANCE.checkGlError("glBindFramebuffer");
                    this.textureDrawer.drawFrame(this.textureId, this.identityMatrix);

                    swapped = this.offscreenSurface.swapBuffers();
                    GlUtil.INSTANCE.checkGlError("offscreenSurface.swapBuffers() 0");

                    this.movieEncoder.frameAvailableSoon();

                    this.inputWindowSurface.makeCurrent();

                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    // The viewport is set to displayRect so the texture lands inside it in the
                    // encoder frame. The viewport belongs to the single context shared by both
                    // surfaces, so it is reset to the offscreen size below before switching back.
                    GLES20.glViewport(this.displayRect.left, this.displayRect.top, this.displayRect.width(), this.displayRect.height());
                    this.textureDrawer.drawFrame(this.textureId, this.identityMatrix);

                    this.inputWindowSurface.setPresentationTime(presentationTimeNsec);

                    this.inputWindowSurface.swapBuffers();
                    GlUtil.INSTANCE.checkGlError("inputWindowSurface.swapBuffers 1");

                    int width = this.offscreenSurface.getWidth();
                    GLES20.glViewport(0, 0, width, this.offscreenSurface.getHeight());
                    this.offscreenSurface.makeCurrent();
                    GlUtil.INSTANCE.checkGlError("offscreenSurface.makeCurrent");
                }
            } else {
                // Frames that skip the encoder are drawn directly to the offscreen surface,
                // without going through the framebuffer.
                this.encoderStarted = false;
                drawFrame();
                swapped = this.offscreenSurface.swapBuffers();
            }
            // A failed offscreen swap ends the render loop through shutdown. Looper.quit discards
            // the frames still queued.
            if (!swapped) {
                Log.w(TAG, "swapBuffers failed, killing renderer thread");
                shutdown();
            }
        }

        /**
         * Draws into whatever target is bound: the image texture over a grey clear, then the logo
         * overlay. The blending is source alpha over one minus source alpha, so the transparent
         * pixels of the logo let the image show through.
         */
        public final void drawFrame() {
            GlUtil.INSTANCE.checkGlError("draw start");
            GLES20.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
            GLES20.glEnable(GLES20.GL_BLEND);
            FullFrameRect textureDrawer = this.textureDrawer;
            if (textureDrawer != null) {
                // frameTexture holds the last image uploaded by updateFrame; null paths leave it
                // unchanged.
                textureDrawer.drawFrame(this.frameTexture.getTextureId(), this.identityMatrix);
            }
            OverlayRect overlayDrawer = this.overlayDrawer;
            if (overlayDrawer != null) {
                overlayDrawer.drawFrame(this.logoTexture.getTextureId(), this.identityMatrix);
            }
            GlUtil.INSTANCE.checkGlError("draw done");
        }

        public final RenderHandler getHandler() {
            return handler;
        }

        /**
         * Handled after the last queued frame. The stop request goes back through ActivityHandler,
         * which calls stopRecording.
         */
        public final void onFrameDone() {
            this.activityHandler.postStopRecording();
        }

        /**
         * Decodes to ARGB_8888 and flips the image vertically, because a GL texture takes the
         * first row of data as its bottom. Returns null when the file cannot be decoded, and
         * updateFrame then keeps the previous image.
         */
        public final Bitmap loadBitmap(String imagePath) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.preScale(1.0f, -1.0f);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
            if (decoded == null) {
                return null;
            }
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }

        /**
         * Applies the same vertical flip as loadBitmap to the logo drawable, which is decoded at
         * reduced size through inSampleSize.
         */
        public final Bitmap loadResourceBitmap(int resId) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.preScale(1.0f, -1.0f);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 3;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), resId, options);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        /**
         * Builds an offscreen render target of the given size: an RGBA texture as the colour
         * attachment and a 16-bit depth renderbuffer, joined in one framebuffer. An incomplete
         * framebuffer throws, which ends the render thread. On success the default framebuffer is
         * bound again, so drawing goes back to the current surface.
         */
        public final void prepareFramebuffer(int width, int height) {
            GlUtil glUtil = GlUtil.INSTANCE;
            glUtil.checkGlError("prepareFramebuffer start");
            int[] ids = new int[1];
            // the names of an earlier sizing are deleted first; GL ignores 0 and names it never made
            GLES20.glDeleteTextures(1, new int[] {this.textureId}, 0);
            GLES20.glDeleteFramebuffers(1, new int[] {this.framebufferId}, 0);
            GLES20.glDeleteRenderbuffers(1, new int[] {this.renderbufferId}, 0);
            GLES20.glGenTextures(1, ids, 0);
            glUtil.checkGlError("glGenTextures");
            this.textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            glUtil.checkGlError("glBindTexture " + this.textureId);
            // Null data allocates the texture storage without filling it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            glUtil.checkGlError("glTexParameter");
            GLES20.glGenFramebuffers(1, ids, 0);
            glUtil.checkGlError("glGenFramebuffers");
            this.framebufferId = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
            glUtil.checkGlError("glBindFramebuffer " + this.framebufferId);
            GLES20.glGenRenderbuffers(1, ids, 0);
            glUtil.checkGlError("glGenRenderbuffers");
            this.renderbufferId = ids[0];
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, ids[0]);
            glUtil.checkGlError("glBindRenderbuffer " + this.renderbufferId);
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
            glUtil.checkGlError("glRenderbufferStorage");
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, this.renderbufferId);
            glUtil.checkGlError("glFramebufferRenderbuffer");
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureId, 0);
            glUtil.checkGlError("glFramebufferTexture2D");
            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                throw new RuntimeException("Framebuffer not complete, status=" + status);
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            glUtil.checkGlError("prepareFramebuffer done");
        }

        /**
         * Runs on MSG_SURFACE_CREATED. The offscreen surface is created and made current first,
         * because every GL call after it needs a current context. It then builds the programs and
         * textures and uploads the logo. If the folder yields a decodable first file, it sizes the
         * overlay and the framebuffer to that image; otherwise it returns with no framebuffer,
         * which MSG_SURFACE_CHANGED creates next.
         */
        public final void prepareGl() {
            Log.d(TAG, "prepareGl");
            this.offscreenSurface = new OffscreenSurface(this.eglCore, this.width, this.height);
            this.offscreenSurface.makeCurrent();
            GlUtil glUtil = GlUtil.INSTANCE;
            glUtil.checkGlError("prepareGl step 0");
            Texture2dProgram.ProgramType type = Texture2dProgram.ProgramType.TEXTURE_2D;
            this.textureDrawer = new FullFrameRect(new Texture2dProgram(type));
            this.flatShadedProgram = new FlatShadedProgram();
            GLES20.glClearColor(0.0f, 1.0f, 0.0f, 1.0f);
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            GLES20.glDisable(GLES20.GL_CULL_FACE);
            glUtil.checkGlError("prepareGl step 1");
            this.frameTexture = new BitmapTexture();
            glUtil.checkGlError("prepareGl step 2");
            this.logoTexture = new BitmapTexture();
            Bitmap logoBitmap = loadResourceBitmap(R.drawable.mytravel_logo);
            BitmapTexture logoTexture = this.logoTexture;
            if (logoTexture != null) {
                logoTexture.upload(logoBitmap);
            }
            glUtil.checkGlError("prepareGl step 3");
            this.overlayDrawer = new OverlayRect(new Texture2dProgram(type));
            // listFiles does not order its result, so this file need not be the first frame that
            // frameFeeder sends; it serves only for its size.
            File[] files = this.recordableFolder.listFiles();
            Bitmap frameBitmap = null;
            ArrayList<File> existingFiles;
            // A null array, which listFiles returns for a missing or unreadable folder, leaves no
            // image to take a size from.
            if (files == null) {
                existingFiles = null;
            } else {
                existingFiles = new ArrayList<>();
                for (File file : files) {
                    if (file.exists()) {
                        existingFiles.add(file);
                    }
                }
            }
            if (existingFiles != null) {
                File file = CollectionsKt.firstOrNull(existingFiles);
                if (file != null) {
                    frameBitmap = loadBitmap(file.getAbsolutePath());
                }
            }
            // Without a decodable image, the overlay dimensions are not set here.
            if (frameBitmap == null) {
                return;
            }
            OverlayRect overlayDrawer = this.overlayDrawer;
            if (overlayDrawer != null) {
                overlayDrawer.setDimensions(frameBitmap.getWidth(), frameBitmap.getHeight(), logoBitmap.getWidth(), logoBitmap.getHeight());
            }
            // This framebuffer size is replaced when MSG_SURFACE_CHANGED, queued next with the
            // video size, is handled.
            surfaceChanged(frameBitmap.getWidth(), frameBitmap.getHeight());
        }

        /**
         * run() calls this after the Looper quits while the context is still current, so the GL
         * deletes reach it. The names are set to -1 so that a second call skips them. It ends by
         * detaching the context so that eglCore can be released.
         */
        public final void releaseGl() {
            GlUtil.INSTANCE.checkGlError("releaseGl start");
            OffscreenSurface surface = this.offscreenSurface;
            if (surface != null) {
                surface.release();
            }
            this.offscreenSurface = null;
            FlatShadedProgram flatShadedProgram = this.flatShadedProgram;
            if (flatShadedProgram != null) {
                flatShadedProgram.release();
            }
            this.flatShadedProgram = null;
            int[] ids = new int[1];
            int textureId = this.textureId;
            // Only positive names are deleted; 0 and -1 both mean there is nothing to delete.
            if (textureId > 0) {
                ids[0] = textureId;
                GLES20.glDeleteTextures(1, ids, 0);
                this.textureId = -1;
            }
            int framebufferId = this.framebufferId;
            if (framebufferId > 0) {
                ids[0] = framebufferId;
                GLES20.glDeleteFramebuffers(1, ids, 0);
                this.framebufferId = -1;
            }
            int renderbufferId = this.renderbufferId;
            if (renderbufferId > 0) {
                ids[0] = renderbufferId;
                GLES20.glDeleteRenderbuffers(1, ids, 0);
                this.renderbufferId = -1;
            }
            FullFrameRect textureDrawer = this.textureDrawer;
            if (textureDrawer != null) {
                textureDrawer.release(false);
            }
            this.textureDrawer = null;
            BitmapTexture frameTexture = this.frameTexture;
            if (frameTexture != null) {
                frameTexture.release();
            }
            this.frameTexture = null;
            BitmapTexture logoTexture = this.logoTexture;
            if (logoTexture != null) {
                logoTexture.release();
            }
            this.logoTexture = null;
            GlUtil.INSTANCE.checkGlError("releaseGl done");
            EglCore eglCore = this.eglCore;
            if (eglCore == null) {
                return;
            }
            eglCore.makeNothingCurrent();
        }

        /**
         * A request that matches the current state does nothing, so a repeated message neither
         * builds a second encoder nor releases one twice.
         */
        public final void setRecording(boolean isRecording) {
            if (isRecording == this.recording) {
                return;
            }
            if (isRecording) {
                prepareEncoder();
            } else {
                releaseEncoder();
            }
            this.recording = isRecording;
        }

        /**
         * Has to run on this thread, because it quits Looper.myLooper(). That makes Looper.loop()
         * in run() return, drops any pending messages, and lets run() free GL and EGL. The encoder
         * is stopped and its window surface released before that happens.
         */
        public final void shutdown() {
            Log.d(TAG, "shutdown");
            releaseEncoder();
            Looper looper = Looper.myLooper();
            looper.quit();
        }

        public final void prepareEncoder() {
            int width = this.width;
            int height = this.height;
            // encoder dimensions must be multiples of 16
            int encoderWidth = width / 16 * 16;
            int encoderHeight = height / 16 * 16;
            // Example for 1080x1920: the encoder is 1072x1920, aspect is 1.778 and scaledHeight is
            // 1905.8, which is below 1920. The view is therefore 1072x1905, the offsets are 0 and
            // (1920-1905)/2 = 7, and displayRect is (0,7)-(1072,1912).
            float aspect = (float) height / width;
            float encoderHeightF = encoderHeight;
            float scaledHeight = encoderWidth * aspect;
            int viewWidth;
            int viewHeight;
            // The picture keeps the source aspect ratio. Whichever encoder side is too short for
            // it limits the other side, and the leftover space becomes black bands.
            if (encoderHeightF > scaledHeight) {
                viewHeight = (int) scaledHeight;
                viewWidth = encoderWidth;
            } else {
                viewWidth = (int) (encoderHeightF / aspect);
                viewHeight = encoderHeight;
            }
            int rectWidth = Math.min(viewWidth, encoderWidth);
            int rectHeight = Math.min(viewHeight, encoderHeight);
            int offsetX = (encoderWidth - rectWidth) / 2;
            int offsetY = (encoderHeight - rectHeight) / 2;
            this.displayRect.set(offsetX, offsetY, rectWidth + offsetX, rectHeight + offsetY);
            Log.d(TAG, "Adjusting window " + width + "x" + height + " to +" + offsetX + ",+" + offsetY + " " + this.displayRect.width() + "x" + this.displayRect.height());
            VideoEncoderCore videoEncoderCore;
            try {
                // An IOException from creating the encoder becomes a RuntimeException, which
                // escapes handleMessage and ends the render thread.
                videoEncoderCore = new VideoEncoderCore(encoderWidth, encoderHeight, 4000000, this.outputFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The encoder's input surface is wrapped as an EGL window surface on the same context,
            // so handleFrame can draw into it.
            this.inputWindowSurface = new WindowSurface(this.eglCore, videoEncoderCore.getInputSurface(), true);
            this.movieEncoder = new TextureMovieEncoder2(videoEncoderCore);
        }

        /**
         * Null-safe and clears both fields, so it can run again from shutdown after recording was
         * already switched off.
         */
        public final void releaseEncoder() {
            TextureMovieEncoder2 movieEncoder = this.movieEncoder;
            if (movieEncoder != null) {
                movieEncoder.stopRecording();
            }
            this.movieEncoder = null;
            WindowSurface inputWindowSurface = this.inputWindowSurface;
            if (inputWindowSurface != null) {
                inputWindowSurface.release();
            }
            this.inputWindowSurface = null;
        }

        /**
         * Resizes the framebuffer, viewport and projection to the given size. prepareGl calls it
         * with the first image's size, and MSG_SURFACE_CHANGED calls it with the video size.
         */
        public final void surfaceChanged(int width, int height) {
            Log.d(TAG, "surfaceChanged " + width + "x" + height);
            prepareFramebuffer(width, height);
            GLES20.glViewport(0, 0, width, height);
            // The projection spans 0 to width by 0 to height, so one unit is one pixel, with the
            // origin at the bottom left.
            Matrix.orthoM(this.projectionMatrix, 0, 0.0f, width, 0.0f, height, -1.0f, 1.0f);
            GlUtil.INSTANCE.checkGlError("surfaceChanged");
        }

        public final void surfaceCreated() {
            prepareGl();
            GlUtil.INSTANCE.checkGlError("surfaceCreated");
        }

        /**
         * Creates a new texture for each image and releases the old one first, so only one frame
         * texture is held at a time; presentationTimeNsec is not used here.
         */
        public final void updateFrame(long presentationTimeNsec, String framePath) {
            if (framePath == null) {
                return;
            }
            Bitmap bitmap = loadBitmap(framePath);
            if (bitmap == null) {
                // A failed decode is recorded as a non-fatal exception, and the previous image
                // stays in place.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Copy null texture. Path=" + framePath));
                return;
            }
            BitmapTexture oldTexture = this.frameTexture;
            if (oldTexture != null) {
                oldTexture.release();
            }
            BitmapTexture newTexture = new BitmapTexture();
            this.frameTexture = newTexture;
            newTexture.upload(bitmap);
        }

        /**
         * Called on the starting thread. It loops on ready because await can wake without a
         * signal. An interrupt is rethrown unchanged through rethrow, even though this method
         * declares no checked exception.
         */
        public final void waitUntilReady() {
            this.lock.lock();
            try {
                while (!this.ready) {
                    this.readyCondition.await();
                }
            } catch (InterruptedException e) {
                throw rethrow(e);
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * The Looper has to be prepared before RenderHandler is created, since a Handler binds to
         * the Looper of the thread that creates it. EglCore asks for a recordable config, for use
         * with the encoder surface, and tries GLES 3; the resulting version picks the blit path in
         * handleFrame. ready is signalled under the lock only after both objects exist.
         * Looper.loop() blocks until shutdown quits it, and the GL objects are then released
         * before the EGL context they belong to.
         */
        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            Looper.prepare();
            this.handler = new RenderHandler(this);
            this.eglCore = new EglCore(null, EglCore.FLAG_RECORDABLE | EglCore.FLAG_TRY_GLES3);
            this.lock.lock();
            try {
                this.ready = true;
                this.readyCondition.signal();
            } finally {
                this.lock.unlock();
            }
            Looper.loop();
            releaseGl();
            this.eglCore.release();
            this.lock.lock();
            try {
                // ready returns to false, so a later waitUntilReady would block.
                this.ready = false;
            } finally {
                this.lock.unlock();
            }
        }

        // throws the given exception unchanged without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
