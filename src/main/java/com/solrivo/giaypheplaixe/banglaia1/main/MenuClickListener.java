/*
 * Opens the navigation drawer from its start edge by posting the call with a 10 ms delay instead
 * of opening it inside the click. Nothing happens if the drawer is missing.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.view.Gravity;
import android.view.View;

class MenuClickListener extends BaseAdActivity.DebouncedClickListener {
	final MainActivity activity;

	MenuClickListener(MainActivity mainactivity) {
		mainactivity.super();
		this.activity = mainactivity;
	}

	@Override
	public void onSafeClick(View view) {
		if (activity.drawerLayout != null) {
			activity.drawerLayout.postDelayed(new Runnable() {
				public void run() {
					activity.drawerLayout.openDrawer(Gravity.START);
				}
			}, 10L);
		}
	}
}
