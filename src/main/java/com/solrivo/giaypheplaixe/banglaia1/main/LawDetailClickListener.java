/*
 * Opens NewLawDetailActivity for the violation on MainActivity's home card, but only from the
 * interstitial callback. currentLaw is read when that callback fires, so it reflects the latest
 * onResume.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.newlaw.NewLawDetailActivity;

import android.content.Intent;

class LawDetailClickListener extends BaseAdActivity.DebouncedClickListener {
	final MainActivity activity;

	LawDetailClickListener(MainActivity mainactivity) {
		mainactivity.super();
		this.activity = mainactivity;
	}

	@Override
	public void onSafeClick(View v) {
		activity.showInterstitialWithCap(new BaseAdActivity.AdCloseCallback() {
			@Override
			public void onComplete() {
				Intent intent = new Intent(activity, NewLawDetailActivity.class);
				intent.putExtra("LawVioLation", activity.currentLaw);
				activity.startActivity(intent);
			}
		});
	}
}
