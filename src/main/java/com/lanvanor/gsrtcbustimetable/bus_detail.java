/*
 * Detail screen for one bus. It reads the five values All_bus_list stored under bd_from, bd_to,
 * bd_time, bd_via and bd_type in default SharedPreferences and shows each in its value view, with
 * a banner ad loaded alongside.
 */
package com.lanvanor.gsrtcbustimetable;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import com.lansanix.gsrtcbustimetable.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class bus_detail extends Activity {
	Typeface myTypeface, myTypeface1;
	TextView bd_title, bd_fm, bd_fmt, bd_to, bd_tot, bd_time, bd_timet, bd_via,
			bd_viat, bd_type, bd_typet;
	String bd_froms, bd_tos, bd_times, bd_vias, bd_types;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bus_detail);
		SharedPreferences shre = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Each key defaults to an empty string, so a value that was never stored shows as a blank
		// field instead of failing.
		bd_froms = shre.getString("bd_from", "");
		bd_tos = shre.getString("bd_to", "");
		bd_times = shre.getString("bd_time", "");
		bd_vias = shre.getString("bd_via", "");
		bd_types = shre.getString("bd_type", "");
		adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		bd_title = (TextView) findViewById(R.id.bd_title);
		bd_fm = (TextView) findViewById(R.id.bd_fm);
		bd_fmt = (TextView) findViewById(R.id.bd_fmt);
		bd_to = (TextView) findViewById(R.id.bd_to);
		bd_tot = (TextView) findViewById(R.id.bd_tot);
		bd_time = (TextView) findViewById(R.id.bd_time);
		bd_timet = (TextView) findViewById(R.id.bd_timet);
		bd_type = (TextView) findViewById(R.id.bd_type);
		bd_typet = (TextView) findViewById(R.id.bd_typet);
		bd_via = (TextView) findViewById(R.id.bd_via);
		bd_viat = (TextView) findViewById(R.id.bd_viat);
		// The views are set up in pairs. Views without the t suffix keep their layout text and get
		// the first font, while the t-suffixed views receive the stored values and the second
		// font.
		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
		myTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/futurah.ttf");
		bd_title.setTypeface(myTypeface);
		bd_fm.setTypeface(myTypeface);
		bd_fmt.setTypeface(myTypeface1);
		bd_to.setTypeface(myTypeface);
		bd_tot.setTypeface(myTypeface1);
		bd_time.setTypeface(myTypeface);
		bd_timet.setTypeface(myTypeface1);
		bd_type.setTypeface(myTypeface);
		bd_typet.setTypeface(myTypeface1);
		bd_via.setTypeface(myTypeface);
		bd_viat.setTypeface(myTypeface1);
		// bd_title is never given text here, so it keeps whatever its layout sets.
		bd_fmt.setText(bd_froms);
		bd_tot.setText(bd_tos);
		bd_timet.setText(bd_times);
		bd_viat.setText(bd_vias);
		bd_typet.setText(bd_types);

	}

}
