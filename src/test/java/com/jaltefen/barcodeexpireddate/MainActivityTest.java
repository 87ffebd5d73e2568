/*
 * Tests the scan screen end to end. A camera preview frame is decoded into a barcode, a known
 * barcode is looked up and an unknown one goes through the new product form. A date is picked and
 * saved, and an external scanner's result is handled and kept across recreation. Each test starts
 * with one stored product, whose barcode the EAN-13 writer accepts.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scan screen: camera scan, lookup, new product, external scanner, expiry date, state. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private DBHandler db;

	@Before
	public void setUp() {
		db = new DBHandler(RuntimeEnvironment.getApplication());
		db.insertNewPartNumber("5901234123457", "Milk 1L", "Tnuva");
	}

	/**
	 * Builds the same intent CameraTestActivity sends after a read: the extra scan set to the
	 * given id and barcode set to the text.
	 */
	private static Intent scan(String id, String barcode) {
		return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("scan", id).putExtra("barcode", barcode);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void cameraReadsABarcodeFromAPreviewFrameAndTheScanScreenShowsIt() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.scan_button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		ActivityController<CameraTestActivity> controller = Robolectric
				.buildActivity(CameraTestActivity.class, started).setup();
		CameraTestActivity camera = controller.get();
		// No camera permission is granted at first, so onCreate asks for it and onResume leaves
		// the camera unopened.
		assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(camera.mCamera);
		// Clears the intents recorded so far, so the later null check sees only what the preview
		// frames start.
		shadowOf(camera).clearNextStartedActivities();

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// After the grant, pausing and resuming runs onResume again, which now opens the camera
		// and registers the activity for preview frames.
		controller.pause().resume();
		Camera device = camera.mCamera;
		Camera.Size size = device.getParameters().getPreviewSize();
		// This frame has NV21 size, width times height luminance plus half as much colour, and
		// every byte is zero. It holds no barcode, so nothing is started.
		shadowOf(device).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		assertNull(shadowOf(camera).getNextStartedActivity());

		BitMatrix code = new EAN13Writer().encode("5901234123457", BarcodeFormat.EAN_13, size.width, size.height);
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Writes only the luminance plane: a dark module becomes 0 and a light one 255,
				// with the cast keeping the low byte. The colour bytes stay zero and lie outside
				// the width by height area the luminance source reads.
				frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(device).invokePreviewCallback(frame);
		// A decoded frame releases the camera, finishes the activity and shows the text.
		assertTrue(shadowOf(device).isReleased());
		assertTrue(camera.isFinishing());
		assertEquals("5901234123457", text(camera, R.id.scanText));

		Intent back = shadowOf(camera).getNextStartedActivity();
		assertEquals("1", back.getStringExtra("scan"));
		MainActivity shown = Robolectric.buildActivity(MainActivity.class, back).setup().get();
		// The returned intent drives the lookup, so the stored name and manufacturer appear.
		assertEquals("5901234123457", text(shown, R.id.scan_content));
		assertEquals("Milk 1L", text(shown, R.id.textView_partnumber));
		assertEquals("Tnuva", text(shown, R.id.textView_manifacturer));
	}

	@Test
	public void unknownBarcodeIsSavedAsANewProductAndShown() {
		// 7290001 is not stored, so the scan screen opens the new product form with it filled in.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, scan("1", "7290001")).setup().get();
		Intent started = shadowOf(main).getNextStartedActivity();
		PartNumber form = Robolectric.buildActivity(PartNumber.class, started).setup().get();
		assertEquals("7290001", text(form, R.id.editText_newpn));
		((EditText) form.findViewById(R.id.editText1)).setText("Br'ead");
		((EditText) form.findViewById(R.id.editText2)).setText("Angel");

		((EditText) form.findViewById(R.id.editText_newpn)).setText("72a0001");
		// A letter in the barcode is refused with a toast, and the form stays open.
		form.findViewById(R.id.button_save_pn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Barcode should be a number"));
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.editText_newpn)).setText("7290001");
		form.findViewById(R.id.button_save_pn).performClick();
		// The apostrophe is dropped from the stored name, while the next scan screen shows the
		// name as typed.
		assertEquals("Bread", db.getPartNumber("7290001")[0]);
		MainActivity shown = Robolectric.buildActivity(MainActivity.class,
				shadowOf(form).getNextStartedActivity()).setup().get();
		assertEquals("7290001", text(shown, R.id.scan_content));
		assertEquals("Br'ead", text(shown, R.id.textView_partnumber));
		assertEquals("Angel", text(shown, R.id.textView_manifacturer));
	}

	@Test
	public void pickedDateIsSavedForTheShownProduct() {
		MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no product on screen, the date button only warns, and no picker opens.
		empty.findViewById(R.id.button_insertdate).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have to fill"));
		assertNull(ShadowDialog.getLatestDialog());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, scan("1", "5901234123457")).setup().get();
		main.findViewById(R.id.button_insertdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 2 is March, so the row is stored under 2027-03-05. Its indexes 2 to 4 are barcode,
		// name and manufacturer.
		picker.updateDate(2027, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String[] row = db.getDateList("2027-03-05", "2027-03-05").get(0);
		assertEquals("5901234123457 Milk 1L Tnuva", row[2] + " " + row[3] + " " + row[4]);
	}

	@Test
	public void externalScannerResultIsLookedUpAndKeptOnRecreation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Intent result = new Intent().putExtra("SCAN_RESULT", "5901234123457");
		// The result comes back with the integration's request code and a SCAN_RESULT extra, the
		// form an external scanner app returns.
		controller.get().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
		// The scanned barcode and its lookup must still be shown after the activity is rebuilt.
		controller.recreate();
		MainActivity main = controller.get();
		assertEquals("5901234123457", text(main, R.id.scan_content));
		assertEquals("Milk 1L", text(main, R.id.textView_partnumber));
		assertEquals("Tnuva", text(main, R.id.textView_manifacturer));

		// Another request code with no data clears both fields and shows the toast.
		main.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("", text(main, R.id.scan_content) + text(main, R.id.textView_partnumber));
		assertEquals("No scan data received!", ShadowToast.getTextOfLatestToast());
	}
}
