/*
 * Shows the about screen: it inflates its layout, paints the support action bar with an app color
 * and sets a title rendered in black through an HTML font tag; requireNonNull throws if the theme
 * provides no action bar.
 */
package com.master.phone.cleaner;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_about);
        Objects.requireNonNull(getSupportActionBar())
                .setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.mainbtnsss)));
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.app_title) + "</font>"));
    }
}
