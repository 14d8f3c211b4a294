/*
 * Backs a grid of installed apps with a searchable list from which apps can be removed. It keeps
 * two lists: apps, the list object handed in and shown by the grid, and allApps, a copy taken at
 * construction that filter searches. filter rebuilds apps from allApps and refreshes the grid.
 * deleteApp removes a package from both lists, so a later filter cannot bring it back.
 */
package com.ralsator.apk_share;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class GridAppsAdapter extends BaseAdapter {
	/**
	 * This is the caller's own list object, so filter and deleteApp change the caller's list too.
	 */
	ArrayList<AppInfo> apps;
	ArrayList<AppInfo> allApps;
	Context context;

	private final FontManager mFontManager;

	public GridAppsAdapter(ArrayList<AppInfo> apps, Context context) {
		this.apps = apps;
		allApps = new ArrayList<>();
		allApps.addAll(apps);
		this.context = context;
		mFontManager = FontManager.getInstance(context.getAssets());
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so an item's id changes whenever filter shrinks the visible
		// list.
		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolder holder = null;
		if (vi == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = layoutInflater.inflate(R.layout.grid_item, parent, false);
			holder = new ViewHolder();
			holder.iv_app_photo = (ImageView) vi.findViewById(R.id.iv_app_photo);
			holder.tv_app_name = (TextView) vi.findViewById(R.id.tv_app_name);
			holder.ll_item = (LinearLayout) vi.findViewById(R.id.ll_item);
			// The font is applied only when a cell is inflated, and recycled cells keep it.
			holder.tv_app_name.setTypeface(mFontManager.getFont("comfortaa_light"));
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		AppInfo item = getItem(position);

		holder.iv_app_photo.setImageDrawable(item.getIcon());
		holder.tv_app_name.setText(item.app_name);
		// The background is set on every bind, in both branches, so a recycled cell never keeps
		// the previous item's selection.
		if(item.isChecked())
			holder.ll_item.setBackgroundResource(R.drawable.grid_item_selected_background);
		else
			holder.ll_item.setBackgroundResource(R.drawable.grid_item_unselected_background);
		return vi;
	}

	static class ViewHolder {
		ImageView iv_app_photo;
		TextView tv_app_name;
		LinearLayout ll_item;
	}

	public void filter(String charText) {
		apps.clear();
		if (TextUtils.isEmpty(charText)) {
			apps.addAll(allApps);
		} else {

			for (AppInfo ai : allApps) {
				// Case-insensitive substring match: "ma" keeps both "Maps" and "Gmail".
				if (ai.getApp_name().toLowerCase()
						.contains(charText.toLowerCase())) {
					apps.add(ai);
				}
			}

		}
		notifyDataSetChanged();
	}

	public ArrayList<AppInfo> getMainList() {
		return allApps;
	}

	public ArrayList<AppInfo> getList() {
		return apps;
	}

	public void deleteApp(String pkg) {
		Iterator<AppInfo> iterator = apps.iterator();
		while (iterator.hasNext()){
			AppInfo app = iterator.next();
			if(app.getPkgName().equals(pkg)){
				iterator.remove();
				// Only the visible list drives the grid, so only this removal triggers a refresh;
				// each loop stops at the first matching package.
				notifyDataSetChanged();
				break;
			}
		}

		iterator = allApps.iterator();
		while (iterator.hasNext()){
			AppInfo app = iterator.next();
			if(app.getPkgName().equals(pkg)){
				iterator.remove();
				break;
			}
		}
	}
}
