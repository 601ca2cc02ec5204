/*
 * Collects an origin and a destination from two auto-complete fields and passes them on to the
 * next screen through the default shared preferences. onCreate inflates the layout, requests an ad
 * banner, applies two fonts loaded from assets and gives each field its own suggestion list. The
 * button's click handler checks that both fields are non-empty. It then saves them under s_from
 * and s_to and starts test_bus.
 */
package com.lanvanor.gsrtcbustimetable;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lansanix.gsrtcbustimetable.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class search extends Activity {

	TextView sb_title, sb_from, sb_to;
	AutoCompleteTextView fb_from_text, fb_to_text;
	Button sb_search;
	Typeface myTypeface, myTypeface1;
	private AdView adView;
	
	/**
	 * Origin suggestions. search_bus_list maps exactly these eleven spellings to a request URL,
	 * and any other origin falls back to the Ahmedabad URL there.
	 */
	String city_name[] = new String[] { "Ahmedabad", "Amreli", "Surat",
			"Rajkot", "Bhavnagar", "Nadiad", "Palanpur", "Himatnagar",
			"Junagadh", "Jamnagar", "Valsad" };

	/**
	 * Destination hints only. The click handler accepts any non-empty text, so the destination
	 * need not come from this list.
	 */
	String toplace[] = new String[] { "Ahmedabad", "Nehrunagar", "Doordarsha",
			".Dahegam", "Godhara", "Vadodara", "Khedbrahma", "Santrampur",
			"Dahod", "Zalod ", "Chhota Ude", "Sanjeli", "Surat", "Modasa",
			"Nadiad", "Mahudi", "Bayad", "Ider", "Bariya", "Halol", "Pavagadh",
			"Naroda", "Bapunagar", "Kadi", "Palanpur", "Vadnagar",
			"Himatnagar", "Talod", "Balasinor", "Udepur ", "Vijapur", "Zalod",
			"Unjha", "Gandhinaga", "Siddhpur", "Bhiloda", "Ambaji",
			"Himatnagar", "Mehsana", "Bariya", "Visnagar", "Bharuch",
			"Vadnagar", "Maninagar", "Lunavada", "Karajan", "Nizar", "Dharmaj ",
			"Borsad", "Umri", "Khambhat", "Somnath", "Shirdi", "Mumbai",
			"Rabari Col", "Dabhoi", "Bhadran", "Rajpipla", "Padra", "Dabhoi",
			"Amreli", "Dholka", "Chanod", "Halol", "Padra", "Isanpur", "Anklav",
			"Petlad", "Zalor", "Kadi", "Mora", "Jagral", "Nakhatrana", "Rapar",
			"Mansa", "Vijapur", "Kheralu", "Vav", "Morbi", "Radhanpur", "Harij",
			"Bechraji", "Visnagar", "Himatnagar", "Zalod", "Bhopal", "Shirdi",
			"Surat", "Indor", "Malegaun", "Bhuj", "Narayan Sa", "Mandvi", "Anjar",
			"Nakhatran", "Mundra", "Morbi", "Visnagar", "Dwarka", "Vankaner",
			"Dhrangandh", "Surendrana", "Rajkot", "Dhoraji", "Mnagrol", "Jamnagar",
			"Keshod", "Gondal", "Jamjodhpur", "Junagadh", "Upleta", "Bantva",
			"Khambhaliy", "Una", "Amreli", "Dhari", "Tulsishya" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to run before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_bus);

		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
		myTypeface1 = Typeface
				.createFromAsset(getAssets(), "fonts/futurah.ttf");

		sb_title = (TextView) findViewById(R.id.sb_title);
		sb_from = (TextView) findViewById(R.id.sb_from);
		sb_to = (TextView) findViewById(R.id.sb_to);
		fb_from_text = (AutoCompleteTextView) findViewById(R.id.fb_from_text);
		fb_to_text = (AutoCompleteTextView) findViewById(R.id.fb_to_text);
		sb_search = (Button) findViewById(R.id.sb_search);

		adView = (AdView) this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());

		sb_title.setTypeface(myTypeface);
		fb_from_text.setTypeface(myTypeface1);
		fb_to_text.setTypeface(myTypeface1);
		sb_from.setTypeface(myTypeface1);
		sb_to.setTypeface(myTypeface1);
		sb_search.setTypeface(myTypeface);

		fb_from_text.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, city_name));

		fb_to_text.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, toplace));

		sb_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences shre = PreferenceManager
						.getDefaultSharedPreferences(search.this);
				SharedPreferences.Editor edit = shre.edit();

				// The fields are checked in order, so an empty origin is reported first and the
				// destination is not checked. Only length is tested, so a single space passes.
				if (fb_from_text.getText().length() < 1) {
					Toast.makeText(getBaseContext(), "Enter From Place Name",
							Toast.LENGTH_SHORT).show();
				} else if (fb_to_text.getText().length() < 1) {
					Toast.makeText(getBaseContext(), "Enter To Place Name",
							Toast.LENGTH_SHORT).show();
				} else {
					// search_bus_list reads these two keys back, and uses Ahmedabad and Surat as
					// defaults when they are absent.
					edit.putString("s_from", fb_from_text.getText().toString());
					edit.putString("s_to", fb_to_text.getText().toString());
					// commit writes synchronously, so both values are already stored when the next
					// activity is started.
					edit.commit();

					Intent myIntent = new Intent(search.this, test_bus.class);

					startActivity(myIntent);
				}
			}
		});

	}

}
