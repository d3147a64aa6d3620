/*
 * Shows one picture and its name at a time in a full-screen activity, stepping through the shared
 * Globals.res_draw and Globals.names arrays. The starting position comes from the launching
 * intent. The next and previous buttons and horizontal flings on the image each change the index
 * field and then call changeData, which wraps it into range and updates the image and caption. The
 * ViewFlipper only supplies the slide animation for each step. The options menu opens either an
 * HTML about dialog built from Globals text or the Feedback activity, and a banner ad is loaded
 * into the ad container at creation.
 */
package com.ixtetra.mammels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DetailedView extends Activity implements GestureDetector.OnGestureListener {

    /**
     * Fling thresholds in pixels and pixels per second: a horizontal swipe must travel more than
     * 100 pixels faster than 180, and a fling drifting more than 220 pixels vertically is ignored.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MAX_OFF_PATH = 220;
    private static final int SWIPE_THRESHOLD_VELOCITY = 180;
    GestureDetector gestureScanner;
    TextView title;
    ImageView image;
    /**
     * Position in the Globals arrays, shared by both buttons, the fling handler and changeData,
     * which wraps it into range.
     */
    int index = 0;
    ViewFlipper vf;
    View.OnTouchListener gestureListener;
    private Context mContext;
    String adPublisherId = "YOUR_ADMOB_PUBLISHER_ID";
    public String appName = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detailed);
        mContext = this;
        // The activity itself is the gesture listener, so onDown, onFling and the other callbacks
        // below receive the image's touches.
        gestureScanner = new GestureDetector(this);
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Returns true only when the detector consumes the event. Because onDown returns
                // true, the image keeps receiving the move and up events of the gesture, which the
                // detector needs in order to report a fling.
                if (gestureScanner.onTouchEvent(event)) {
                    log("gesture scanner onTouch");
                    return true;
                }
                return false;
            }
        };

        appName = mContext.getString(R.string.app_name);
        
        Intent intnt = getIntent();
        // Defaults to 1 when the extra is absent; an out-of-range value is wrapped by changeData.
        int imageIndex = intnt.getIntExtra("AlphabetsSelected", 1);
        index = imageIndex;
        log("onCreate imageIndex:" + imageIndex);
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.lblImagename);
        image.setOnTouchListener(gestureListener);
        // changeData needs image and title found first, but not vf, so it can run before the
        // flipper is looked up.
        changeData(index);
        vf = (ViewFlipper) findViewById(R.id.viewflipper);
        // Create the adView
        AdView adView = new AdView(this, AdSize.BANNER, adPublisherId);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad);
        // Add the adView to it
        layout.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest request = new AdRequest();
        adView.loadAd(request);
        System.out.println("detailedView onCreate");
        Button nextbut = (Button) findViewById(R.id.nextbutton);
        Button prevbut = (Button) findViewById(R.id.prevbutton);

        nextbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    // The field is advanced before changeData because changeData wraps and reads
                    // the field itself; with 19 entries, 18 + 1 becomes 0.
                    index = index + 1;
                    changeData(index);
                    System.out.println("Next button create");
                    vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_left));
                    // showNext serves both directions; only the loaded animation differs.
                    vf.showNext();
                } catch (Exception e) {

                }
            }
        });
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Stepping back from 0 gives -1, which changeData wraps to the last entry, 18.
                    index = index - 1;
                    changeData(index);

                    System.out.println("Prevs button create");
                    vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_right));
                    vf.showNext();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        log("Key pressed:" + keyCode);

        // The call key is consumed so it does nothing on this screen; back finishes the activity
        // but still returns false, leaving the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            log("Key pressed is KEYCODE_CALL");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            log("Key pressed is KEYCODE_BACK");
            finish();
        }
        return false; // Do not consume the event.
    }

    /**
     * Reads the index field, not its argument, so callers set the field first. It wraps below zero
     * to the last entry and past the end to the first: with 19 entries, -1 becomes 18 and 19
     * becomes 0. It then shows the drawable and name at that position, so the two arrays must stay
     * parallel. Any exception is printed, not rethrown.
     */
    public void changeData(int in) {
        try {
            System.gc();
            log("changeData index:" + index);
            int totalLength = Globals.res_draw.length;
            if (index < 0) {
                index = totalLength - 1;
                log("index less than 0:" + index);
            }

            if (index >= totalLength) {
                index = 0;

                log("index greater than numberofquotes:" + index);
            }


            image.setImageResource(Globals.res_draw[index]);
            title.setText(Globals.names[index]);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    public void onStart() {
        super.onStart();
    }

    public void onRestart() {
        super.onRestart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Item ids come from Globals so onOptionsItemSelected can switch on them; the order argument
     * puts Feedback before About.
     */
    public boolean onCreateOptionsMenu(final Menu menu) {


        menu.add(Menu.NONE, Globals.MENU_INDEX_FEEDBACK, 0, "Feedback")
                .setIcon(R.drawable.ic_menu_preferences);

        menu.add(Menu.NONE, Globals.MENU_INDEX_ABOUT, 1, "About")
                .setIcon(R.drawable.ic_menu_info_details);

        return true;
    }

    public boolean onOptionsItemSelected(final MenuItem item) {

        // Unknown items fall to the default case and return false, leaving them to the framework.
        boolean result = true;


        switch (item.getItemId()) {
            case Globals.MENU_INDEX_ABOUT:
                customdialog(Globals.getAboutAppTitle(appName), Globals.getAboutAppDescription(appName));
                break;
            case Globals.MENU_INDEX_FEEDBACK: {
                Intent feedbackIntent = new Intent(this, Feedback.class);
                startActivity(feedbackIntent);
            }
            break;


            default:
                result = false;
        }

        return result;

    }

    /**
     * Renders content as HTML in a WebView inside the dialog, with a transparent background so the
     * dialog's own backdrop shows. The OK listener does nothing itself; pressing the button closes
     * the dialog.
     */
    private void customdialog(String title, String content) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.custom_dialog, (ViewGroup) findViewById(R.id.layout_root));

        WebView text = (WebView) layout.findViewById(R.id.webviewcustom);
        text.setBackgroundColor(Color.TRANSPARENT);
        text.loadData(content, "text/html", "utf-8");


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        AlertDialog alert = builder.create();
        alert.setTitle(title);
        alert.setIcon(R.drawable.icon);
        alert.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alert.show();
    }

    public static void log(String string) {
        System.out.println(string);
    }

    public static void log(int i) {
        System.out.println("" + i);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        System.out.println("onDown");

        // Returning true on the down event is what lets the detector go on to report a fling for
        // the same touch.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        System.out.println("onfling");
        try {

            // Any fling moving more than 220 pixels vertically is dropped here, so the vertical
            // branches below fire only for vertical travel between 101 and 220 pixels.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;
            // right to left swipe
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                try {
                    // A leftward swipe, for example from x 400 to 250, travels 150 > 100 and
                    // advances like the next button.
                    index = index + 1;
                    changeData(index);
                    vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_left));
                    vf.showNext();
                } catch (Exception e) {

                }

            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // A rightward swipe steps back; the index changes before the try, with the same
                // result as the previous button.
                index = index - 1;
                try {
                    changeData(index);
                    vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_right));
                    vf.showNext();
                } catch (Exception e) {

                }

            } else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

                // Vertical flings only replay the animation and flip; the index and shown content
                // stay the same.
                vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom));
                vf.showNext();
            } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

                vf.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom));
                vf.showNext();
            }
        } catch (Exception e) {

        }
        // Reports the fling as unhandled even after acting on it.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        System.out.println("onLongPress");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        System.out.println("onScroll");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        log("onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        System.out.println("onSingleTapup");
        return false;
    }
}
