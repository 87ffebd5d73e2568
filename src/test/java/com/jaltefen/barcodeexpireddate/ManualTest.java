/*
 * Tests the manual screen, where a barcode typed into an autocomplete field is looked up and given
 * an expiry date. It also tests the form that screen opens to add a product by hand. One product
 * is stored before each test.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The manual screen and the form that adds a product by hand. */
@RunWith(RobolectricTestRunner.class)
public class ManualTest {
	private DBHandler db;

	@Before
	public void setUp() {
		db = new DBHandler(RuntimeEnvironment.getApplication());
		db.insertNewPartNumber("5901234123457", "Milk 1L", "Tnuva");
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void knownBarcodeFillsTheFieldsAndItsPickedDateIsSavedAndKeptOnRecreation() {
		ActivityController<Manual> controller = Robolectric.buildActivity(Manual.class).setup();
		Manual manual = controller.get();
		// Nothing is filled in yet, so the date button only shows this warning, which is compared
		// in full including its first character.
		manual.findViewById(R.id.button_insertdate1).performClick();
		assertEquals("\u05d9You have to fill Barcode Number Product Name and Manifacturer name",
				ShadowToast.getTextOfLatestToast());

		AutoCompleteTextView barcode = (AutoCompleteTextView) manual.findViewById(R.id.autoCompleteTextView1);
		// The suggestions include stored barcodes, and the one stored product is item 0.
		assertEquals("5901234123457", barcode.getAdapter().getItem(0));
		// Typing a known barcode fills in its name and manufacturer with no further click.
		barcode.setText("5901234123457");
		assertEquals("Milk 1L", text(manual, R.id.textView_partnumber1));
		assertEquals("Tnuva", text(manual, R.id.textView_manifacturer1));

		manual.findViewById(R.id.button_insertdate1).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 11 is December, which gives 2027-12-31 as the stored date.
		picker.updateDate(2027, 11, 31);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String[] row = db.getDateList("2027-12-31", "2027-12-31").get(0);
		assertEquals("5901234123457 Milk 1L Tnuva", row[2] + " " + row[3] + " " + row[4]);

		// The typed barcode and its looked-up name survive the activity being rebuilt.
		controller.recreate();
		assertEquals("5901234123457", text(controller.get(), R.id.autoCompleteTextView1));
		assertEquals("Milk 1L", text(controller.get(), R.id.textView_partnumber1));
	}

	@Test
	public void productAddedByHandIsStoredAndAKnownBarcodeIsRefused() {
		Manual manual = Robolectric.buildActivity(Manual.class).setup().get();
		// The add button opens ManualAddPartNumber. The name and manufacturer fields stay filled
		// while the barcode is changed for each try.
		manual.findViewById(R.id.buttonAddpn).performClick();
		Intent started = shadowOf(manual).getNextStartedActivity();
		ManualAddPartNumber form = Robolectric.buildActivity(ManualAddPartNumber.class, started).setup().get();
		((EditText) form.findViewById(R.id.editText1)).setText("Cheese");
		((EditText) form.findViewById(R.id.editText2)).setText("Gad");

		((EditText) form.findViewById(R.id.editText_newpn)).setText("5901234123457");
		form.findViewById(R.id.button_save_pn).performClick();
		// A stored barcode is refused with this toast, and the stored product keeps its name.
		assertEquals("The barcode number is in the system, enter a new barcode number",
				ShadowToast.getTextOfLatestToast());
		assertEquals("Milk 1L", db.getPartNumber("5901234123457")[0]);

		((EditText) form.findViewById(R.id.editText_newpn)).setText("12");
		form.findViewById(R.id.button_save_pn).performClick();
		// A two-digit barcode is not stored either: there is still one product and no screen has
		// opened.
		assertEquals(1, db.countOfPartNumber());
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.editText_newpn)).setText("7290002");
		form.findViewById(R.id.button_save_pn).performClick();
		// Index 1 of getPartNumber is the manufacturer, and a successful save returns to the
		// manual screen.
		assertEquals("Gad", db.getPartNumber("7290002")[1]);
		assertEquals(Manual.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}
}
