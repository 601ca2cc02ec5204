/*
 * Fetches the buses for a saved origin and destination from a remote server and shows them in a
 * grid. onCreate reads s_from and s_to from the default shared preferences and picks a per-city
 * URL from string resources. If a connection is detected it runs GetTask1; otherwise a dialog
 * offers OK, which closes the screen. GetTask1 POSTs both names as form fields and parses the JSON
 * reply into five parallel lists. onPostExecute then attaches dataListAdapter, which renders row i
 * from index i of those lists.
 */
package com.lanvanor.gsrtcbustimetable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lansanix.gsrtcbustimetable.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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

public class search_bus_list extends Activity {
	TextView ab_tv_title, abl_from, abl_to, abl_time, abl_more;
	Typeface myTypeface, myTypeface1;
	GridView gridView1;
	String s_from, s_to, request, url = "";
	/**
	 * These parallel lists hold one entry per bus, and index i of each list describes the same
	 * bus. GetTask1 fills them on its background thread, and the adapter reads them only after
	 * onPostExecute has run.
	 */
	ArrayList<String> a_from = new ArrayList<String>();
	ArrayList<String> a_to = new ArrayList<String>();
	ArrayList<String> a_time = new ArrayList<String>();
	ArrayList<String> a_via= new ArrayList<String>();
	ArrayList<String> a_type= new ArrayList<String>();
	
	JSONParser jParser = new JSONParser();

	
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	private AdView adView;


	String[] city_name = { "Ahmedabad", "Amreli", "Surat", "Rajkot", "Bhavnagar",
			"Nadiad", "Palanpur", "Himatnagar", "Junagadh", "Jamnagar",
			"Valsad" };
	int bus_list;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_bus_list);
		
		// Relaxes the thread policy on versions after Gingerbread, so that network calls made on
		// the main thread are not rejected.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();

			StrictMode.setThreadPolicy(policy);
		}
		cd = new ConnectionDetector(getApplicationContext());
		// This check is made once, and its result alone decides between fetching and showing the
		// no-connection dialog.
		isInternetPresent = cd.isConnectingToInternet();
		SharedPreferences shre = PreferenceManager
				.getDefaultSharedPreferences(this);
		adView = (AdView) this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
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

		// When nothing has been saved, for example on a fresh install, the request is for
		// Ahmedabad to Surat.
		s_from = shre.getString("s_from", "Ahmedabad");
		s_to = shre.getString("s_to", "Surat");

		Toast.makeText(getApplication(), s_from, Toast.LENGTH_SHORT).show();

		// The URL is preset so that a name matching none of the branches still requests the
		// Ahmedabad URL. For example, "ahmedabad" or a town outside the eleven gets this URL,
		// because equals is case-sensitive, and the title then keeps its layout text.
		url = getResources().getString(R.string.s_abad);
		if (s_from.equals("Ahmedabad")) {
			url = getResources().getString(R.string.s_abad);
			ab_tv_title.setText("Ahmedabad");
		} else if (s_from.equals("Amreli")) {
			url = getResources().getString(R.string.s_amreli);
			ab_tv_title.setText("Amreli");
		} else if (s_from.equals("Surat")) {
			url = getResources().getString(R.string.s_surat);
			ab_tv_title.setText("Surat");
		} else if (s_from.equals("Rajkot")) {
			url = getResources().getString(R.string.s_rajkot);
			ab_tv_title.setText("Rajkot");
		} else if (s_from.equals("Bhavnagar")) {
			url = getResources().getString(R.string.s_bhavnagar);
			ab_tv_title.setText("Bhavnagar");
		} else if (s_from.equals("Nadiad")) {
			url = getResources().getString(R.string.s_nadiad);
			ab_tv_title.setText("Nadiad");
		} else if (s_from.equals("Palanpur")) {
			url = getResources().getString(R.string.s_palanpur);
			ab_tv_title.setText("Palanpur");
		} else if (s_from.equals("Himatnagar")) {
			url = getResources().getString(R.string.s_hmnagar);
			ab_tv_title.setText("Himmatnagar");
		} else if (s_from.equals("Junagadh")) {
			url = getResources().getString(R.string.s_junagadh);
			ab_tv_title.setText("Junagadh");
		} else if (s_from.equals("Jamnagar")) {
			url = getResources().getString(R.string.s_jnagar);
			ab_tv_title.setText("Jamanagar");
		} else if (s_from.equals("Valsad")) {
			url = getResources().getString(R.string.s_valsad);
			ab_tv_title.setText("Valsad");
		}

		 if(isInternetPresent)
			{
		GetTask1 myWebFetch1 = new GetTask1();
		myWebFetch1.execute();
			}
		 else
		 {
			 AlertDialog alertDialog = new AlertDialog.Builder(this)
			 .create();

			alertDialog.setTitle("No Internet Connection");
			alertDialog.setMessage("You Don't have internet connection");
	 
			// Without a connection no request is made, and OK finishes this activity.
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							finish();
							
						}
					});

		alertDialog.show();
		}

	}
	
	/**
	 * Reads the stream line by line and appends a newline after each line, so the lines a and b
	 * yield "a\nb\n". A read error is printed and the text read so far is returned. The stream is
	 * closed in finally either way.
	 */
	private String ConvertStreamToString(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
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
				in.close();
			} catch (IOException e) {
				Log.e("REST_CLIENT", "ConvertStreamToString: " + e.getMessage());
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Performs the POST and the JSON parsing off the UI thread. The Integer result is not used to
	 * build the grid; the filled lists are.
	 */
	public class GetTask1 extends AsyncTask<Void, Void, Integer> {

		ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {

			// Shows the chosen URL briefly, then a modal progress dialog that onPostExecute
			// dismisses.
			Toast.makeText(getBaseContext(), url, Toast.LENGTH_SHORT)
					.show();
			mProgressDialog = ProgressDialog.show(search_bus_list.this,
					"Loading", "Please wait");
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (mProgressDialog.isShowing())
				mProgressDialog.dismiss();
			// populate the grid view with the fetched buses
			gridView1 = (GridView) findViewById(R.id.gridView1);
			// The adapter reads the lists as they stand at this point. If the request or the
			// parsing failed, the lists stay empty and the grid shows no rows.
			gridView1.setAdapter(new dataListAdapter());
		}



		protected Integer doInBackground(Void... params) {

			if (url != "") {
				// The two route names are sent as the form fields fromplace and toplace, UTF-8
				// encoded, in a POST to the per-city URL.
				HttpPost request = new HttpPost(url);
				HttpClient client = new DefaultHttpClient();

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				BasicNameValuePair param1 = new BasicNameValuePair("fromplace",
						s_from);
				nameValuePairs.add(param1);
				BasicNameValuePair param2 = new BasicNameValuePair("toplace",
						s_to);
				nameValuePairs.add(param2);
				request.addHeader("User-Agent", "Android");

				HttpResponse response = null;
				try {
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							nameValuePairs, "UTF-8");
					request.setEntity(entity);
					try {
						// A network or parse failure is printed and leaves in place whatever rows
						// were added before it. For example, a bad fourth item keeps the first
						// three buses.
						response = client.execute(request);
						System.out.println("########################");

						HttpEntity responseEntity = response.getEntity();
						System.out.println("########################"
								+ responseEntity);

						InputStream in = responseEntity.getContent();
						String result = ConvertStreamToString(in);
						Log.i("Hoosheer0", result);
						try {
							JSONObject jObj = new JSONObject(result);
							// Expects a top-level object whose "data" array holds one object per
							// bus, with the string fields from1, dtime, to1, via and type.
							JSONArray jData  = jObj.getJSONArray("data");
							for(int i=0;i<jData.length();i++)
							{
								JSONObject json_data = jData.getJSONObject(i);

								// All five values are read before any is added, so an item missing
								// one leaves the lists the same length.
								String from1 = json_data.getString("from1"), dtime = json_data.getString("dtime"),
										to1 = json_data.getString("to1"), via = json_data.getString("via"),
										type = json_data.getString("type");
								a_from.add(from1);
								a_time.add(dtime);
								a_to.add(to1);
								a_via.add(via);
								a_type.add(type);
								
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						in.close();

					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} catch (IOException e1) {
					e1.printStackTrace();
				} finally {
					// Shutting down the connection manager in finally releases its connections
					// whether the request succeeded or threw.
					client.getConnectionManager().shutdown();
				}
			}

			return null;
		}
	}

	/**
	 * Inflates a fresh item view for every cell instead of reusing convertView, and fills it from
	 * position pos of the lists. The via and type values are stored but not displayed.
	 */
	class dataListAdapter extends BaseAdapter {

		public dataListAdapter() {

		}

		@Override
		public int getCount() {
			// The row count follows a_from. Indexing the other lists by the same position relies
			// on all five having equal length.
			return a_from.size();
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			View item = getLayoutInflater().inflate(R.layout.all_bus_item, parent,
					false);

			TextView ab_from = (TextView) item.findViewById(R.id.ab_from);
			TextView ab_to = (TextView) item.findViewById(R.id.ab_to);
			TextView ab_time = (TextView) item.findViewById(R.id.ab_time);
			TextView ab_more = (TextView) item.findViewById(R.id.ab_more);
			RelativeLayout ci_bg = (RelativeLayout) item
					.findViewById(R.id.ab_bg);

			ab_from.setTypeface(myTypeface1);
			ab_to.setTypeface(myTypeface1);
			ab_time.setTypeface(myTypeface1);
			ab_more.setTypeface(myTypeface1);
			
			ab_from.setText(a_from.get(pos));
			ab_to.setText(a_to.get(pos));
			ab_time.setText(a_time.get(pos));
			
		
			ci_bg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

				}
			});

			return item;
		}
	}
}
