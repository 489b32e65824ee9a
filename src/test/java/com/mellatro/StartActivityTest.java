/*
 * Launches StartActivity under Robolectric and checks what launching it produces: the
 * loading-screen icon, the MyGlobal arrays it fills, the fullscreen window flag driven by the
 * "fullscreen" preference, and finishing on stop.
 */
package com.mellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mellatro.cpa.Manifest;
import com.mellatro.cpa.R;

import controlvariable.MyGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * Masks the window's layout flags so only the FLAG_FULLSCREEN bit decides the result.
	 */
	private static boolean fullscreen(Activity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	@Test
	public void launchShowsIconAndFillsSettings() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Taking the intent from the package manager proves the manifest makes StartActivity the
		// launcher entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through to a resumed, visible state before the views are read.
		StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

		// The icon must be the first child of llLoading.
		ImageView icon = (ImageView) ((ViewGroup) activity.findViewById(R.id.llLoading)).getChildAt(0);
		assertEquals(R.drawable.icon192, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Only these indexes are spot-checked.
		assertEquals(R.drawable.feature4, MyGlobal.cate_icon[3]);
		assertEquals(R.drawable.large_cate1, MyGlobal.cate_icon[21]);
		assertEquals("test-cpa-4", MyGlobal.pack_list[3]);
		assertEquals("1677373", MyGlobal.flashcard_keyword[2]);
		assertEquals("Regulation", MyGlobal.flashcard_keyword_show[2]);
		assertTrue(fullscreen(activity));
		// getPermissionInfo throws if the manifest does not define this permission.
		assertNotNull(app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
	}

	@Test
	public void fullscreenPreferenceFalseClearsFlag() {
		// commit() writes synchronously, so the activity built next sees false.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("fullscreen", false).commit();
		assertFalse(fullscreen(Robolectric.buildActivity(StartActivity.class).setup().get()));
	}

	@Test
	public void stopFinishes() {
		assertTrue(Robolectric.buildActivity(StartActivity.class).setup().stop().get().isFinishing());
	}
}
