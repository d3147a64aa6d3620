/*
 * Robolectric tests of DetailedView. start builds and resumes the activity, with or without an
 * index extra. name and picture read the shown label and the resource id of the shown drawable.
 * fling feeds a down, move, up gesture to the image. The tests cover the first mammal and the
 * banner, wrapping Next and Prev, swipe handling, keys, and both menu entries.
 */
package com.ixtetra.mammels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailedViewTest {

    private static DetailedView start(Integer selected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedView.class);
        if (selected != null) {
            intent.putExtra("AlphabetsSelected", selected.intValue());
        }
        return Robolectric.buildActivity(DetailedView.class, intent).setup().get();
    }

    private static String name(DetailedView activity) {
        return ((TextView) activity.findViewById(R.id.lblImagename)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource the drawable was loaded from, so the shown picture
     * can be compared with an R.drawable id.
     */
    private static int picture(DetailedView activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The gesture lasts 40 ms, with a move at its midpoint. For example, (300,100) to (50,100)
     * travels 250 px leftward and none vertically.
     */
    private static void fling(DetailedView activity, float x1, float y1, float x2, float y2) {
        View image = activity.findViewById(R.id.image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void opensOnThePickedMammalWithTheAdBanner() {
        DetailedView activity = start(3);
        assertEquals("House Shrew", name(activity));
        assertEquals(R.drawable.houseshrew, picture(activity));
        // The activity is expected to put the ad view as the first child of the ad layout, and
        // after loadAd that view has a colour background.
        View banner = ((LinearLayout) activity.findViewById(R.id.ad)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.getBackground() instanceof ColorDrawable);

        assertEquals("Elephant", name(start(null)));
    }

    @Test
    public void nextAndPrevWrapAtBothEnds() {
        // Index 18 is the last of the 19 mammals, so Next wraps to index 0 (Cheetah) and Prev
        // wraps back to 18 (Wolves).
        DetailedView activity = start(18);
        activity.findViewById(R.id.nextbutton).performClick();
        assertEquals("Cheetah", name(activity));
        assertEquals(R.drawable.cheetahs, picture(activity));
        activity.findViewById(R.id.prevbutton).performClick();
        assertEquals("Wolves", name(activity));
        assertEquals(R.drawable.wolves, picture(activity));
    }

    @Test
    public void horizontalFlingsStepThroughTheMammals() {
        DetailedView activity = start(5);
        fling(activity, 300, 100, 50, 100);
        assertEquals("Leopard", name(activity));
        fling(activity, 50, 100, 300, 100);
        assertEquals("Jackal", name(activity));
    }

    @Test
    public void driftingFlingsAreIgnoredAndVerticalOnesOnlyAnimate() {
        DetailedView activity = start(5);
        View flipper = activity.findViewById(R.id.viewflipper);
        fling(activity, 300, 100, 50, 400);
        assertEquals("Jackal", name(activity));
        assertNull(flipper.getAnimation());
        fling(activity, 200, 100, 200, 260);
        assertEquals("Jackal", name(activity));
        assertNotNull(flipper.getAnimation());
    }

    @Test
    public void backFinishesAndTheCallKeyIsSwallowed() {
        DetailedView activity = start(0);
        // A true return means the call key was consumed, and the activity keeps running, whereas
        // Back finishes it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CALL)));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutTextUntilOk() {
        DetailedView activity = start(0);
        // The menu item is chosen by its id, Globals.MENU_INDEX_ABOUT.
        shadowOf(activity).clickMenuItem(Globals.MENU_INDEX_ABOUT);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About Mammals", shadowOf(dialog).getTitle().toString());
        WebView web = (WebView) dialog.findViewById(R.id.webviewcustom);
        // The WebView inside the dialog must have loaded exactly the text
        // Globals.getAboutAppDescription("Mammals") builds.
        assertEquals(Globals.getAboutAppDescription("Mammals"), shadowOf(web).getLastLoadData().data);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog dismisses through a message posted to the main looper, so the looper must be
        // idled before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackOpensTheForm() {
        DetailedView activity = start(0);
        shadowOf(activity).clickMenuItem(Globals.MENU_INDEX_FEEDBACK);
        // Robolectric records the started intent instead of launching it, so only its target class
        // is checked.
        assertEquals(Feedback.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
