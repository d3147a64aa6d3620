// Stand-in for the old AdMob SDK's AdView: a banner-sized view that no ad service fills. loadAd
// only shows a plain grey placeholder where the ad would be.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
