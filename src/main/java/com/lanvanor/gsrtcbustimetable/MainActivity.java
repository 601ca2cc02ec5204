/*
 * Home screen. It sets one bold font on its four buttons and the title, loads a banner ad and
 * wires each button. The city-list and search buttons show a StartApp interstitial, queue the next
 * one, then open city_name_list or search. Rate opens this package's store page, and share sends
 * its store link as plain text through a chooser.
 */
package com.lanvanor.gsrtcbustimetable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansanix.gsrtcbustimetable.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity {
	Typeface myTypeface;
	Button m_city_list;
	Button m_city_search;
	Button m_rate;
	Button m_share;
	TextView m_tv_title;
	private AdView adView;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
		m_city_list = (Button) findViewById(R.id.m_city_list);
		m_city_search = (Button) findViewById(R.id.m_city_search);
		m_rate = (Button) findViewById(R.id.m_rate);
		m_share = (Button) findViewById(R.id.m_share);
		m_tv_title = (TextView) findViewById(R.id.m_tv_title);
		// Initialises the StartApp SDK in onCreate, before any click handler below can call showAd
		// on startAppAd.
		StartAppAd.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID");
      
		m_city_list.setTypeface(myTypeface);
		m_city_search.setTypeface(myTypeface);
		m_rate.setTypeface(myTypeface);
		m_share.setTypeface(myTypeface);
		m_tv_title.setTypeface(myTypeface);
		adView = (AdView) findViewById(R.id.ad);
        // Requests a banner for the AdView that the main layout declares under id ad.
        adView.loadAd(new AdRequest());
		m_city_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startAppAd.showAd();
				startAppAd.loadAd();

				Intent myIntent = new Intent(MainActivity.this,
						city_name_list.class);

				startActivity(myIntent);
			}
		});
		m_city_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startAppAd.showAd();
				startAppAd.loadAd();

				Intent myIntent = new Intent(MainActivity.this, search.class);

				startActivity(myIntent);
			}
		});
		m_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The market URI is built from getPackageName, so it follows whatever package the
				// app is installed under.
				i.setData(Uri
						.parse("market://details?id="
								+ getPackageName()));
				startActivity(i);

			}
		});
		m_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String url = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				Intent sharingIntent = new Intent(
						Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent
						.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"Quiz Logo (Open it in Google Play Store to Download the Application)");
				sharingIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						url);
				// createChooser makes the user pick the sending app each time instead of using a
				// saved default.
				startActivity(Intent.createChooser(
						sharingIntent, "Share via"));
			}
		});
		

	}
	@Override
	public void onBackPressed() {
	   super.onBackPressed();
	   // Hands the back press to the StartApp SDK after the normal handling has begun finishing
	   // the activity.
	   startAppAd.onBackPressed();
	}
	

}
