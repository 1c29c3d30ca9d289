/*
 * Exercises the 360-degree video list, the panorama photo and video screens, and the VR sample
 * screen under Robolectric. Videos load off the main thread, so awaitText alternates main-looper
 * idles with short sleeps until a status line appears. Tests then tap the video view, the volume
 * toggle and the seek bar, and compare the status text with the seek bar's values. The saved
 * language preference is changed for one case and set back right after it.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.vr.sdk.base.GvrView;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class VrTest extends AppTest {

    /** Job 30: drawer 360 tour lists the videos; a row plays, pauses, mutes and seeks. */
    @Test
    public void tourVideosPlayPauseMuteAndSeek() {
        HomeDrawerActivity home = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        settle();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_menu_three_six, 0);
        settle();
        RecyclerView list = home.findViewById(R.id.recycler_view_vr_list);
        // Zero specs mean UNSPECIFIED, and the tall layout makes the RecyclerView create its rows,
        // so getChildAt(0) is a real row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Swiss Alps in 360", ((TextView) row.findViewById(R.id.txtVrListTitle)).getText().toString());
        TextView status = awaitText(row.findViewById(R.id.status_text));
        SeekBar seekBar = row.findViewById(R.id.seek_bar);
        // The seek bar's maximum is in milliseconds; a maximum of 10000 gives 10.0, which the
        // status shows as "10.0" through float-to-string.
        float seconds = seekBar.getMax() / 1000f;
        assertEquals("Playing: 0.00 / " + seconds + " seconds.", status.getText().toString());

        // Each tap on the video view toggles between paused and playing, and the status prefix
        // follows.
        row.findViewById(R.id.video_view).performClick();
        assertTrue(status.getText().toString().startsWith("Paused: 0.0"));
        row.findViewById(R.id.video_view).performClick();
        assertTrue(status.getText().toString().startsWith("Playing: "));

        ImageButton volume = row.findViewById(R.id.volume_toggle);
        // getDrawable returns separate instances, so comparing constant states is what shows the
        // toggle switched to the volume_off resource.
        volume.performClick();
        assertSame(ContextCompat.getDrawable(home, R.drawable.volume_off).getConstantState(),
                volume.getDrawable().getConstantState());

        // A DPAD_RIGHT key press moves progress forward by the key increment. The status then
        // shows progress divided by 1000 to two decimals; for example, progress 500 shows as
        // "0.50".
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(String.format("Playing: %.2f / %s seconds.", seekBar.getProgress() / 1000f, seconds),
                status.getText().toString());
        assertTrue(seekBar.getProgress() > 0);

        // The Menu's 360 tour screen lists the same videos.
        TourVrVideoListActivity screen = Robolectric.buildActivity(TourVrVideoListActivity.class).setup().get();
        settle();
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycler_view_vr_list)).getAdapter().getItemCount());
    }

    /** Job 31: a package's VR photo and video open the panorama screens; SampleActivity renders its GvrView. */
    @Test
    public void packageVrPhotoAndVideo() {
        // This package's detail screen carries both a VR image and a VR video, and each is passed
        // on as an extra.
        PackageDetailActivity detail = openPackage(1);
        detail.findViewById(R.id.relVrImage).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/files/goa-vr.png", photo.getStringExtra("vrimage"));
        PanoramaActivity panorama = Robolectric.buildActivity(PanoramaActivity.class, photo).setup().get();
        assertEquals(View.VISIBLE, panorama.findViewById(R.id.imgPanorama).getVisibility());
        assertEquals(View.GONE, panorama.findViewById(R.id.txtPanoramaEmpty).getVisibility());

        detail.findViewById(R.id.relVrVideo).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/files/goa-vr.mp4", video.getStringExtra("vrvideo"));
        Activity player = Robolectric.buildActivity(PanoramaVideoActivity.class, video).setup().get();
        TextView status = awaitText(player.findViewById(R.id.status_text));
        assertTrue(status.getText().toString().startsWith("Playing: 0.00 / "));
        player.findViewById(R.id.video_view).performClick();
        assertTrue(status.getText().toString().startsWith("Paused: "));

        // Building SampleActivity must produce a GvrView under gvr_view.
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        assertTrue(sample.findViewById(R.id.gvr_view) instanceof GvrView);
    }

    /** An empty 360-tour reply shows "Data Not Available"; a package without a VR video reaches onLoadError. */
    @Test
    public void emptyReplyAndLoadError() {
        // With the ar language saved, the list reply is expected to be empty and a toast appears;
        // the value is reset to en afterwards so the package steps and later tests are not
        // affected.
        PrefsManager.savePrefsVal("My_Lang", "ar");
        Robolectric.buildActivity(TourVrVideoListActivity.class).setup();
        settle();
        assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
        PrefsManager.savePrefsVal("My_Lang", "en");

        PackageDetailActivity detail = openPackage(2);
        // This package has no VR video, so the player's status reports the load error instead of a
        // playing line.
        detail.findViewById(R.id.relVrVideo).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(PanoramaVideoActivity.class, video).setup().get();
        assertEquals("Error loading video: No video uri",
                awaitText(player.findViewById(R.id.status_text)).getText().toString());
    }

    /** Videos load off the main thread; runs the main looper until the listener has set the text. */
    private static TextView awaitText(TextView view) {
        // The loop runs at most 500 rounds of about 10 ms each, or about five seconds plus idle
        // time. The view is returned even if it is still empty, so the caller's assertion reports
        // the failure. An interrupt is rethrown unchecked.
        for (int i = 0; i < 500 && view.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return view;
    }
}
