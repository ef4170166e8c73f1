/*
 * Turns the four rows of the settings screen into outgoing intents and lets the bottom bar leave
 * the screen. Share wraps a plain-text send of this app's store link in a chooser. Rate, more apps
 * and policy each open a fixed web page with a view intent. Choosing home in the bottom bar
 * finishes this activity with a slide animation instead of starting another menu.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SDP_SettingActivity extends AppCompatActivity {

    /**
     * The package name is appended after id=, so every build links to its own store page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String PUBLISHER_PAGE = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    private static final String POLICY_PAGE = "https://www.example.com/privacy-policy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdp_activity_setting);

        findViewById(R.id.shareApp).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        });
        findViewById(R.id.rateUs).setOnClickListener(v -> openPage(STORE_PAGE + getPackageName()));
        findViewById(R.id.moreApps).setOnClickListener(v -> openPage(PUBLISHER_PAGE));
        findViewById(R.id.policy).setOnClickListener(v -> openPage(POLICY_PAGE));

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigate);
        // The item is marked before the listener is attached, so this first selection does not run
        // the listener and finish the screen.
        bottomNavigationView.setSelectedItemId(R.id.setting);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.home) {
                // The menu is still below this screen.
                finish();
                overridePendingTransition(R.anim.sdp_screen_slide_in, R.anim.sdp_screen_slide_out);
            }
            // Returning true keeps the tapped item shown as selected; a tap on the settings item
            // does nothing else.
            return true;
        });
    }

    private void openPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
