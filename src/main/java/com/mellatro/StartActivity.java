/*
 * Sets up this edition at launch. It stores the icon id in preferences and fills MyGlobal's static
 * fields with feature flags, search and news text, ad and key strings, category icons, pack names
 * and flashcard sets. It then applies the fullscreen preference and hands the loading layout to
 * Starting. Later focus changes measure the height taken by the system bars, and stopping the
 * screen finishes it.
 */
package com.mellatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mellatro.cpa.R;

import controlvariable.MyGlobal;

import others.Starting;

public class StartActivity extends AppCompatActivity {
	/**
	 * Display height minus content view height in pixels, set in onWindowFocusChanged; it stays 0
	 * until the first focus change.
	 */
	private int systemBarsHeight;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		this.context = this;
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		// commit writes synchronously before returning, unlike apply.
		preferences.edit().putInt("pref_icon", R.drawable.icon192).commit();

		// These are assigned before Starting.start is called, so they are already set when it
		// runs.
		MyGlobal.google_play = true;
		MyGlobal.show_airpush = false;
		MyGlobal.show_admob = true;
		MyGlobal.hasPro = true;
		MyGlobal.hasArticle = false;
		MyGlobal.end_name = "cpa";

		MyGlobal.Search = "CPA";
		MyGlobal.Search_news = "Certified Public Accountant CPA";
		MyGlobal.News_Name = "CPA News";
		MyGlobal.News_language = "en";
		MyGlobal.PHIENBAN = "PHIENBAN_100";
        MyGlobal.Ad_ID_B = "ca-app-pub-0000000000000000/0000000000";
		MyGlobal.Ad_ID_I = "ca-app-pub-0000000000000000/1111111111";
		MyGlobal.quizlet_key = "YOUR_QUIZLET_CLIENT_ID";
		MyGlobal.isShowNews = false;
		MyGlobal.metro_type = 1;
		// There are 31 slots, but only indexes 0-3 and 21-24 are filled; the rest keep the int
		// default 0.
		MyGlobal.cate_icon = new int[31];
		
		MyGlobal.cate_icon[0] = R.drawable.feature1;
		MyGlobal.cate_icon[1] = R.drawable.feature2;
		MyGlobal.cate_icon[2] = R.drawable.feature3;
		MyGlobal.cate_icon[3] = R.drawable.feature4;
		
		MyGlobal.cate_icon[21] = R.drawable.large_cate1;
		MyGlobal.cate_icon[22] = R.drawable.large_cate2;
		MyGlobal.cate_icon[23] = R.drawable.large_cate3;
		MyGlobal.cate_icon[24] = R.drawable.large_cate4;
		
		MyGlobal.pack_list = new String[4];
		MyGlobal.pack_list[0] = "test-cpa-1";
		MyGlobal.pack_list[1] = "test-cpa-2";
		MyGlobal.pack_list[2] = "test-cpa-3";
		MyGlobal.pack_list[3] = "test-cpa-4";
		
		
		// The two arrays are parallel: flashcard_keyword[i] pairs with the label
		// flashcard_keyword_show[i].
		MyGlobal.flashcard_keyword = new String[4];
		MyGlobal.flashcard_keyword_show = new String[4];
		MyGlobal.flashcard_keyword[0] = "1677371";
		MyGlobal.flashcard_keyword_show[0] = "Auditing and Attestation";
		MyGlobal.flashcard_keyword[1] = "1677372";
		MyGlobal.flashcard_keyword_show[1] = "Financial Accounting and Reporting";
		MyGlobal.flashcard_keyword[2] = "1677373";
		MyGlobal.flashcard_keyword_show[2] = "Regulation";
		MyGlobal.flashcard_keyword[3] = "1677374";
		MyGlobal.flashcard_keyword_show[3] = "Business Environment And Concepts";

		// Full screen
		if (preferences.getBoolean("fullscreen", true)) {
			// With no saved value the default is true, so a first launch runs fullscreen.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			// Clearing the flag explicitly brings the bars back if fullscreen had been set on this
			// window before.
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// systemBarsHeight is still 0 here, because onWindowFocusChanged only runs after onCreate, and
		// the int is passed by value, so Starting never sees the later update.
		new Starting().start(context, findViewById(R.id.llLoading), systemBarsHeight);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// hasFocus is not checked, so this recomputes systemBarsHeight on every focus change,
		// gained or lost.
		Window window = StartActivity.this.getWindow();
		View view = window.findViewById(Window.ID_ANDROID_CONTENT);
		// This is the height of the content area only, without the window decorations above it.
		int height_without = view.getHeight();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = wm.getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int height = display.getHeight();
		// For example, a 1920 px display with a 1776 px content view gives 144 px.
		systemBarsHeight = height - height_without;
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on every stop means the activity is not kept in the back stack to return to.
		finish();
	}
}
