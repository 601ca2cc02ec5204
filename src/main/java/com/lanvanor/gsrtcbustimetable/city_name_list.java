/*
 * Lists the eleven cities of city_name in a grid. Tapping one stores its array position in default
 * SharedPreferences under "bus_list" and opens All_bus_list, which turns that number back into a
 * city's request URL and title.
 */
package com.lanvanor.gsrtcbustimetable;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansanix.gsrtcbustimetable.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class city_name_list extends Activity {
	TextView cn_tv_title;
	Typeface myTypeface,myTypeface1;
	GridView gridView1;
	private AdView adView;
	/**
	 * This order is the contract with All_bus_list, whose index branches from 0 to 10 assume the
	 * same sequence, so reordering or inserting a name here changes which timetable each tile
	 * opens.
	 */
	String[] city_name={"Ahmedabad","Amreli","Surat","Rajkot","Bhavnagar","Nadiad","Palanpur","Himatnagar","Junagadh","Jamnagar","Valsad"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.city_name_list);
		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
		myTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/futurah.ttf");
        cn_tv_title=(TextView)findViewById(R.id.cn_tv_title);
        cn_tv_title.setTypeface(myTypeface);
        gridView1 = (GridView) findViewById(R.id.gridView1);
        gridView1.setAdapter(new dataListAdapter());
        adView = (AdView) findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
	}
	 class dataListAdapter extends BaseAdapter {

			public dataListAdapter() {
				
			}

			@Override
			public int getCount() {
				// There is one tile per name, so the grid always has eleven entries.
				return city_name.length;
			}

			@Override
			public Object getItem(int arg0) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				View row = getLayoutInflater().inflate(R.layout.city_name_item,
						parent, false);
				TextView ci_tv_name=(TextView)row.findViewById(R.id.ci_tv_name);
				RelativeLayout ci_bg = (RelativeLayout) row.findViewById(R.id.ci_bg);
				ci_tv_name.setTypeface(myTypeface1);
				ci_tv_name.setText(city_name[position]);
				ci_bg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						SharedPreferences shre=PreferenceManager.getDefaultSharedPreferences(city_name_list.this);
						SharedPreferences.Editor edit=shre.edit();
						// Stores the tapped index: Surat at position 2 is saved as 2, and
						// All_bus_list then loads all_list_surat. commit completes before the next
						// activity reads it.
						edit.putInt("bus_list", position);
						edit.commit();
						Intent myIntent = new Intent(city_name_list.this,
								All_bus_list.class);

						startActivity(myIntent);
					}
				});
				return row;
			}
	}
}
