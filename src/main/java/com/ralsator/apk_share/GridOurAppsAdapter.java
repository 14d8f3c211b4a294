/*
 * Shows a fixed set of apps in a grid, where tapping a cell opens that app's Google Play page.
 * Each cell is inflated once and its views are cached in a ViewHolder tag. On reuse the cell is
 * rebound with the icon, name and click target of its current item.
 */
package com.ralsator.apk_share;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GridOurAppsAdapter extends BaseAdapter {
	ArrayList<OurApp> apps;
	ArrayList<OurApp> allApps;
	Context context;
	private FontManager mFontManager;
	public GridOurAppsAdapter(ArrayList<OurApp> apps, Context context) {
		this.apps = apps;
		allApps = new ArrayList<OurApp>();
		allApps.addAll(apps); 
		this.context = context;
		mFontManager = FontManager.getInstance(context.getAssets());
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public OurApp getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolder holder = null;
		if (vi == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = layoutInflater.inflate(R.layout.our_apps_grid_item, parent, false);
			holder = new ViewHolder();
			holder.ll_item = (RelativeLayout) vi.findViewById(R.id.ll_item);
			holder.iv_app_photo = (ImageView) vi.findViewById(R.id.iv_app_photo);
			holder.tv_app_name = (TextView) vi.findViewById(R.id.tv_app_name);
			// The font is set only on inflate, and reused cells keep it.
			holder.tv_app_name.setTypeface(mFontManager.getFont("roboto_medium"));
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		final OurApp item = getItem(position);
		
		holder.iv_app_photo.setImageDrawable(item.getIcon());
		holder.tv_app_name.setText(item.app_name);
		// A new listener is attached on every bind so it captures the item now at this position,
		// replacing the one a recycled cell held.
		holder.ll_item.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View view) {
				// This casts the adapter's context to Activity, so the adapter must be built with
				// an Activity or a tap throws ClassCastException.
				Utils.goToUrl(((Activity)context), "https://play.google.com/store/apps/details?id=" + item.getPkgName());
			}
		});
		return vi;
	}

	static class ViewHolder {
		ImageView iv_app_photo;
		TextView tv_app_name;
		RelativeLayout ll_item;
	}

}
