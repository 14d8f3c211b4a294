/*
 * Loads fonts from assets at fonts/<name>.ttf and caches each Typeface by name, so repeat getFont
 * calls on the one shared instance reuse a single object.
 */
package com.ralsator.apk_share;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {
	private static FontManager instance;
	private final AssetManager assets;
	private final HashMap<String, Typeface> fonts = new HashMap<>();

	private FontManager(AssetManager assets) {
		this.assets = assets;
	}

	public static synchronized FontManager getInstance(AssetManager assets) {
		// Later calls ignore their argument and keep the first AssetManager.
		if (instance == null)
			instance = new FontManager(assets);
		return instance;
	}

	public Typeface getFont(String name) {
		Typeface font = fonts.get(name);
		if (font == null) {
			font = Typeface.createFromAsset(assets, "fonts/" + name + ".ttf");
			fonts.put(name, font);
		}
		return font;
	}
}
