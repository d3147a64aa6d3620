/*
 * Tests SoundManager against a SoundPool shadow that hands out a distinct stream id for each play
 * and records pauses. Two sounds are loaded and the second is played once and then looped. The
 * test checks both playbacks and their loop values of 0 and -1, then checks that pausing uses the
 * stream id of the looped play.
 */
package com.ixtetra.mammels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundManagerTest.StreamsSoundPool.class)
public class SoundManagerTest {

    /** Gives each play a stream id of its own, as a device does, and records what is paused. */
    @Implements(SoundPool.class)
    public static class StreamsSoundPool extends ShadowSoundPool {
        /**
         * The field is static so the test can read it without holding the shadow instance, and it
         * keeps the last stream id passed to pause.
         */
        static int paused;

        @Implementation
        protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int playerIId) {
            // Calling super keeps Robolectric's playback record, which getResourcePlaybacks reads.
            super._play(soundID, left, right, priority, loop, rate, playerIId);
            // Each sound gets its own stream id, such as 102 for sound id 2, so a pause made with
            // the sound id instead would fail the check.
            return 100 + soundID;
        }

        @Implementation
        protected void pause(int streamID) {
            paused = streamID;
        }
    }

    @Test
    public void aLoadedSoundPlaysOncePlaysLoopedAndPauses() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SoundManager sounds = new SoundManager(activity);
        sounds.initSounds(activity);
        sounds.addSound(1, R.drawable.icon);
        sounds.addSound(2, R.drawable.lions);
        // The pool is private to SoundManager, so it is fetched by reflection from the field
        // mSoundPool.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "mSoundPool"));

        sounds.playSound(2);
        sounds.playLoopedSound(2);
        List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(R.drawable.lions);
        assertFalse(pool.wasResourcePlayed(R.drawable.icon));
        assertEquals(2, played.size());
        assertEquals(0, played.get(0).loop);
        // In SoundPool, a loop value of 0 plays once and -1 loops forever.
        assertEquals(-1, played.get(1).loop);

        sounds.pauseLoopedSound(2);
        // pauseLoopedSound must pass the stream id the looped play returned, which is 100 plus
        // that playback's sound id.
        assertEquals(100 + played.get(1).soundId, StreamsSoundPool.paused);
    }
}
