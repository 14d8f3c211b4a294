/*
 * Robolectric tests that drive MainActivity through its grid, search box, removal broadcast and
 * button, reading results back by rendering adapter views. setUp installs two fake packages with
 * known labels before building the activity, because onCreate reads the app list only once.
 */
package com.ralsator.apk_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private GridView grid;

	@Before
	public void setUp() {
		for (String name : new String[] {"Camera", "Notes"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.example." + name.toLowerCase();
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
			// The label is set before the activity is built, which is when onCreate calls
			// loadLabel on each app.
			info.applicationInfo.nonLocalizedLabel = name;
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.grid_apps);
	}

	private ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getCount(); i++)
			names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_app_name)).getText().toString());
		return names;
	}

	private int tapAndGetBackground(int i) {
		// Fires the activity's item listener, which toggles the checked flag; the view is then
		// re-rendered to read which drawable resource its background came from.
		grid.performItemClick(null, i, i);
		return shadowOf(grid.getAdapter().getView(i, null, grid).getBackground()).getCreatedFromResId();
	}

	private void search(String text) {
		((EditText) activity.findViewById(R.id.et_search)).setText(text);
	}

	@Test
	public void gridListsTheInstalledAppsByName() {
		assertTrue(names().contains("Camera"));
		assertTrue(names().contains("Notes"));
	}

	@Test
	public void tapChecksAndSecondTapUnchecks() {
		int i = names().indexOf("Notes");
		assertEquals(R.drawable.grid_item_selected_background, tapAndGetBackground(i));
		assertEquals(R.drawable.grid_item_unselected_background, tapAndGetBackground(i));
	}

	@Test
	public void searchNarrowsCaseInsensitivelyAndEmptyRestores() {
		int all = grid.getCount();
		// Mixed case must still match Camera alone, so the filter ignores case.
		search("cAM");
		assertEquals("[Camera]", names().toString());
		search("");
		assertEquals(all, grid.getCount());
	}

	@Test
	public void removedPackageLeavesTheGridForGood() {
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.camera")));
		// The broadcast is delivered on the main looper, which must be idled before the grid is
		// read.
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(names().contains("Camera"));
		// Clearing the search re-runs the filter, and the removed app must not come back from the
		// full list.
		search("");
		assertFalse(names().contains("Camera"));
		assertTrue(names().contains("Notes"));
	}

	@Test
	public void buttonOpensOurWorks() {
		activity.findViewById(R.id.btn_our_works).performClick();
		assertEquals(OurWorks.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
