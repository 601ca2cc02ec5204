/*
 * Robolectric tests that start the local timetable server once for the class. Each test fills the
 * default preferences through saved(), opens one bus list screen and reads its grid through
 * rows(). rows() polls until the adapter appears so that the background fetch can finish, and
 * title() reads the heading. The last test removes the active network and checks that every list
 * shows the no-connection dialog and that its OK button finishes the screen.
 */
package com.lanvanor.gsrtcbustimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lansanix.gsrtcbustimetable.R;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The three bus lists against the timetable server stand-in in stubs/server. Its timetable ends
 * with a 23:30 bus for each list whose entry lacks via and type; no list may show it.
 */
@RunWith(RobolectricTestRunner.class)
public class BusListsTest {
	/**
	 * All tests share this server, which binds localhost:8080 for the whole class, so stopServer
	 * must release it.
	 */
	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The stand-in lives in the default package, which only reflection reaches from here.
		server = (HttpServer) Class.forName("TimetableServer").getMethod("start", String.class)
				.invoke(null, "stubs/server/timetable.csv");
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops the server at once and frees the port.
		server.stop(0);
	}

	/** Waits for the screen's fetch to end, then reads each row as "from to time". */
	static String rows(Activity screen) throws InterruptedException {
		GridView grid = (GridView) screen.findViewById(R.id.gridView1);
		// This allows up to 1000 rounds of 10 ms, about ten seconds, and idles the main looper
		// each round so that posted results reach the screen. If the adapter never appears, the
		// getAdapter() call below throws and the test fails.
		for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each row is built with no recycled view, so its text is exactly what the adapter
			// binds for that position.
			View row = grid.getAdapter().getView(i, null, grid);
			for (int id : new int[] { R.id.ab_from, R.id.ab_to, R.id.ab_time }) {
				// Fields are joined with spaces and the time ends the line, for example "Surat
				// Valsad 13:20\n".
				rows.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.ab_time ? "\n" : " ");
			}
		}
		return rows.toString();
	}

	static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.ab_tv_title)).getText().toString();
	}

	static SharedPreferences.Editor saved() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
	}

	@Test
	public void cityListShowsTheCitysBusesAndARowTapShowsThatBus() throws Exception {
		// bus_list is read as a position in the city grid. In the order that ScreensTest checks, 2
		// is Surat, which matches the title asserted below.
		saved().putInt("bus_list", 2).commit();
		All_bus_list screen = Robolectric.setupActivity(All_bus_list.class);
		assertEquals("Surat", title(screen));
		assertEquals("Surat Ahmedabad 07:00\nSurat Valsad 13:20\n", rows(screen));

		GridView grid = (GridView) screen.findViewById(R.id.gridView1);
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.ab_bg).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// The detail screen is built only from the captured intent. It shows via and type
		// (Navsari, Local), which the row text lacks, so the list must have put them in the
		// intent.
		bus_detail detail = Robolectric.buildActivity(bus_detail.class, next).setup().get();
		String shown = "";
		for (int id : new int[] { R.id.bd_fmt, R.id.bd_tot, R.id.bd_timet, R.id.bd_viat, R.id.bd_typet }) {
			shown += ((TextView) detail.findViewById(id)).getText() + ";";
		}
		assertEquals("Surat;Valsad;13:20;Navsari;Local;", shown);
	}

	@Test
	public void searchResultsShowTheBusesFromTheSavedPlaceToTheOther() throws Exception {
		saved().putString("s_from", "Ahmedabad").putString("s_to", "Surat").commit();
		test_bus screen = Robolectric.setupActivity(test_bus.class);
		assertEquals("Ahmedabad", title(screen));
		// Only the Ahmedabad-to-Surat buses appear, and the Surat-to-Ahmedabad 07:00 bus is
		// absent, so direction matters.
		assertEquals("Ahmedabad Surat 06:15\nAhmedabad Surat 21:45\n", rows(screen));
	}

	@Test
	public void otherResultsScreenAsksTheSavedFromCitysServer() throws Exception {
		// The saved from city, Himatnagar, picks the server path and Ambaji filters the
		// destination.
		saved().putString("s_from", "Himatnagar").putString("s_to", "Ambaji").commit();
		search_bus_list screen = Robolectric.setupActivity(search_bus_list.class);
		assertEquals("Himatnagar Ambaji 10:05\n", rows(screen));
	}

	@Test
	public void withoutANetworkEachListSaysSoAndItsOkClosesIt() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes isConnectingToInternet return false for every screen below.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (Class<? extends Activity> list : List.of(All_bus_list.class, test_bus.class, search_bus_list.class)) {
			Activity screen = Robolectric.setupActivity(list);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
			// The positive button is OK. The screen should be finishing once the looper has run
			// the work its click posted.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.isFinishing());
		}
	}
}
