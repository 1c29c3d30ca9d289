// Stand-in for the Google VR SDK's VrVideoView, written from the app's calls (TourVrListAdapter,
// PanoramaVideoActivity). No video is decoded or rendered: it keeps the player's state.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Loading reads the video's duration from its MP4 header and reports to the listener on the main
 * thread; a loaded video starts playing. A tap on the view goes to the listener's onClick.
 */
public class VrVideoView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener eventListener = new VrVideoEventListener();
    private long duration;
    /** Position at the last play, pause or seek; playing adds the time since then. */
    private long position;
    private long playStartedAt;
    private boolean playing;

    public VrVideoView(Context context) {
        this(context, null);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onClick();
            }
        });
    }

    public void setEventListener(VrVideoEventListener listener) {
        eventListener = listener;
    }

    /** Reads the file on the calling thread (the app calls it from a background task). */
    public void loadVideo(Uri uri, Options options) throws IOException {
        if (uri == null) {
            reportError("No video uri");
            return;
        }
        try (InputStream in = uri.getScheme() != null && uri.getScheme().startsWith("http")
                ? new URL(uri.toString()).openStream() : getContext().getContentResolver().openInputStream(uri)) {
            reportLoaded(mp4Duration(in.readAllBytes()));
        } catch (IOException | RuntimeException e) {
            reportError("Could not load " + uri + ": " + e.getMessage());
        }
    }

    /** The duration in ms from the MP4's movie header (mvhd); the file must start with an ftyp box. */
    private static long mp4Duration(byte[] b) {
        ByteBuffer buf = ByteBuffer.wrap(b);
        if (b.length < 8 || !new String(b, 4, 4, StandardCharsets.US_ASCII).equals("ftyp")) {
            throw new IllegalArgumentException("not an MP4 video");
        }
        int at = new String(b, StandardCharsets.US_ASCII).indexOf("mvhd");
        if (at < 0) return 0;
        boolean v1 = b[at + 4] == 1;
        long timescale = buf.getInt(at + (v1 ? 24 : 16)) & 0xffffffffL;
        long units = v1 ? buf.getLong(at + 28) : buf.getInt(at + 20) & 0xffffffffL;
        return timescale == 0 ? 0 : units * 1000 / timescale;
    }

    /** Opens the packaged asset, so a missing one throws IOException as the SDK does. */
    public void loadVideoFromAsset(String assetName, Options options) throws IOException {
        InputStream in = getContext().getAssets().open(assetName);
        in.close();
        reportLoaded(0);
    }

    private void reportLoaded(final long millis) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                duration = millis;
                position = 0;
                playing = false;
                playVideo();
                eventListener.onLoadSuccess();
            }
        });
    }

    private void reportError(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                eventListener.onLoadError(message);
            }
        });
    }

    public void playVideo() {
        if (!playing) {
            playing = true;
            playStartedAt = SystemClock.uptimeMillis();
        }
    }

    public void pauseVideo() {
        position = getCurrentPosition();
        playing = false;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
        playStartedAt = SystemClock.uptimeMillis();
    }

    /** No sound is played here, so there is nothing to turn down. */
    public void setVolume(float volume) {
    }

    public long getDuration() {
        return duration;
    }

    /** While playing, the position moves on with the clock, up to the duration when it is known. */
    public long getCurrentPosition() {
        long now = playing ? position + SystemClock.uptimeMillis() - playStartedAt : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public static class Options {
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType;
    }
}
