/*
 * Holds an app's display name, package name and icon, set once in the constructor; only the name
 * is package-visible and non-final.
 */
package com.ralsator.apk_share;

import android.graphics.drawable.Drawable;

public class OurApp {
	String app_name;
	private final String pkgName;
	private final Drawable icon;

	public OurApp(String app_name, String pkgName, Drawable icon) {
		this.app_name = app_name;
		this.pkgName = pkgName;
		this.icon = icon;
	}

	public String getPkgName() {
		return pkgName;
	}

	public Drawable getIcon() {
		return icon;
	}
}
