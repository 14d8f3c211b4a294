/*
 * Robolectric tests for OurWorks that check its grid against the our_apps_title and our_apps_pkg
 * string arrays, and check the URI that each link button starts.
 */
package com.ralsator.apk_share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurWorksTest {
	private OurWorks activity;
	private GridView grid;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(OurWorks.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.grid_apps_more);
	}

	private String clicked(int id) {
		activity.findViewById(id).performClick();
		// Returns the data URI of the activity the click started, which Robolectric records
		// instead of launching.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void gridShowsEachTitle() {
		String[] titles = activity.getResources().getStringArray(R.array.our_apps_title);
		// One grid item per title, in array order.
		assertEquals(titles.length, grid.getCount());
		for (int i = 0; i < titles.length; i++) {
			TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_app_name);
			assertEquals(titles[i], name.getText().toString());
		}
	}

	@Test
	public void tappingAnAppOpensItsStorePage() {
		String pkg = activity.getResources().getStringArray(R.array.our_apps_pkg)[1];
		// The click target is the item's ll_item layout, not the grid item itself; index 1 pairs
		// with the second package name.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_item).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + pkg,
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void facebookOpensTheWebPageWithoutTheAppAndTheAppPageWithIt() {
		assertEquals("https://www.facebook.com/example.studio", clicked(R.id.facebook));
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		assertEquals("fb://page/FACEBOOK_PAGE_ID", clicked(R.id.facebook));
	}

	@Test
	public void instagramOpensThePage() {
		assertEquals("https://www.instagram.com/example.studio/", clicked(R.id.instagram));
	}
}
