/*
 * The qualified mainactivity.super() supplies the enclosing BaseAdActivity instance that this
 * inner listener class requires, and clicks pass through the debounced base.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen.
 */
class SettingsClickListener extends BaseAdActivity.DebouncedClickListener {
	final MainActivity activity;

	SettingsClickListener(MainActivity mainactivity) {
		mainactivity.super();
		this.activity = mainactivity;
	}

	@Override
	public void onSafeClick(View view) {
		activity.startActivity(new Intent(activity, SettingsActivity.class));
	}
}
