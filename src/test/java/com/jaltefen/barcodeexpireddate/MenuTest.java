/*
 * Tests the options menu of five screens. Info opens the info screen with the screen's own texts,
 * Back opens a fixed screen for each, and Exit starts the home screen.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Every screen's options menu: Info, Back and Exit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void infoShowsTheScreensTitleAndDescription() {
		Manual manual = Robolectric.buildActivity(Manual.class).setup().get();
		shadowOf(manual).clickMenuItem(R.id.info);
		Intent started = shadowOf(manual).getNextStartedActivity();
		// The info screen is built from the intent Manual started, so its extras are what Manual
		// passed.
		info screen = Robolectric.buildActivity(info.class, started).setup().get();
		assertEquals("Manual expire date updatting",
				((TextView) screen.findViewById(R.id.textView_infotitle)).getText().toString());
		assertTrue(((TextView) screen.findViewById(R.id.textView_infodescription)).getText()
				.toString().startsWith("For adding a new product"));
	}

	@Test
	public void backOpensTheNamedScreenAndExitOnlyGoesHome() {
		// Pairs each screen with the screen its Back item must open. Each one is built without
		// extras.
		Class<?>[][] screens = { { MainActivity.class, FirstActivity.class }, { Manual.class, FirstActivity.class },
				{ List1.class, FirstActivity.class }, { PartNumber.class, MainActivity.class },
				{ ManualAddPartNumber.class, Manual.class } };
		for (Class<?>[] pair : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) pair[0]).setup().get();
			ShadowActivity shadow = shadowOf(activity);
			// clickMenuItem runs the activity's menu item handling for that id, as if the item
			// were tapped.
			shadow.clickMenuItem(R.id.back);
			assertEquals(pair[1].getName(), shadow.getNextStartedActivity().getComponent().getClassName());

			shadow.clickMenuItem(R.id.action_settings);
			assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
			// Exit starts just the home intent, so the queue is empty after it. The screen's class
			// name serves as the failure message.
			assertNull(pair[0].getName(), shadow.getNextStartedActivity());
		}
	}
}
