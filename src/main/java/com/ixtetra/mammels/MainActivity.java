/*
 * Shows the small drawables in a grid and opens DetailedView when one is tapped. The grid position
 * is passed as the index DetailedView opens on, so the thumbnail array must share its order with
 * the arrays DetailedView reads.
 */
package com.ixtetra.mammels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The launcher: a grid of the thumbnails in Globals.res_draw_small. Tapping one opens DetailedView
 * on that mammal.
 */
public class MainActivity extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // The layout id 0 is never inflated, because getView is overridden and builds each image
        // view itself.
        gridview.setAdapter(new ArrayAdapter<Integer>(this, 0, Globals.res_draw_small) {
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused, and the cast holds because this adapter only
                // ever returns ImageViews.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                imageView.setImageResource(getItem(position));
                return imageView;
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intnt = new Intent(MainActivity.this, DetailedView.class);
                // The extra key must match the one DetailedView reads, and the tests send the same
                // key.
                intnt.putExtra("AlphabetsSelected", position);
                startActivity(intnt);
            }
        });
    }
}
