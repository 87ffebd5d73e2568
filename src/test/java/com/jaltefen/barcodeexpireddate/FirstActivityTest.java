/*
 * Starts the app from the launcher intent its package declares and prints each visible text of the
 * first screen to standard output. It then clicks each menu button and checks which activity that
 * click starts.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone does, from the launcher intent, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherOpensTheMainMenuAndItsButtonsOpenEachScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the intent's component name, so the test follows
		// whichever activity the package marks as its launcher.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class
				.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());

		int[] buttons = { R.id.button_goscan, R.id.button_manual, R.id.button_vlist, R.id.button_vpn };
		Class<?>[] screens = { MainActivity.class, Manual.class, List1.class, Db_barcodelist.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity takes the oldest recorded intent off the queue, so each check
			// sees only the intent started by this click. Buttons and screens are paired by index.
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Walks the view tree depth first. Buttons are TextViews, so their labels print too, while
	 * isShown skips any view that is hidden itself or sits under a hidden ancestor.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
