/*
 * Robolectric tests of the ringing alarm screen, reading its fields for the player, texts, buttons
 * and web view. The first test advances the main looper in steps and checks sound, vibration and
 * volume at each point. The second checks that back is ignored and that the close button stops
 * everything.
 */
package com.module.signing.ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ElroDorActivityTest {

    /**
     * Every source reports a duration of 60000 ms with no preparation delay, so the screen's
     * player can start at once.
     */
    @Before
    public void setUp() {
        // Robolectric's player plays only sources it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
    }

    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Advances the main looper clock by millis and runs every task that falls due, so successive
     * calls add up on one timeline.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * The volume last set on the player's left channel.
     */
    private static float volume(ElroDorActivity ring) {
        return shadowOf(ring.mediaPlayer).getLeftVolume();
    }

    @Test
    public void ringsLouderOverFiveSecondsPausesOnItsTicksAndClosesAfterEight() {
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        String before = hhmm.format(new Date());
        ElroDorActivity ring = Robolectric.buildActivity(ElroDorActivity.class).setup().get();
        String time = ring.timeText.getText().toString();
        // The minute may change between reading the clock and building the screen, so either
        // reading is accepted.
        assertTrue(time.equals(before) || time.equals(hhmm.format(new Date())));
        assertEquals(View.GONE, ring.ampmText.getVisibility());
        assertEquals(View.INVISIBLE, ring.napButton.getVisibility());
        assertEquals("file:///android_asset/html/shape.html", shadowOf(ring.webView).getLastLoadedUrl());

        assertTrue(ring.mediaPlayer.isPlaying());
        assertTrue(ring.mediaPlayer.isLooping());
        assertTrue(vibrator().isVibrating());
        // The pattern waits 400 ms and then vibrates for 200 ms; repeat index 0 loops the whole
        // pattern until it is cancelled.
        assertArrayEquals(new long[] {400, 200}, vibrator().getPattern());
        assertEquals(0, vibrator().getRepeat());

        // Timeline: at 1 s the volume is partway up. At 2.5 s sound and vibration are off. At 3.5
        // s both are back and louder. At 5 s the volume is full.
        idle(1000);
        float early = volume(ring);
        idle(1500);
        assertFalse(ring.mediaPlayer.isPlaying());
        assertFalse(vibrator().isVibrating());
        idle(1000);
        assertTrue(ring.mediaPlayer.isPlaying());
        assertTrue(vibrator().isVibrating());
        float later = volume(ring);
        assertTrue(early > 0 && early < later && later < 1);
        idle(1500);
        assertEquals(1f, volume(ring), 0f);

        // At 7.9 s the screen is still open, and at 8 s it finishes on its own.
        idle(2900);
        assertFalse(ring.isFinishing());
        idle(100);
        assertTrue(ring.isFinishing());
    }

    @Test
    public void closeStopsSoundAndVibrationWhileBackDoesNothing() {
        ElroDorActivity ring = Robolectric.buildActivity(ElroDorActivity.class).setup().get();
        // Back is swallowed, so the screen stays open.
        ring.onBackPressed();
        assertFalse(ring.isFinishing());

        // The player is kept before the click, because closing releases it (state END) and clears
        // the field.
        MediaPlayer player = ring.mediaPlayer;
        ring.closeButton.performClick();
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(ring.mediaPlayer);
        assertFalse(vibrator().isVibrating());
        assertTrue(ring.isFinishing());
    }
}
