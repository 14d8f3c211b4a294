/*
 * Screen showing a grid of apps and two social links. onCreate sets the layout and the font
 * manager first, then builds the grid, then styles the header and link labels. It routes taps on
 * both link containers to onClick. Grid entries come from three parallel resource arrays of
 * titles, package names and icons.
 */
package com.ralsator.apk_share;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class OurWorks extends AppCompatActivity implements View.OnClickListener{

    private GridView grid_apps;
    private GridOurAppsAdapter grid_adapter;
    private ArrayList<OurApp> allApps;
    private String[] appTitles, appPkgs;
    private TypedArray appIcons;
    private TextView header, tv_facebook, tv_instagram;
    RelativeLayout facebook, instagram;
    private FontManager mFontManager;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_our_works);
        mFontManager = FontManager.getInstance(getAssets());
        // setupGridView needs the content view set above, since it looks up the grid by id.
        setupGridView();

        header = (TextView) findViewById(R.id.header); 
        tv_facebook = (TextView) findViewById(R.id.tv_facebook);
        tv_instagram = (TextView) findViewById(R.id.tv_instagram);
        tv_facebook.setTypeface(mFontManager.getFont("roboto_light"));
        tv_instagram.setTypeface(mFontManager.getFont("roboto_light"));
        header.setTypeface(mFontManager.getFont("roboto_medium"));
        facebook = (RelativeLayout) findViewById(R.id.facebook);
        instagram = (RelativeLayout) findViewById(R.id.instagram);

        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
    }

    private void setupGridView() {
        grid_apps = (GridView) findViewById(R.id.grid_apps_more);
        appTitles = getResources().getStringArray(R.array.our_apps_title);
        appPkgs = getResources().getStringArray(R.array.our_apps_pkg);
        appIcons = getResources().obtainTypedArray(R.array.our_apps_icons);

        allApps = new ArrayList<>();
        // The loop runs over the titles, so the package and icon arrays need at least as many
        // entries, matched by index: title 0 pairs with package 0 and icon 0.
        for (int i = 0; i < appTitles.length; i++) {
            OurApp ai = new OurApp(appTitles[i], appPkgs[i],
                    appIcons.getDrawable(i));
            allApps.add(ai);
        }
        // This is recycled only after every drawable has been read from it.
        appIcons.recycle();
        grid_adapter = new GridOurAppsAdapter(allApps, this);
        grid_apps.setAdapter(grid_adapter);
    }
 
	@Override
	public void onClick(View view) {
		// Dispatches on the tapped view's id; any other id does nothing.
		switch (view.getId()) {
		case R.id.facebook:
			startActivity(Utils.getOpenFacebookIntent(this, "example.studio", "FACEBOOK_PAGE_ID"));
			break;
		case R.id.instagram:
			Utils.goToUrl(this, "https://www.instagram.com/example.studio/"); 
			break;
		default:
			break;
		} 
	}

}
