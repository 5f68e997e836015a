/*
 * Shows a small title-less popup promoting one app picked at random from a fixed list of four.
 * onCreate fills four index-aligned arrays (package, title, subtitle, icon), draws one index and
 * binds that entry to the views. onClick reuses the same selectedIndex, so the store page opened
 * always belongs to the entry shown. Tapping the icon or the download image opens that page, and
 * the close text finishes the activity.
 */
package com.draritro.darkscreenfilterpro.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.draritro.darkscreenfilterpro.R;

import java.util.Random;

public class AdPopupActivity extends Activity implements View.OnClickListener {
    public ImageView appIconView;
    public int[] iconResIds;
    public String[] packageNames;
    public String[] subtitles;
    public String[] titles;
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_popup);
        packageNames = new String[]{"com.example.brightnessscheduler", "com.example.shotonlogofree", "com.example.redeemerfree", "com.example.knobbyfree"};
        titles = new String[]{"Brightness Manager", "ShotOn Watermark on Photos", "Redeemer Free", "Knobby Free"};
        // The slots are filled back to front, but each one still lines up with the same index in
        // the other three arrays.
        subtitles = new String[4];
        subtitles[3] = "Dashing unique way to control volumes";
        subtitles[2] = "Free promo codes for premium apps";
        subtitles[1] = "Add ShotOn watermark to camera photos.";
        subtitles[0] = "Automate Brightness per app";
        iconResIds = new int[]{R.drawable.bubble_icon, R.drawable.logo_big, R.drawable.redeemer_ad, R.drawable.knobby_icon};
        Random random = new Random();
        // nextInt(4) returns 0 to 3; for 2, the title, subtitle, icon and package all come from
        // slot 2.
        selectedIndex = random.nextInt(packageNames.length);
        ((TextView) findViewById(R.id.txtAdTitle)).setText(titles[selectedIndex]);
        ((TextView) findViewById(R.id.txtAdSubTitle)).setText(subtitles[selectedIndex]);
        appIconView = findViewById(R.id.imgAppIconAd);
        appIconView.setImageResource(iconResIds[selectedIndex]);
        appIconView.setOnClickListener(this);
        findViewById(R.id.txtClose).setOnClickListener(this);
        findViewById(R.id.imgDownloadNowAd).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAppIconAd:
            case R.id.imgDownloadNowAd:
                String packageName = packageNames[selectedIndex];
                Intent onClickIntent = new Intent(Intent.ACTION_VIEW);
                // Builds details?id=<package>&launch=false, and the next line appends a referrer
                // parameter carrying this app's own package name.
                Uri.Builder builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon().appendQueryParameter("id", packageName).appendQueryParameter("launch", "false");
                builder.appendQueryParameter("referrer", getPackageName());
                onClickIntent.setData(builder.build());
                // Limits the intent to the Play Store app, so no browser is offered for the URL.
                onClickIntent.setPackage("com.android.vending");
                startActivity(onClickIntent);
                return;
            case R.id.txtClose:
                finish();
                return;
            default:
                return;
        }
    }
}
