/*
 * Extends the name, package and icon record with a checked flag, false until set, plus a getter
 * for the name.
 */
package com.ralsator.apk_share;

import android.graphics.drawable.Drawable;

public class AppInfo extends OurApp {
	private boolean checked;

	public AppInfo(String app_name, String pkgName, Drawable icon) {
		super(app_name, pkgName, icon);
	}

	public String getApp_name() {
		return app_name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
