/*
 * Home screen that routes to the exam, learning, traffic-sign, tip, wrong-question and traffic-law
 * screens, most of them only after an interstitial ad callback. onCreate opens the two databases
 * and may jump straight to a screen from a "step" launch extra. It then builds the views in
 * initViews and may show one promotional dialog. onResume refreshes the test and wrong-question
 * counts and picks a random violation into currentLaw, which LawDetailClickListener reads on
 * click. The isPro flag, set only by the "pro" step, turns the drawer items into VIP-upgrade
 * prompts and suppresses the promotional dialogs, while ad and remove-ads visibility follow
 * AppHelper.isProUser instead.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.exam.ExamTestCategory;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestCategoryAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLation;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.NewLawActivity;
import com.solrivo.giaypheplaixe.banglaia1.tip.TipAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.trafficsigns.TrafficSignsAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.wrong.WrongQuestAcitivty;

import app.database.QuestionDatabase;
import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.AlertDialogHelper;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseAdActivity {

	/**
	 * Reports whether a package is installed: getPackageInfo throws NameNotFoundException when it
	 * is absent, and that is mapped to false.
	 */
	private boolean isAppInstalled(String packageName, PackageManager packageManager) {
		try {
			packageManager.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Each open* method passes its navigation as an AdCloseCallback, so the target screen starts
	 * only from onComplete and never directly from the click.
	 */
	public void openTips() {
		showInterstitialWithCap(new AdCloseCallback() {
			@Override
			public void onComplete() {
				startActivity(new Intent(MainActivity.this, TipAcitivty.class));
			}
		});
	}

	public void openTrafficSigns() {
		showInterstitialWithCap(new AdCloseCallback() {
			@Override
			public void onComplete() {
				startActivity(new Intent(MainActivity.this, TrafficSignsAcitivty.class));
			}
		});
	}

	/**
	 * Opens the wrong-question screen only when the licence class stored under "classoflicense"
	 * has at least one wrong question; with none, it shows a notice dialog instead.
	 */
	public void openWrongQuestions() {
		if (examDb.getWrongQuestions(DeviceUtils.getString("classoflicense")).size() > 0) {
			showInterstitialWithCap(new AdCloseCallback() {
				@Override
				public void onComplete() {
					startActivity(new Intent(MainActivity.this, WrongQuestAcitivty.class));
				}
			});
		} else {
			(new AlertDialogHelper.AlertDialogBuilder(this)).setTitle("CÁC CÂU HAY SAI").setMessage("Bạn chưa có câu sai nào!")
					.setPositiveText(getResources().getString(R.string.ok)).setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
						@Override
						public void onClick() {
							showInterstitialThenRun(new AdCloseCallback() {
								@Override
								public void onComplete() {
								}
							});
						}
					}).show();
		}
	}

	/**
	 * Set only by the "pro" launch step in onCreate. While true, the review, guide, other-apps,
	 * share and email items show the VIP dialog instead of acting, and onCreate skips its
	 * promotional dialogs.
	 */
	private boolean isPro = false;
	private RelativeLayout homeIcon1;
	private RelativeLayout homeIcon2;
	private RelativeLayout homeIcon3;
	private RelativeLayout homeIcon4;
	private RelativeLayout homeIcon5;
	private RelativeLayout homeIcon6;
	RelativeLayout skillLayout;
	private LinearLayout lnSettings;
	private LinearLayout lnEmail;
	private LinearLayout lnShare;
	private TextView tv_sub_1;
	private TextView tv_sub_3;

	private TextView tv_law;
	private TextView tv_money;
	private TextView tv_law_detail;
	private LinearLayout ln_content_law;
	private LinearLayout lnGuide;
	private LinearLayout lnOther;
	private LinearLayout lnReview;
	private FrameLayout removeAdsButton;

	DrawerLayout drawerLayout;

	/**
	 * Both are opened in onCreate and closed in onDestroy; examDb supplies counts and wrong
	 * questions, lawDb the random violation.
	 */
	private QuestionDatabase examDb;
	private LawDatabaseHelper lawDb;

	/**
	 * Binds the home views and their listeners; it must run after setContentView, since every
	 * lookup here goes through findViewById on that layout.
	 */
	public void initViews() {
		// Paying users get no native ad, and GONE removes the container from the layout.
		if (!AppHelper.isProUser(this))
			loadNativeAd(
					(android.widget.RelativeLayout) findViewById(R.id.container_ads_native));
		else
			findViewById(R.id.container_ads_native).setVisibility(View.GONE);

		lnSettings = findViewById(R.id.lnSettings);
		removeAdsButton = findViewById(R.id.btn_remove_ads);
		setRippleBackground(removeAdsButton);

		tv_law = findViewById(R.id.tv_law);
		tv_money = findViewById(R.id.tv_money);
		tv_law_detail = findViewById(R.id.tv_law_detail);

		lnEmail = findViewById(R.id.lnEmail);
		lnShare = findViewById(R.id.lbShare);
		lnOther = findViewById(R.id.lnOther);
		lnGuide = findViewById(R.id.lnGuide);
		lnReview = findViewById(R.id.lnReview);
		tv_sub_1 = findViewById(R.id.tv_sub_1);
		tv_sub_3 = findViewById(R.id.tv_sub_3);

		drawerLayout = findViewById(R.id.drawer_layout);
		homeIcon1 = findViewById(R.id.iconHome1);
		homeIcon2 = findViewById(R.id.iconHome2);
		homeIcon3 = findViewById(R.id.iconHome3);
		homeIcon4 = findViewById(R.id.iconHome4);
		homeIcon5 = findViewById(R.id.iconHome5);
		homeIcon6 = findViewById(R.id.iconHome6);
		skillLayout = findViewById(R.id.rltSkill);
		ln_content_law = findViewById(R.id.ln_content_law);

		// Tiles 1 to 6 map to exam, traffic signs, wrong questions, tips, learning and new-law
		// screens.
		homeIcon1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openExam();
			}
		});
		homeIcon2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openTrafficSigns();
			}
		});
		homeIcon3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openWrongQuestions();
			}
		});
		homeIcon4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openTips();
			}
		});
		homeIcon5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openLearnQuestions();
			}
		});
		homeIcon6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.openNewLaw();
			}
		});
		skillLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MainActivity.this.onSkillClick();
			}
		});
		removeAdsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showVipUpgradeDialog();
			}
		});
		lnSettings.setOnClickListener(new SettingsClickListener(this));
		// Uses the same isProUser check as the native ad above, not the isPro launch flag.
		removeAdsButton.setVisibility(AppHelper.isProUser(this) ? View.GONE : View.VISIBLE);

		FrameLayout menuButton = findViewById(R.id.btn_menu);
		setRippleBackground(menuButton);
		menuButton.setOnClickListener(new MenuClickListener(this));

		final TextView tvTitle = findViewById(R.id.tv_title);

		Random rand = new Random();
		// AppHelper.tips must be non-empty, because Random.nextInt throws IllegalArgumentException
		// for a bound of zero. With 20 tips, for example, the index is one of 0 to 19.
		int randomValue = rand.nextInt(AppHelper.tips.length);
		if (randomValue < AppHelper.tips.length)
			tvTitle.setText(AppHelper.tips[randomValue]);
		else
			tvTitle.setText("Muốn nhanh thì phải từ từ - Đi thong thả cho đỡ vất vả.");

		// Each drawer item below uses DebouncedClickListener and starts with the same isPro check,
		// so in pro launch mode every one of them opens the VIP dialog.
		lnReview.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(View v) {
				if (isPro) {
					showVipUpgradeDialog();
					return;
				}
				openStoreRating();
			}
		});
		lnGuide.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(View v) {
				if (isPro) {
					showVipUpgradeDialog();
					return;
				}
				Intent guide = new Intent(MainActivity.this, GuideLineScreen.class);
				// Any extra opens the guide in its revisit mode: back button, no second home.
				guide.putExtra("from_menu", true);
				startActivity(guide);
			}
		});
		lnOther.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(View v) {
				if (isPro) {
					showVipUpgradeDialog();
					return;
				}
				showMoreAppDialog(false);
			}
		});
		lnShare.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(View v) {
				if (isPro) {
					showVipUpgradeDialog();
					return;
				}
				// A failure while building or starting the chooser is swallowed, and the tap then
				// does nothing.
				try {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					// The shared text is the store listing address built from this app's own
					// package name.
					String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Chia sẻ"));
				} catch (Exception ee) {

				}
			}
		});
		lnEmail.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(View v) {
				if (isPro) {
					showVipUpgradeDialog();
					return;
				}
				try {
					// ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail
					// addresses.
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
					startActivity(Intent.createChooser(emailIntent, "Chọn Email"));
				} catch (Exception ee) {

				}
			}
		});

	}

	/**
	 * Builds the cross-promotion dialog from strings read through DeviceUtils under the other_*
	 * keys. isExit sets the dismiss button's label and decides whether that button also finishes
	 * this activity. The back handler passes true, and the drawer item and daily check pass false.
	 */
	public void showMoreAppDialog(final boolean isExit) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.customdialog_moreapp);

		TextView btn_custom_dialog_exit_quit = dialog
				.findViewById(R.id.btn_custom_dialog_exit_quit);
		TextView btn_custom_dialog_exit_ok = dialog
				.findViewById(R.id.btn_custom_dialog_exit_ok);

		TextView tv_app_name = dialog.findViewById(R.id.tv_app_name);
		ImageView icon_app = dialog.findViewById(R.id.icon_app);
		com.rey.material.widget.TextView btn_install = dialog
				.findViewById(R.id.btn_install);
		TextView tv_description_1 = dialog.findViewById(R.id.tv_description_1);
		TextView tv_description_2 = dialog.findViewById(R.id.tv_description_2);
		ImageView img_ads_1 = dialog.findViewById(R.id.img_ads_1);
		ImageView img_ads_2 = dialog.findViewById(R.id.img_ads_2);
		ImageView img_ads_3 = dialog.findViewById(R.id.img_ads_3);

		tv_app_name.setText(DeviceUtils.getString("other_name"));
		tv_description_1.setText(DeviceUtils.getString("other_des1"));
		tv_description_2.setText(DeviceUtils.getString("other_des2"));

		// Unlike showNewAppDialog, the quit button and app icon are shown here, and back or an
		// outside touch dismisses the dialog.
		btn_custom_dialog_exit_quit.setVisibility(View.VISIBLE);
		icon_app.setVisibility(View.VISIBLE);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("other_img1")).into(img_ads_1);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("other_img2")).into(img_ads_2);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("other_img3")).into(img_ads_3);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("other_icon")).into(icon_app);

		// The OK and install buttons behave the same whatever isExit is. Each closes the dialog,
		// opens the promoted package's store page and then finishes this activity.
		btn_custom_dialog_exit_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.cancel();
				dialog.dismiss();
				String packageName = DeviceUtils.getString("other_package");
				// The market scheme needs a store app to handle it. Without one, startActivity
				// throws ActivityNotFoundException and the web store page opens instead.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException e) {
					startActivity(
							new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
				finish();
			}
		});

		btn_install.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.cancel();
				dialog.dismiss();
				String packageName = DeviceUtils.getString("other_package");
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException e) {
					startActivity(
							new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
				finish();
			}
		});

		// true labels the button as quitting the app, false as installing later.
		btn_custom_dialog_exit_quit.setText((isExit ? "Thoát" : "Cài đặt sau"));
		btn_custom_dialog_exit_quit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.cancel();
				dialog.dismiss();
				if (isExit)
					MainActivity.this.finish();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the same layout for the newapp_* promotion, but the dialog cannot be cancelled. Its
	 * quit button is INVISIBLE, so it keeps its space but cannot be seen or tapped. Neither store
	 * button dismisses the dialog, so it is still showing when the user comes back from the store.
	 */
	public void showNewAppDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.customdialog_moreapp);

		TextView btn_custom_dialog_exit_quit = dialog
				.findViewById(R.id.btn_custom_dialog_exit_quit);
		TextView btn_custom_dialog_exit_ok = dialog
				.findViewById(R.id.btn_custom_dialog_exit_ok);

		TextView tv_app_name = dialog.findViewById(R.id.tv_app_name);
		ImageView icon_app = dialog.findViewById(R.id.icon_app);
		com.rey.material.widget.TextView btn_install = dialog
				.findViewById(R.id.btn_install);
		TextView tv_description_1 = dialog.findViewById(R.id.tv_description_1);
		TextView tv_description_2 = dialog.findViewById(R.id.tv_description_2);
		ImageView img_ads_1 = dialog.findViewById(R.id.img_ads_1);
		ImageView img_ads_2 = dialog.findViewById(R.id.img_ads_2);
		ImageView img_ads_3 = dialog.findViewById(R.id.img_ads_3);
		tv_app_name.setText(DeviceUtils.getString("newapp_name"));
		tv_description_1.setText(DeviceUtils.getString("newapp_des1"));
		tv_description_2.setText(DeviceUtils.getString("newapp_des2"));
		btn_custom_dialog_exit_quit.setVisibility(View.INVISIBLE);
		icon_app.setVisibility(View.GONE);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("newapp_img1")).into(img_ads_1);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("newapp_img2")).into(img_ads_2);
		Picasso.with(MainActivity.this).load(DeviceUtils.getString("newapp_img3")).into(img_ads_3);

		btn_custom_dialog_exit_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String packageName = DeviceUtils.getString("newapp_package");
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException e) {
					startActivity(
							new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		});

		btn_install.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String packageName = DeviceUtils.getString("newapp_package");
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException e) {
					startActivity(
							new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		});
		dialog.show();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Handle back press logic: close an open drawer, pop the fragment back
	 * stack, or show the exit or more-app dialog.
	 */
	public void onBackPressed() {
		// Open drawers and the fragment back stack are handled first, so the exit and promotion
		// prompts appear only at the root view. Wherever no prompt is chosen, a user who has rated
		// the app leaves directly and others get the exit dialog.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else if (drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawer(Gravity.END);
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			super.onBackPressed();
		} else if (DeviceUtils.getBoolean("other_redirect"))
			if (!isAppInstalled(DeviceUtils.getString("other_package"), getPackageManager())) {
				// Applies when other_redirect is on and the promoted app is not installed. turn
				// comes from the value before the increment. With showValue 0, the exit dialog
				// shows and 1 is stored. The next press reads 1, shows the more-app dialog with
				// isExit true and stores 2.
				int turn = DeviceUtils.getInt("showValue", 0);
				turn = turn % 2;
				DeviceUtils.putInt("showValue", DeviceUtils.getInt("showValue", 0) + 1);
				if (turn != 0) {
					showMoreAppDialog(true);
				} else
					showExitDialog();
			} else if (AppHelper.isRatedApp(this))
				super.onBackPressed();
			else
				showExitDialog();
		else if (AppHelper.isRatedApp(this))
			super.onBackPressed();
		else
			showExitDialog();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so it already holds false while the base class's
		// onCreate runs.
		bannerEnabled = false;
		super.onCreate(savedInstanceState);

		// The databases are opened before any step below can navigate, and before onResume reads
		// them.
		examDb = new QuestionDatabase(this);
		lawDb = new LawDatabaseHelper(this);
		setContentView(R.layout.activity_main_view);

		// check step
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A "step" extra jumps into one screen through the same ad-gated open* methods before
			// initViews runs. "pro" instead shows the VIP dialog and sets isPro, which the
			// promotional checks below then read.
			if (bundle.getString("step") != null && bundle.getString("step").equals("dotest")) {
				openExam();
			} else if (bundle.getString("step") != null && bundle.getString("step").equals("dolearn")) {
				openLearnQuestions();
			} else if (bundle.getString("step") != null && bundle.getString("step").equals("dosign")) {
				openTrafficSigns();
			} else if (bundle.getString("step") != null && bundle.getString("step").equals("dotip")) {
				openTips();
			} else if (bundle.getString("step") != null && bundle.getString("step").equals("pro")) {
				showVipUpgradeDialog();
				isPro = true;
			}
		}
	
		initViews();
		// When newapp_redirect is on, the non-cancellable new-app dialog shows on every create
		// unless isPro. Otherwise, the date check below may show the more-app or VIP dialog.
		if (DeviceUtils.getBoolean("newapp_redirect")) {
			if (!isPro)
				showNewAppDialog();
		} else {
			try {
				Date c = Calendar.getInstance().getTime();
				System.out.println("Current time => " + c);

				// Dates are compared as dd-MM-yyyy strings, so a prompt fires only on the first
				// create of a new calendar day. An absent or empty stored date skips both the
				// write and the prompt, so this block never stores the first date itself.
				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				String formattedDate = df.format(c);
				String getDate = DeviceUtils.getString("current_date") == null ? "" : DeviceUtils.getString("current_date");
				if (!getDate.equals(formattedDate) && !getDate.isEmpty()) {
					DeviceUtils.putString("current_date", formattedDate);
					// With other_redirect on, the more-app dialog shows only outside pro launch
					// mode; otherwise, the VIP dialog shows only to users who are not paying.
					if (DeviceUtils.getBoolean("other_redirect")) {
						if (!isPro)
							showMoreAppDialog(false);
					} else {
						if (!AppHelper.isProUser(this)) {
							showVipUpgradeDialog();
						}
					}
				}
			} catch (Exception err) {
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed after super.onDestroy, each in its own try, so a failure closing one database
		// does not stop the other from closing.
		try {
			examDb.close();
		} catch (Exception e) {
		}
		try {
			lawDb.close();
		} catch (Exception e) {
		}
	}

	public void onPause() {
		super.onPause();
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null && fragments.size() > 0) {
			for (int i = 0; i < fragments.size(); i++) {
			}
		}
	}

	public void onResume() {
		super.onResume();

		// The title tip is chosen again on every resume, not only once in initViews.
		final TextView tvTitle = findViewById(R.id.tv_title);
		Random rand = new Random();
		int randomValue = rand.nextInt(AppHelper.tips.length);
		if (randomValue < AppHelper.tips.length)
			tvTitle.setText(AppHelper.tips[randomValue]);
		else
			tvTitle.setText("Muốn nhanh thì phải từ từ - Đi thong thả cho đỡ vất vả.");

		// Counts are read again on each resume, so the labels follow the database after returning
		// from another screen.
		int exam = examDb.countTests();
		tv_sub_1.setText(exam + " đề thi");

		int wrong = examDb.countWrongQuestions();
		// A count of zero or less shows the no-wrong-questions text instead of a number.
		if (wrong > 0)
			tv_sub_3.setText(wrong + " câu hỏi sai");
		else
			tv_sub_3.setText("Chưa có câu hỏi sai");

		// currentLaw is shared with LawDetailClickListener, which reads it at click time. When no
		// violation comes back, the card keeps its previous texts and no new listener is attached.
		currentLaw = lawDb.getRandomViolation();
		if (currentLaw != null) {
			tv_law_detail.setText(currentLaw.getDescription());
			tv_law.setText(currentLaw.getTitle());
			tv_money.setText(currentLaw.getFine());
			ln_content_law.setOnClickListener(new LawDetailClickListener(this));
		}

	}

	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	public void onSkillClick() {

	}

	public void openExam() {
		showInterstitialWithCap(new AdCloseCallback() {
			@Override
			public void onComplete() {
				startActivity(new Intent(MainActivity.this, ExamTestCategory.class));
			}
		});
	}

	/**
	 * Unlike the other open* methods, this uses showInterstitialThenRun rather than the capped
	 * variant.
	 */
	public void openNewLaw() {
		showInterstitialThenRun(new AdCloseCallback() {
			@Override
			public void onComplete() {
				startActivity(new Intent(MainActivity.this, NewLawActivity.class));
			}
		});
	}

	public void openLearnQuestions() {
		showInterstitialWithCap(new AdCloseCallback() {
			@Override
			public void onComplete() {
				Intent intent = new Intent(MainActivity.this, LearnQuestCategoryAcitivty.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Violation shown on the home card; it is package-private so LawDetailClickListener can send
	 * it as the "LawVioLation" extra.
	 */
	LawVioLation currentLaw;

}
