/*
 * Shows the timetable for one city. onCreate reads the city index that city_name_list saved under
 * "bus_list", picks that city's request URL from string resources and sets the title. If a
 * connection is present, it starts GetTask1, which fetches JSON off the main thread and fills five
 * parallel lists with from, to, departure time, via and type. On the main thread it then binds
 * dataListAdapter to the grid. Tapping a row writes that bus's five values to default
 * SharedPreferences under the bd_ keys and opens bus_detail, which reads them back.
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
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_bus_list extends Activity {
	TextView ab_tv_title;
	Typeface myTypeface,myTypeface1;
	TextView abl_from,abl_to,abl_time,abl_more;
	GridView gridView1;
	String[] city_name={"Ahmedabad","Amreli","Surat","Rajkot","Bhavnagar","Nadiad","Palanpur","Himatnagar","Junagadh","Jamnagar","Valsad"};
	int bus_list;
	String url;
	String request;
	 /**
	  * GetTask1.doInBackground is the only code that fills these lists, and the adapter and its
	  * click handler only read them; one index across all five describes one bus.
	  */
	 ArrayList<String> a_from = new ArrayList<String> ();
	 ArrayList<String> a_to = new ArrayList<String> ();
	 ArrayList<String> a_time = new ArrayList<String> ();
	 ArrayList<String> a_via = new ArrayList<String> ();
	 ArrayList<String> a_type = new ArrayList<String> ();
	
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	private StartAppAd startAppAd = new StartAppAd(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.all_bus_list);
		ConnectionDetector cd = new ConnectionDetector(
				getApplicationContext());
		// This result decides the whole screen: with a connection the fetch starts, otherwise only
		// the alert is shown and the grid never gets an adapter.
		Boolean isInternetPresent = cd.isConnectingToInternet();
		SharedPreferences shre=PreferenceManager.getDefaultSharedPreferences(this);
		// Shows a StartApp interstitial as the screen opens, then loadAd requests the next one.
		startAppAd.showAd();
		startAppAd.loadAd();
		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/futurab.ttf");
		myTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/futurah.ttf");
        ab_tv_title = (TextView) findViewById(R.id.ab_tv_title);
        abl_from = (TextView) findViewById(R.id.ab_from);
        abl_to= (TextView) findViewById(R.id.ab_to);
        abl_time = (TextView) findViewById(R.id.ab_time);
        abl_more= (TextView) findViewById(R.id.ab_more);

		abl_from.setTypeface(myTypeface);
		abl_to.setTypeface(myTypeface);
		abl_time.setTypeface(myTypeface);
		abl_more.setTypeface(myTypeface);
		ab_tv_title.setTypeface(myTypeface);
		
		
        // Indexes 0 to 10 follow the order of city_name_list's array, so a stored 3 (Rajkot)
        // selects all_list_rajkot and the title "Rajkot"; 0 is also the default when nothing was
        // stored.
        bus_list=shre.getInt("bus_list", 0);
		if(bus_list==0)
		{
			url=getResources().getString(R.string.all_list_abad);
			
			
			ab_tv_title.setText("Ahmedabad");
		}
		else if(bus_list==1){
			url=getResources().getString(R.string.all_list_amreli);
			
			ab_tv_title.setText("Amreli");
		}
		else if(bus_list==2){
			url=getResources().getString(R.string.all_list_surat);
			
			ab_tv_title.setText("Surat");
		}
		else if(bus_list==3){
			url=getResources().getString(R.string.all_list_rajkot);			
			ab_tv_title.setText("Rajkot");
		}
		else if(bus_list==4){
			url=getResources().getString(R.string.all_list_bhavnagar);		
			ab_tv_title.setText("Bhavnagar");
		}
		else if(bus_list==5){
			url=getResources().getString(R.string.all_list_nadiad);			
			ab_tv_title.setText("Nadiad");
		}
		else if(bus_list==6){
			url=getResources().getString(R.string.all_list_palanpur);		
			ab_tv_title.setText("Palanpur");
		}
		else if(bus_list==7){
			url=getResources().getString(R.string.all_list_hmnagar);			
			ab_tv_title.setText("Himmatnagar");
		}
		else if(bus_list==8){
			url=getResources().getString(R.string.all_list_junagadh);			
			ab_tv_title.setText("Junagadh");
		}
		else if(bus_list==9){
			url=getResources().getString(R.string.all_list_jnagar);			
			ab_tv_title.setText("Jamanagar");
		}
		else if(bus_list==10){
			url=getResources().getString(R.string.all_list_valsad);			
			ab_tv_title.setText("Valsad");
		}
		 


		 if (isInternetPresent) {
			 GetTask1 myWebFetch1 = new GetTask1();
			 myWebFetch1.execute();
		    } else {
		    	AlertDialog alertDialog = new AlertDialog.Builder(
		    			All_bus_list.this).create();
		        alertDialog.setTitle("No Internet Connection");
		        alertDialog.setMessage("You Don't have internet connection");
		        // OK closes this activity and returns to the previous screen, since no data can be
		        // loaded.
		        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog,int which) {
		            	finish();
		            	
		            }
		        });
		        alertDialog.show();
		    }
		 
	}
	 /**
	  * Runs one fetch per onCreate and reads the activity's url field, so url must be set before
	  * execute is called, as onCreate does; the Integer result is always null and unused.
	  */
	 public class GetTask1 extends AsyncTask<Void,Void,Integer>
	 {
		 ProgressDialog mProgressDialog ;
	         @Override
	         protected void onPreExecute() {
	        	 // The dialog is shown on the main thread before doInBackground starts, and
	        	 // onPostExecute dismisses it.
	        	 mProgressDialog = ProgressDialog.show(All_bus_list.this, "Loading","Please wait");
	         }
	     @Override
	         protected void onPostExecute(Integer result) {
	             super.onPostExecute(result);
	            
	             if(mProgressDialog.isShowing()){
	            	 mProgressDialog.dismiss();
	             }
	             
	             // The adapter is bound only here, after doInBackground has returned, so getCount
	             // sees the finished lists and the background thread no longer changes them while
	             // the grid reads.
	             gridView1 = (GridView) findViewById(R.id.gridView1);
		           gridView1.setAdapter(new dataListAdapter());
	    
	         }
	 @Override
	         protected Integer doInBackground(Void... params) {
		        RestClient client = new RestClient(url);
				try {
					// A failed request is only logged; execution goes on and the response is read
					// anyway.
					client.Execute("get");
				} catch (Exception e) {
					e.printStackTrace();
				}

				String citylist = client.getResponse();
					Log.e("requrest tag is", citylist);
				
					
					// On a JSONException, rows added before the bad element stay, so the grid
					// shows a partial list.
					try {
						JSONObject jsonObj = new JSONObject(citylist);
						JSONArray data = jsonObj.getJSONArray("data");

						// All five lists grow together, so index i is the same bus in each.
						// getCount and the row click rely on that, so all five values are read
						// before any is added.
						for (int i = 0; i < data.length(); i++) {
							JSONObject c1 = data.getJSONObject(i);
							String from1 = c1.getString("from1"), dtime = c1.getString("dtime"),
									to1 = c1.getString("to1"), via = c1.getString("via"),
									type = c1.getString("type");
							a_from.add(from1);
							a_time.add(dtime);
							a_to.add(to1);
							a_via.add(via);
							a_type.add(type);

						}
					} catch (JSONException e) {
						e.printStackTrace();

					}
	    		 return null;}
	}
 	 /**
 	  * Feeds the grid straight from the parallel lists by position; getItem returns null, so
 	  * callers must use the position rather than an item object.
 	  */
 	 class dataListAdapter extends BaseAdapter {

		public dataListAdapter() {
			
		}

		@Override
		public int getCount() {
			return a_from.size();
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
			// Each call inflates a fresh all_bus_item row and fills in from, to and time; via and
			// type are not shown in the row and are only passed on through the click.
			View row = getLayoutInflater().inflate(R.layout.all_bus_item,
					parent, false);
			TextView ab_from = (TextView) row
					.findViewById(R.id.ab_from);
			TextView ab_to = (TextView) row.findViewById(R.id.ab_to);
			TextView ab_time = (TextView) row
					.findViewById(R.id.ab_time);
			TextView ab_more= (TextView) row
					.findViewById(R.id.ab_more);

			RelativeLayout ci_bg = (RelativeLayout) row.findViewById(R.id.ab_bg);
			ab_from.setTypeface(myTypeface1);
			ab_to.setTypeface(myTypeface1);
			ab_time.setTypeface(myTypeface1);
			ab_more.setTypeface(myTypeface1);
			ab_from.setText(a_from.get(position));
			ab_to.setText(a_to.get(position));
			ab_time.setText(a_time.get(position));
			ci_bg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					SharedPreferences shre=PreferenceManager.getDefaultSharedPreferences(All_bus_list.this);
					SharedPreferences.Editor edit=shre.edit();
					edit.putString("bd_from", a_from.get(position));
					edit.putString("bd_to", a_to.get(position));
					edit.putString("bd_time", a_time.get(position));
					edit.putString("bd_via", a_via.get(position));
					edit.putString("bd_type", a_type.get(position));
					// commit writes synchronously, so all five bd_ values are stored before
					// bus_detail starts and reads them in its onCreate.
					edit.commit();
					Intent myIntent = new Intent(All_bus_list.this,
							bus_detail.class);

					startActivity(myIntent);
				}
			});
			return row;
		}
}
}
