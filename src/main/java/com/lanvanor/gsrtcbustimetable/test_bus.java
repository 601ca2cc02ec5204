/*
 * Shows the buses leaving from a chosen origin city. onCreate reads the saved origin and
 * destination from the default shared preferences and picks a request address from string
 * resources by origin. If the device is online, it starts GetTask1, which posts both cities as
 * form fields, parses the reply into five parallel lists and then attaches dataListAdapter to the
 * grid. Tapping a row stores that bus's five values under "bd_" preference keys and opens
 * bus_detail. The lists must be filled before the adapter reads them, which the task's
 * background-then-UI order ensures.
 */
package com.lanvanor.gsrtcbustimetable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class test_bus extends Activity {
	String s_from, s_to;
	/**
	 * These five lists run in parallel: index i in each describes the same bus. GetTask1 fills
	 * them, and both the adapter and the row click handler read them by position.
	 */
	ArrayList<String> a_from = new ArrayList<String>();
	ArrayList<String> a_to = new ArrayList<String>();
	ArrayList<String> a_time = new ArrayList<String>();
	ArrayList<String> a_via = new ArrayList<String>();
	ArrayList<String> a_type = new ArrayList<String>();
	/**
	 * Indexes 1 to 10 are compared in the origin chain in onCreate; the first branch tests the
	 * literal "Ahmedabad", which equals index 0.
	 */
	String[] city_name = { "Ahmedabad", "Amreli", "Surat", "Rajkot",
			"Bhavnagar", "Nadiad", "Palanpur", "Himatnagar", "Junagadh",
			"Jamnagar", "Valsad" };
	GridView gridView1;
	JSONParser jParser = new JSONParser();
	/**
	 * Set in onCreate from the origin city; it keeps this initial value when no city matches.
	 */
	String url = "";
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	private AdView adView;
	/**
	 * myTypeface styles the header labels and myTypeface1 styles each grid row.
	 */
	Typeface myTypeface, myTypeface1;
	TextView ab_tv_title, abl_from, abl_to, abl_time, abl_more;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_bus_list);
		SharedPreferences shre = PreferenceManager
				.getDefaultSharedPreferences(test_bus.this);
		cd = new ConnectionDetector(getApplicationContext());

		// Connectivity is checked only once, at creation, and that result alone decides whether
		// the fetch runs.
		isInternetPresent = cd.isConnectingToInternet();
		adView = (AdView) this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());

		// When nothing has been saved yet, the route defaults to Ahmedabad to Surat.
		s_from = shre.getString("s_from", "Ahmedabad");
		s_to = shre.getString("s_to", "Surat");

		myTypeface = Typeface
				.createFromAsset(getAssets(), "fonts/futurab.ttf");
		myTypeface1 = Typeface
				.createFromAsset(getAssets(), "fonts/futurah.ttf");
		ab_tv_title = (TextView) findViewById(R.id.ab_tv_title);

		abl_from = (TextView) findViewById(R.id.ab_from);
		abl_to = (TextView) findViewById(R.id.ab_to);
		abl_time = (TextView) findViewById(R.id.ab_time);
		abl_more = (TextView) findViewById(R.id.ab_more);

		abl_from.setTypeface(myTypeface);
		abl_to.setTypeface(myTypeface);
		abl_time.setTypeface(myTypeface);
		abl_more.setTypeface(myTypeface);
		ab_tv_title.setTypeface(myTypeface);

		// Only the origin selects the address; the destination travels as a form field. For
		// example, s_from "Rajkot" equals city_name[3], so url becomes the s_rajkot resource and
		// the title reads Rajkot.
		if (s_from.equals("Ahmedabad")) {
			url = getResources().getString(R.string.s_abad);
			ab_tv_title.setText("Ahmedabad");
		} else if (s_from.equals(city_name[1])) {
			url = getResources().getString(R.string.s_amreli);
			ab_tv_title.setText(city_name[1]);
		} else if (s_from.equals(city_name[2])) {
			url = getResources().getString(R.string.s_surat);
			ab_tv_title.setText(city_name[2]);
		} else if (s_from.equals(city_name[3])) {
			url = getResources().getString(R.string.s_rajkot);
			ab_tv_title.setText(city_name[3]);
		} else if (s_from.equals(city_name[4])) {
			url = getResources().getString(R.string.s_bhavnagar);
			ab_tv_title.setText(city_name[4]);
		} else if (s_from.equals(city_name[5])) {
			url = getResources().getString(R.string.s_nadiad);
			ab_tv_title.setText(city_name[5]);
		} else if (s_from.equals(city_name[6])) {
			url = getResources().getString(R.string.s_palanpur);
			ab_tv_title.setText(city_name[6]);
		} else if (s_from.equals(city_name[7])) {
			url = getResources().getString(R.string.s_hmnagar);
			ab_tv_title.setText(city_name[7]);
		} else if (s_from.equals(city_name[8])) {
			url = getResources().getString(R.string.s_junagadh);
			ab_tv_title.setText(city_name[8]);
		} else if (s_from.equals(city_name[9])) {
			url = getResources().getString(R.string.s_jnagar);
			ab_tv_title.setText(city_name[9]);
		} else if (s_from.equals(city_name[10])) {
			url = getResources().getString(R.string.s_valsad);
			ab_tv_title.setText(city_name[10]);
		}

		// Offline, a dialog is shown whose OK button finishes the activity, so no list is ever
		// shown.
		if (isInternetPresent) {

			if (url != "") {
				GetTask1 myWebFetch1 = new GetTask1();
				myWebFetch1.execute();
			}

		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(test_bus.this)
					.create();
			alertDialog.setTitle("No Internet Connection");
			alertDialog.setMessage("You Don't have internet connection");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.show();
		}
	}

	/**
	 * Runs in three phases: the progress dialog opens on the UI thread, the HTTP request and
	 * parsing run in the background, and the grid is bound on the UI thread afterwards. The
	 * Integer result is always null and is not used.
	 */
	public class GetTask1 extends AsyncTask<Void, Void, Integer> {

		ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(test_bus.this, "Loading",
					"Please wait");
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// The adapter is attached only after doInBackground returns. If the request or parsing
			// failed, a_from holds whatever was added, possibly nothing, and the grid shows that
			// many rows.
			gridView1 = (GridView) findViewById(R.id.gridView1);
			gridView1.setAdapter(new dataListAdapter());
		}

		@Override
		protected Integer doInBackground(Void... params) {
			HttpPost request = new HttpPost(url);
			HttpClient client = new DefaultHttpClient();
			// The request body is form-encoded in UTF-8 as
			// fromplace=<origin>&toplace=<destination>.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("fromplace", s_from));
			nameValuePairs.add(new BasicNameValuePair("toplace", s_to));
			request.addHeader("User-Agent", "Android");
			try {

				request.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						"UTF-8"));

				try {
					// Each failure here is printed and then swallowed, so the task still completes
					// and onPostExecute still runs.
					HttpResponse response = client.execute(request);
					System.out.println("########################");

					System.out.println("########################"
							+ response.getEntity());
					InputStream instream = response.getEntity().getContent();
					String result = ConvertStreamToString(instream);
					Log.i("Hoosheer0", result);

					try {
						JSONObject json = new JSONObject(result);
						// The reply is expected to look like
						// {"data":[{"from1":…,"dtime":…,"to1":…,"via":…,"type":…}, …]}, and every
						// field is read as a string.
						JSONArray placearray = json.getJSONArray("data");

						// Each entry reads all five values before it appends to the five lists, so
						// one index refers to one bus across them. A JSONException stops the loop
						// at the first bad entry, which adds nothing.
						for (int l = 0; l < placearray.length(); l++) {
							JSONObject places = placearray.getJSONObject(l);
							String from1 = places.getString("from1"), dtime = places.getString("dtime"),
									to1 = places.getString("to1"), via = places.getString("via"),
									type = places.getString("type");
							a_from.add(from1);
							a_time.add(dtime);
							a_to.add(to1);
							a_via.add(via);
							a_type.add(type);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					instream.close();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

				catch (IOException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {

				e.printStackTrace();
			} finally {
				// Runs whether the request succeeded or threw, releasing the client's connections.
				client.getConnectionManager().shutdown();
			}
			return null;
		}
	}

	/**
	 * Builds one row per parsed bus from the parallel lists in the enclosing activity.
	 */
	class dataListAdapter extends BaseAdapter {
		public dataListAdapter() {

		}

		public int getCount() {
			// Counting a_from alone is enough because the parse loop appends to all five lists
			// together.
			return a_from.size();
		}

		public Object getItem(int position) {
			// Rows are looked up by position in the lists, so no item object is returned and the
			// id is simply the position.
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View row;

			// A fresh row is inflated on every call; convertView is not used.
			row = getLayoutInflater().inflate(R.layout.all_bus_item, parent,
					false);

			TextView ab_from = (TextView) row.findViewById(R.id.ab_from);
			TextView ab_to = (TextView) row.findViewById(R.id.ab_to);
			TextView ab_time = (TextView) row.findViewById(R.id.ab_time);
			TextView ab_more = (TextView) row.findViewById(R.id.ab_more);
			RelativeLayout ci_bg = (RelativeLayout) row.findViewById(R.id.ab_bg);

			ab_from.setTypeface(myTypeface1);
			ab_to.setTypeface(myTypeface1);
			ab_time.setTypeface(myTypeface1);
			ab_more.setTypeface(myTypeface1);

			ab_from.setText(a_from.get(position));
			ab_to.setText(a_to.get(position));
			// via and type are not shown in the row; they are passed on only when the row is
			// clicked.
			ab_time.setText(a_time.get(position));

			// The listener captures the final position, so each row stores its own bus when
			// tapped.
			ci_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					SharedPreferences shre = PreferenceManager
							.getDefaultSharedPreferences(test_bus.this);
					SharedPreferences.Editor edit = shre.edit();
					edit.putString("bd_from", a_from.get(position));
					edit.putString("bd_to", a_to.get(position));
					edit.putString("bd_time", a_time.get(position));
					edit.putString("bd_via", a_via.get(position));
					edit.putString("bd_type", a_type.get(position));
					// commit writes synchronously, so the "bd_" keys are stored before bus_detail
					// is started.
					edit.commit();

					Intent myIntent = new Intent(test_bus.this, bus_detail.class);
					startActivity(myIntent);
				}

			});

			return (row);
		}
	}

	/**
	 * Reads the stream line by line and appends "\n" after each line, so "a\r\nb" becomes
	 * "a\nb\n". It closes the stream in finally, and after a read error it returns the text read
	 * so far.
	 */
	private String ConvertStreamToString(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				Log.e("REST_CLIENT", "ConvertStreamToString: " + e.getMessage());
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
