/*
 * Drives the expiration date list through its date buttons, row deletion and recreation, and
 * checks the order of the part number list. The rows are put in through DBHandler first.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The expiration date list and the part number list. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
	private DBHandler db;

	@Before
	public void setUp() {
		db = new DBHandler(RuntimeEnvironment.getApplication());
	}

	@Test
	public void expiryListShowsTheRangeAndDeletesATappedRow() {
		// Three rows are stored: today, 2000-01-01 and 1999-12-31. The list starts on today alone,
		// so only the first of them shows.
		String today = LocalDate.now().toString();
		db.insertToExpDate(today, "111", "Milk", "Tnuva");
		db.insertToExpDate("2000-01-01", "222", "Bread", "Angel");
		db.insertToExpDate("1999-12-31", "333", "Old", "Gone");
		ActivityController<List1> controller = Robolectric.buildActivity(List1.class).setup();
		List1 list = controller.get();
		ListView lv = list.getListView();
		assertEquals(1, lv.getCount());
		assertEquals("Barcode: 111\nDate: " + today + "\nProduct Name: Milk\nManufacturer:Tnuva", lv.getItemAtPosition(0));

		list.findViewById(R.id.buttonfrom).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so (2000, 0, 1) is 1 January 2000. Idling the main looper
		// runs whatever the dialog posted before the checks.
		picker.updateDate(2000, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2000-01-01", ((Button) list.findViewById(R.id.buttonfrom)).getText());
		// The range is now 2000-01-01 to today, so the 1999-12-31 row still falls outside it.
		assertEquals(2, list.getListView().getCount());

		// The chosen start date survives the activity being destroyed and rebuilt, as the same two
		// rows show.
		controller.recreate();
		list = controller.get();
		assertEquals(2, list.getListView().getCount());
		list.getListView().performItemClick(null, 0, 0);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getListView().getCount());
		// Only the 1999-12-31 row is left in that span, so row 0, the one confirmed for deletion,
		// was the 2000-01-01 row.
		assertEquals(1, db.getDateList("1999-12-31", "2000-01-01").size());

		list.findViewById(R.id.buttontoday).performClick();
		picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1999, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Setting this button to 1999-01-01 puts the end before the 2000-01-01 start. No row
		// matches, not even today's, and the empty list raises this toast.
		assertEquals(0, list.getListView().getCount());
		assertEquals("No products with expiration date for these date where founded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void partNumberListShowsEveryProductSortedByPartNumber() {
		db.insertPartNumberArray(new String[][] { { "111", "Milk", "Tnuva" }, { "222", "Bread", "Angel" } });
		Db_barcodelist list = Robolectric.buildActivity(Db_barcodelist.class).setup().get();
		ListView lv = list.getListView();
		ListAdapter adapter = lv.getAdapter();
		assertEquals(2, adapter.getCount());
		// Bread sorts before Milk, so 222 comes first even though it was inserted second.
		String[] expected = { "222 Bread Angel", "111 Milk Tnuva" };
		for (int i = 0; i < 2; i++) {
			// Rows are built straight from the adapter, and their three text views are joined with
			// spaces.
			View row = adapter.getView(i, null, lv);
			assertEquals(expected[i], ((TextView) row.findViewById(R.id.db_barcoed)).getText() + " "
					+ ((TextView) row.findViewById(R.id.db_pn)).getText() + " "
					+ ((TextView) row.findViewById(R.id.db_manf)).getText());
		}
	}
}
