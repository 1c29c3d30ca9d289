// Stand-in for the Google VR SDK's VrVideoView, written from the app's calls (TourVrListAdapter,
// PanoramaVideoActivity). No video is decoded or rendered: it keeps the player's state.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Loading reads the video's duration from its metadata and reports to the listener on the main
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
    private float volume = 1.0f;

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

    public void loadVideo(Uri uri, Options options) throws IOException {
        if (uri == null) {
            reportError("No video uri");
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            } else {
                retriever.setDataSource(getContext(), uri);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            reportLoaded(millis == null ? 0 : Long.parseLong(millis));
        } catch (RuntimeException e) {
            reportError("Could not load " + uri + ": " + e.getMessage());
        } finally {
            retriever.release();
        }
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

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isPlaying() {
        return playing;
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
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }
}
