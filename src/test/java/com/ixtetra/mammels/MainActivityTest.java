/*
 * Starts the app from its launcher intent and checks that it resolves to MainActivity. The grid
 * must hold 19 thumbnails with cheetahssmall first. Taps on positions 4 and 18 are then followed
 * into DetailedView, and each must show the matching name and full-size picture.
 */
package com.ixtetra.mammels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheThumbnailsAndATapOpensThatMammal() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixtetra.mammels");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        assertEquals(19, grid.getAdapter().getCount());
        // A null convertView takes the adapter's path that builds a fresh ImageView.
        ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid);
        assertEquals(R.drawable.cheetahssmall, shadowOf(first.getDrawable()).getCreatedFromResId());

        String[] expected = {"Indian Muntjac", "Wolves"};
        int[] positions = {4, 18};
        for (int i = 0; i < positions.length; i++) {
            // The listener's intent is captured and then used to build DetailedView, so the index
            // extra is checked end to end. Position 18 is the last of the 19 cells.
            grid.performItemClick(null, positions[i], positions[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            DetailedView detail = Robolectric.buildActivity(DetailedView.class, started).setup().get();
            assertEquals(expected[i], ((TextView) detail.findViewById(R.id.lblImagename)).getText().toString());
            ImageView image = (ImageView) detail.findViewById(R.id.image);
            // The full-size picture comes from Globals.res_draw at the same index as the
            // thumbnail, which shows both arrays share one order.
            assertEquals(Globals.res_draw[positions[i]], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
