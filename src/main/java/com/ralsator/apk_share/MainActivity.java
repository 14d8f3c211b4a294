/*
 * Lists every installed app in a grid, lets taps toggle each app's checked mark, narrows the grid
 * as the search text changes, and opens OurWorks from a button. onCreate builds the AppInfo list
 * once from the PackageManager and hands it to GridAppsAdapter, which every handler then goes
 * through. A broadcast receiver drops uninstalled packages from the adapter for as long as the
 * activity lives.
 */
package com.ralsator.apk_share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

	private GridView grid_apps;
	private GridAppsAdapter grid_adapter;
	private EditText et_search;

	private final BroadcastReceiver packageRemovedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The data URI has the form package:<name>, so its scheme-specific part is the bare
			// package name; for example, package:com.example.camera gives com.example.camera.
			grid_adapter.deleteApp(intent.getData().getSchemeSpecificPart());
		}
	};

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);

		PackageManager pm = getPackageManager();
		ArrayList<AppInfo> apps = new ArrayList<>();
		for (ApplicationInfo info : pm.getInstalledApplications(0))
			apps.add(new AppInfo(info.loadLabel(pm).toString(), info.packageName, info.loadIcon(pm)));
		grid_adapter = new GridAppsAdapter(apps, this);
		grid_apps = (GridView) findViewById(R.id.grid_apps);
		grid_apps.setAdapter(grid_adapter);
		grid_apps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppInfo app = grid_adapter.getItem(position);
				app.setChecked(!app.isChecked());
				// The flag lives on the AppInfo, so the grid must be told to redraw before the
				// change shows.
				grid_adapter.notifyDataSetChanged();
			}
		});

		et_search = (EditText) findViewById(R.id.et_search);
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so the grid is refiltered on each keystroke with the
				// whole current text.
				grid_adapter.filter(s.toString());
			}
		});

		findViewById(R.id.btn_our_works).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, OurWorks.class));
			}
		});

		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		// Removal broadcasts carry a package: data URI, and a filter with only an action would not
		// match an intent that has data.
		filter.addDataScheme("package");
		// Registered only after grid_adapter is set, and unregistered in onDestroy, so onReceive
		// always finds an adapter.
		registerReceiver(packageRemovedReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(packageRemovedReceiver);
		super.onDestroy();
	}
}
