/*
 * Calls DBHandler directly against the app's database. It covers bulk product import, counting,
 * lookup and deletion of products, and removing expiry rows either by date and barcode or by a
 * date range.
 */
package com.jaltefen.barcodeexpireddate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DBHandler's calls that no screen makes. */
@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {
	private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());

	@Test
	public void bulkImportSkipsAFailingRowAndPartNumbersAreDeletedAndCleared() {
		// The second row repeats barcode 111, so it fails. The count of 3 and the name Milk show
		// that the first row is kept and the import goes on to 222 and 333.
		db.insertPartNumberArray(new String[][] { { "111", "Milk", "Tnuva" }, { "111", "Copy", "Again" },
				{ "222", "Bread", "Angel" }, { "333", "Salt", "Melach" } });
		assertEquals(3, db.countOfPartNumber());
		assertEquals("Milk", db.getPartNumber("111")[0]);

		db.deletePartNumber("222");
		assertEquals(0, db.checkExistPartnumber("222"));
		// For a barcode that is gone, getPartNumber still returns an array, holding null.
		assertNull(db.getPartNumber("222")[0]);
		assertEquals(2, db.countOfPartNumber());

		db.clsPartNumber();
		assertEquals(0, db.countOfPartNumber());
	}

	@Test
	public void expiryRowsAreDeletedByDateAndBarcodeAndClearedInARange() {
		db.insertToExpDate("2027-01-01", "111", "Milk", "Tnuva");
		db.insertToExpDate("2027-01-01", "111", "Milk", "Tnuva");
		db.insertToExpDate("2027-01-01", "222", "Bread", "Angel");
		db.insertToExpDate("2027-01-02", "111", "Milk", "Tnuva");
		db.insertToExpDate("2027-01-03", "111", "Milk", "Tnuva");

		// Both 111 rows of 2027-01-01 go, leaving 222 on that day plus the 111 rows on the 2nd and
		// 3rd.
		db.deleteItemFromExpDate("2027-01-01", "111");
		assertEquals(1, db.getDateList("2027-01-01", "2027-01-01").size());
		assertEquals(3, db.getDateList("2027-01-01", "2027-01-03").size());

		// A range given end first deletes nothing. The next call clears the 1st and 2nd inclusive,
		// leaving only the 2027-01-03 row, whose date sits at index 1.
		db.clsExpDate("2027-01-02", "2027-01-01");
		assertEquals(3, db.getDateList("2027-01-01", "2027-01-03").size());
		db.clsExpDate("2027-01-01", "2027-01-02");
		assertEquals("2027-01-03", db.getDateList("2000-01-01", "2099-12-31").get(0)[1]);
		assertEquals(1, db.getDateList("2000-01-01", "2099-12-31").size());
	}
}
