/*
 * Robolectric checks of the home, city grid and search screens. Each test clicks views and then
 * reads the intent that was started, the toast that was shown or the preferences that were saved.
 * Each started intent is checked right after its click, so every assert stays paired with its
 * button.
 */
package com.lanvanor.gsrtcbustimetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.lansanix.gsrtcbustimetable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void homeButtonsOpenTheListTheSearchTheStoreAndTheShareChooser() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.m_city_list).performClick();
		assertEquals(city_name_list.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.m_city_search).performClick();
		assertEquals(search.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.m_rate).performClick();
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The market scheme opens the store page for this package id.
		assertEquals("market://details?id=com.lansanix.gsrtcbustimetable", rate.getDataString());

		home.findViewById(R.id.m_share).performClick();
		// Sharing goes through a chooser, so the actual send intent sits inside it under
		// EXTRA_INTENT.
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.lansanix.gsrtcbustimetable",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void cityGridListsTheCitiesInOrderAndATapSavesItsIndex() {
		city_name_list cities = Robolectric.setupActivity(city_name_list.class);
		GridView grid = (GridView) cities.findViewById(R.id.gridView1);
		// The order matters because a tap saves the position, not the name. For example, 2 means
		// Surat, as BusListsTest relies on.
		String[] expected = { "Ahmedabad", "Amreli", "Surat", "Rajkot", "Bhavnagar", "Nadiad", "Palanpur",
				"Himatnagar", "Junagadh", "Jamnagar", "Valsad" };
		assertEquals(expected.length, grid.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ci_tv_name);
			assertEquals(expected[i], name.getText().toString());
		}

		// Position 9 is Jamnagar. The tap should save 9 under bus_list and open All_bus_list.
		grid.getAdapter().getView(9, null, grid).findViewById(R.id.ci_bg).performClick();
		// The default of -1 shows that the key was really written.
		assertEquals(9, PreferenceManager.getDefaultSharedPreferences(cities).getInt("bus_list", -1));
		assertEquals(All_bus_list.class.getName(),
				shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchNeedsBothPlacesThenSavesThemAndOpensTheResults() {
		search screen = Robolectric.setupActivity(search.class);
		TextView from = (TextView) screen.findViewById(R.id.fb_from_text);
		TextView to = (TextView) screen.findViewById(R.id.fb_to_text);
		// Blank fields are checked in order, from first to last. With both fields blank, only the
		// from-place toast appears.
		screen.findViewById(R.id.sb_search).performClick();
		assertEquals("Enter From Place Name", ShadowToast.getTextOfLatestToast());
		from.setText("Surat");
		screen.findViewById(R.id.sb_search).performClick();
		assertEquals("Enter To Place Name", ShadowToast.getTextOfLatestToast());
		// The trailing space is saved unchanged, which shows that this screen does no trimming.
		to.setText("Zalod ");
		screen.findViewById(R.id.sb_search).performClick();

		SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(screen);
		assertEquals("Surat", saved.getString("s_from", null));
		assertEquals("Zalod ", saved.getString("s_to", null));
		// The search opens test_bus, the results screen that reads these same keys.
		assertEquals(test_bus.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
