/*
 * Binds each VR video entry to a row that plays the video in a VrVideoView, with a seek bar, a
 * status line and a mute toggle. onBindViewHolder gives the holder its own event, seek and mute
 * listeners, cancels any earlier VideoLoaderTask on that holder and starts a new one for the
 * entry's parsed link. The task loads the video off the main thread. The widget then reports back
 * through ActivityEventListener, which records the load status, sizes the seek bar to the duration
 * and refreshes the status text and seek position on each frame. All per-row playback state lives
 * in ModelViewHolder, so it stays with the recycled view rather than with the list position.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.zaltaria.tourguide.PanoramaVideoActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.VrListData;

import java.io.IOException;
import java.util.List;

public class TourVrListAdapter extends RecyclerView.Adapter<TourVrListAdapter.ModelViewHolder> {

    List<VrListData> itemList;
    Context context;
    private static final String STATE_PROGRESS_TIME = "progressTime";
    private static final String STATE_VIDEO_DURATION = "videoDuration";
    private static final String STATE_IS_PAUSED = "isPaused";

    /**
     * Codes kept in holder.loadVideoStatus: UNKNOWN until the task or listener sets SUCCESS or
     * ERROR.
     */
    public static final int LOAD_VIDEO_STATUS_UNKNOWN = 0;
    public static final int LOAD_VIDEO_STATUS_SUCCESS = 1;
    public static final int LOAD_VIDEO_STATUS_ERROR = 2;

    /**
     * Runs the widget's load call for one holder on a background thread, so reading the video does
     * not block the UI.
     */
    class VideoLoaderTask extends AsyncTask<Pair<Uri, VrVideoView.Options>, Void, Boolean> {
        ModelViewHolder holder;

        public VideoLoaderTask(ModelViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        protected Boolean doInBackground(Pair<Uri, VrVideoView.Options>... fileInformation) {
            try {
                if (fileInformation == null || fileInformation.length < 1
                        || fileInformation[0] == null || fileInformation[0].first == null) {
                    // An invalid URL was passed in. Default to loading the local asset.
                    VrVideoView.Options options = new VrVideoView.Options();
                    // Over-under stereo means each frame holds the left-eye image above the
                    // right-eye image.
                    options.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
                    holder.videoWidgetView.loadVideoFromAsset(holder.packagevrvideo, options);
                } else {
                    // Load the video in the background.
                    holder.videoWidgetView.loadVideo(fileInformation[0].first, fileInformation[0].second);
                }
            } catch (IOException e) {
                // An error here is normally due to being unable to locate the file.
                holder.loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
                // Since this is a background thread, we need to switch to the main thread to show a toast.
                holder.videoWidgetView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast
                                .makeText(context, "Error opening file. ", Toast.LENGTH_LONG)
                                .show();
                    }
                });
                // TAG is borrowed from PanoramaVideoActivity's simple name, so these log lines
                // share that activity's tag.
                Log.e(TAG, "Could not open video: " + e);
            }
            return true;
        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

    }

    public TourVrListAdapter(Context context, List<VrListData> itemList) {
        this.context = context;
        this.itemList = itemList;
    }


    private static final String TAG = PanoramaVideoActivity.class.getSimpleName();


    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row proper layout params while
        // leaving RecyclerView to attach it.
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tour_list, parent, false));
    }


    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {


        holder.txtTilteVr.setText(itemList.get(position).getTitle());

        // A fresh listener per bind makes widget callbacks update this holder and not one the view
        // was bound to earlier.
        holder.videoWidgetView.setEventListener(new ActivityEventListener(holder));

        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onNewFrame calls setProgress, which also fires this callback. Without the
                // fromUser check, every frame would seek to its own position.
                if (fromUser) {
                    holder.videoWidgetView.seekTo(progress);
                    // Position and duration are in milliseconds and are shown in seconds, e.g.
                    // 12340 of 60000 while playing gives "Playing: 12.34 / 60.0 seconds."
                    holder.statusText.setText(
                            (holder.isPaused ? "Paused: " : "Playing: ")
                                    + String.format("%.2f", holder.videoWidgetView.getCurrentPosition() / 1000f) + " / "
                                    + holder.videoWidgetView.getDuration() / 1000f + " seconds.");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        holder.volumeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the holder's stored flag, so each row mutes independently.
                setIsMuted(holder, !holder.isMuted);
            }
        });

        // Cancel any load still running for this recycled holder.
        if (holder.backgroundVideoLoaderTask != null) {
            holder.backgroundVideoLoaderTask.cancel(true);
        }
        // The new video plays once loaded, so a recycled row's pause is dropped.
        holder.isPaused = false;
        holder.fileUri = Uri.parse(itemList.get(position).getVrlink());
        holder.backgroundVideoLoaderTask = new VideoLoaderTask(holder);

        // execute runs on AsyncTask's default serial executor, so loads for several rows queue one
        // after another.
        holder.backgroundVideoLoaderTask.execute(Pair.create(holder.fileUri, holder.videoOptions));


    }

    /**
     * Listens to one holder's VrVideoView; every callback reads and writes only that holder's
     * state.
     */
    private class ActivityEventListener extends VrVideoEventListener {
        ModelViewHolder holder;


        public ActivityEventListener(ModelViewHolder holder) {
            super();
            this.holder = holder;
        }

        /**
         * Called by video widget on the UI thread when it's done loading the video.
         */
        @Override
        public void onLoadSuccess() {
            Log.i(TAG, "Successfully loaded video " + holder.videoWidgetView.getDuration());
            holder.loadVideoStatus = LOAD_VIDEO_STATUS_SUCCESS;
            // The seek bar range equals the duration in milliseconds, so seek bar progress can be
            // passed straight to seekTo.
            holder.seekBar.setMax((int) holder.videoWidgetView.getDuration());
            holder.statusText.setText(
                    (holder.isPaused ? "Paused: " : "Playing: ")
                            + String.format("%.2f", holder.videoWidgetView.getCurrentPosition() / 1000f) + " / "
                            + holder.videoWidgetView.getDuration() / 1000f + " seconds.");
        }

        /**
         * Called by video widget on the UI thread on any asynchronous error.
         */
        @Override
        public void onLoadError(String errorMessage) {
            // An error here is normally due to being unable to decode the video format.
            holder.loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
            Toast.makeText(
                    context, "Error loading video: " + errorMessage, Toast.LENGTH_LONG).show();
            Log.e(TAG, "Error loading video: " + errorMessage);
        }

        @Override
        public void onClick() {
            // A tap on the widget flips between playing and paused, and the status text is rebuilt
            // to match.
            if (holder.isPaused) {
                holder.videoWidgetView.playVideo();
            } else {
                holder.videoWidgetView.pauseVideo();
            }
            holder.isPaused = !holder.isPaused;

            holder.statusText.setText(
                    (holder.isPaused ? "Paused: " : "Playing: ")
                            + String.format("%.2f", holder.videoWidgetView.getCurrentPosition() / 1000f) + " / "
                            + holder.videoWidgetView.getDuration() / 1000f + " seconds.");
        }

        @Override
        public void onNewFrame() {
            holder.statusText.setText(
                    (holder.isPaused ? "Paused: " : "Playing: ")
                            + String.format("%.2f", holder.videoWidgetView.getCurrentPosition() / 1000f) + " / "
                            + holder.videoWidgetView.getDuration() / 1000f + " seconds.");

            // Called for every rendered frame, this keeps the seek bar in step with playback.
            holder.seekBar.setProgress((int) holder.videoWidgetView.getCurrentPosition());
        }

        @Override
        public void onCompletion() {
            // Rewinds to the start when playback reaches the end; isPaused is left as it was.
            holder.videoWidgetView.seekTo(0);
        }
    }

    /**
     * Mute sets the volume to 0 and unmute sets it to 1, with the toggle icon switched to match.
     */
    private void setIsMuted(ModelViewHolder holder, boolean isMuted) {
        holder.isMuted = isMuted;
        holder.volumeToggle.setImageResource(holder.isMuted ? R.drawable.volume_off : R.drawable.volume_on);
        holder.videoWidgetView.setVolume(holder.isMuted ? 0.0f : 1.0f);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * Caches the row's views once and carries the per-row playback state that the listeners and
     * the task share.
     */
    class ModelViewHolder extends RecyclerView.ViewHolder {
        TextView txtTilteVr;
        VrVideoView videoWidgetView;

        private String packagevrvideo;
        private VideoLoaderTask backgroundVideoLoaderTask;
        private SeekBar seekBar;
        public TextView statusText;
        private ImageButton volumeToggle;
        private boolean isMuted;
        private Uri fileUri;
        private VideoView videoView;
        private int loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;
        /**
         * Default options used when loading from a link; the asset fallback builds its own
         * over-under options.
         */
        VrVideoView.Options videoOptions = new VrVideoView.Options();

        private boolean isPaused = false;

        public ModelViewHolder(View itemView) {
            super(itemView);
            txtTilteVr = itemView.findViewById(R.id.txtVrListTitle);
            this.seekBar = itemView.findViewById(R.id.seek_bar);
            this.statusText = itemView.findViewById(R.id.status_text);
            this.videoWidgetView = itemView.findViewById(R.id.video_view);
            this.volumeToggle = itemView.findViewById(R.id.volume_toggle);

        }


    }
}
