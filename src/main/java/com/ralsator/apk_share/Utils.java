/*
 * Static helpers that build ACTION_VIEW intents: goToUrl starts one for any URL from the given
 * activity, while getOpenFacebookIntent only returns one for the caller to start.
 */
package com.ralsator.apk_share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Utils {
	public static void goToUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** The page in the Facebook app when it is installed, else the page on the web. */
	public static Intent getOpenFacebookIntent(Context context, String pageName, String pageId) {
		try {
			// Only whether this lookup throws matters; its result is unused, and a
			// NameNotFoundException selects the web URL.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
		} catch (PackageManager.NameNotFoundException e) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
		}
	}
}
