/*
 * Wires a VR video view, seek bar, status text and mute button together, then loads the video from
 * the "vrvideo" extra in a background task. That extra is read only when a "SENDER_KEY" extra is
 * present; otherwise a null Uri is passed on. Once the view reports a successful load, the seek
 * bar's range becomes the video's duration and the status text shows position and length. After
 * that, user drags seek, and taps on the video flip isPaused; both refresh the status. isPaused
 * and isMuted are the only state the listeners share.
 */
package com.zaltaria.tourguide;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;

/**
 * Plays a package's VR video, the "vrvideo" url, with the same controls as a 360 tour row: a tap
 * on the video pauses or plays, the seek bar seeks and the button mutes. A missing url is
 * reported by the video view as a load error.
 */
public class PanoramaVideoActivity extends AppCompatActivity {

    public static final String TAG = PanoramaVideoActivity.class.getSimpleName();

    private VrVideoView videoView;
    private SeekBar seekBar;
    private TextView statusText;
    private ImageButton volumeToggle;
    /** The video starts playing once loaded, so the first tap pauses. */
    private boolean isPaused = false;
    private boolean isMuted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_video);
        videoView = findViewById(R.id.video_view);
        seekBar = findViewById(R.id.seek_bar);
        statusText = findViewById(R.id.status_text);
        volumeToggle = findViewById(R.id.volume_toggle);

        videoView.setEventListener(new ActivityEventListener());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores changes not made by the user, so only a drag seeks the video.
                if (fromUser) {
                    // Progress is in the same unit as the view's duration, which onLoadSuccess
                    // uses as the bar's max and updateStatusText divides by 1000 to get seconds.
                    videoView.seekTo(progress);
                    updateStatusText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        volumeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMuted = !isMuted;
                // The icon and the volume both follow the flag just flipped; volume is either 0 or
                // full, with no level in between.
                volumeToggle.setImageResource(isMuted ? R.drawable.volume_off : R.drawable.volume_on);
                videoView.setVolume(isMuted ? 0.0f : 1.0f);
            }
        });

        String vrvideo = null;
        if (getIntent().getStringExtra("SENDER_KEY") != null) {
            vrvideo = getIntent().getStringExtra("vrvideo");
        }
        // Parsing is skipped for a missing url, so Uri.parse is never given null.
        new VideoLoaderTask().execute(vrvideo == null ? null : Uri.parse(vrvideo));
    }

    /** Loads the video off the main thread, as the 360 tour rows do. */
    private class VideoLoaderTask extends AsyncTask<Uri, Void, Void> {

        @Override
        protected Void doInBackground(Uri... uri) {
            try {
                // Only the first Uri passed to execute is loaded; an IOException is logged, and
                // nothing else is shown to the user.
                videoView.loadVideo(uri[0], new VrVideoView.Options());
            } catch (IOException e) {
                Log.e(TAG, "Could not open video: " + e);
            }
            return null;
        }
    }

    private void updateStatusText() {
        // Position and duration are divided by 1000f to give seconds as floats, e.g. 90500 becomes
        // 90.5, as the chosen string's two format arguments.
        statusText.setText(getString(isPaused ? R.string.panorama_video_paused : R.string.panorama_video_playing,
                videoView.getCurrentPosition() / 1000f, videoView.getDuration() / 1000f));
    }

    private class ActivityEventListener extends VrVideoEventListener {

        @Override
        public void onLoadSuccess() {
            // The duration becomes the bar's max, so a bar position maps directly to a playback
            // position; the cast is needed because the bar's range is an int.
            seekBar.setMax((int) videoView.getDuration());
            updateStatusText();
        }

        @Override
        public void onLoadError(String errorMessage) {
            statusText.setText(getString(R.string.panorama_video_error, errorMessage));
            Log.e(TAG, "Error loading video: " + errorMessage);
        }

        @Override
        public void onClick() {
            // Branches on the state before the tap; the flag flips afterwards, so the status text
            // shows the new state.
            if (isPaused) {
                videoView.playVideo();
            } else {
                videoView.pauseVideo();
            }
            isPaused = !isPaused;
            updateStatusText();
        }
    }
}
