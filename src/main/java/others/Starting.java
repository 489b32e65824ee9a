package others;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the app icon saved under "pref_icon" on the loading screen.
 */
public class Starting {
	public void start(Context context, View llLoading, int systemBarsHeight) {
		ImageView icon = new ImageView(context);
		icon.setImageResource(PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_icon", 0));
		((ViewGroup) llLoading).addView(icon);
	}
}
