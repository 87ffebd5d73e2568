/*
 * Records expiration dates for products identified by barcode. The barcode, part number and
 * manufacturer fields are filled from intent extras, from a scan result or from the database, and
 * a date picked in a dialog is then stored with them through DBHandler. A scan starts by opening
 * CameraTestActivity, and callers come back through the "scan" extra: "1" brings a barcode to look
 * up, and "2" brings a product that PartNumber has just added. Unknown barcodes are handed to
 * PartNumber. The date fields and the ready flag are shared by the save button, the dialog and its
 * listener, and ready must be set before a pick is saved.
 */
package com.jaltefen.barcodeexpireddate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.Calendar;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private TextView partNumber;
	private TextView manifacturer;
	private Button scanBtn;
	private TextView contentTxt;
	private String d;
	private String dateStr;
	private int year;
	private int month;
	private int day;
	
	private String m;
 
	/**
	 * Static, so it outlives instances in the same process; the hint toast appears only on the
	 * first onCreate after the process starts.
	 */
	private static Boolean first = true;
	/**
	 * Built with this activity as context during field initialization, before onCreate runs.
	 */
	public final DBHandler sql = new DBHandler(this);
 
	/**
	 * Id passed to showDialog and matched again in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	// set when a picked date should be saved for the current product
	Boolean ready = false;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
 
		// Sets year, month and day to today so the picker opens on today, and clears ready.
		setCurrentDateOnView();
 
		if (first == true) {
			Toast.makeText(this, "Click on Scan a barcode for start scanning ",
					Toast.LENGTH_SHORT).show();
		}
		first = false;
		// initialize the views
		scanBtn = (Button) findViewById(R.id.scan_button);
		contentTxt = (TextView) findViewById(R.id.scan_content);
		partNumber = (TextView) findViewById(R.id.textView_partnumber);
		manifacturer = (TextView) findViewById(R.id.textView_manifacturer);
		Intent intent2 = getIntent();
		
		// With no extra (null) both branches are skipped; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException, and any number other than 1 or 2 is
		// ignored.
		String scanId = intent2.getStringExtra("scan");
		if (scanId != null) {
			int n = Integer.parseInt(scanId);
			switch (n) {
			case 1:
				getFromScan(intent2.getStringExtra("barcode"));
				break;
 
			case 2:
				setText();
				break;
 
			}
		}
		scanBtn.setOnClickListener(this);
 
		Button btn_update = (Button) findViewById(R.id.button_insertdate);
		btn_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three fields must be non-empty before the picker opens, so a date is never
				// saved without a product.
				if (!contentTxt.getText().toString().isEmpty()
						&& !partNumber.getText().toString().isEmpty()
						&& !manifacturer.getText().toString().isEmpty()) {
					// Must be set before showDialog, because the date listener writes to the
					// database only while this is true.
					ready = true;
					showDialog(DATE_DIALOG_ID);
				} else {
					Toast.makeText(
							MainActivity.this,
							"You have to fill Barcode Number Product Name and Manifacturer name",
							Toast.LENGTH_SHORT).show();
 
				}
			}
		});
 
	}
 
	public void onClick(View v) {
		// respond to clicks
		if (v.getId() == R.id.scan_button) {
			Intent intent = new Intent(this, CameraTestActivity.class);
			startActivity(intent);
		}
	}
 
	// fill the fields for a scanned barcode
	public void getFromScan(String barcode) {
		contentTxt.setText(barcode);
		// A nonzero result means the barcode is known, and getPartNumber is read as [0] part
		// number and [1] manufacturer; otherwise PartNumber collects the new product and returns
		// here with "scan" set to "2".
		int exist = sql.checkExistPartnumber(barcode);
		if (exist != 0) {
			String[] getpn = sql.getPartNumber(barcode);
			partNumber.setText(getpn[0]);
			manifacturer.setText(getpn[1]);
		} else {
			Intent intentPN = new Intent(this, PartNumber.class);
			intentPN.putExtra("barcode", barcode);
			startActivity(intentPN);
		}
	}
 
	// if fill the data of an new product
	public void setText() {
		// Reads the extras that PartNumber puts on success: barcode, pn and manf.
		Intent intent = getIntent();
		contentTxt.setText(intent.getStringExtra("barcode"));
		partNumber.setText(intent.getStringExtra("pn"));
		manifacturer.setText(intent.getStringExtra("manf"));
	}
 
	// retrieve scan result
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// retrieve result of scanning - instantiate ZXing object
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(
				requestCode, resultCode, intent);
		// check we have a valid result
		if (scanningResult != null) {
			// get content from Intent Result
			String scanContent = scanningResult.getContents();
			// get format name of data scanned
			String scanFormat = scanningResult.getFormatName();
			// output to UI
			contentTxt.setText(scanContent);
			// Same lookup as getFromScan, except that the scan format name is also passed on to
			// PartNumber.
			int exist = sql.checkExistPartnumber(scanContent);
			if (exist != 0) {
				String[] getpn = sql.getPartNumber(scanContent);
				partNumber.setText(getpn[0]);
				manifacturer.setText(getpn[1]);
			} else {
 
				Intent intentPN = new Intent(this, PartNumber.class);
				intentPN.putExtra("barcode", scanContent);
				intentPN.putExtra("format", scanFormat);
				startActivity(intentPN);
			}
 
		} else {
			// invalid scan data or scan canceled
			contentTxt.setText(null);
			// Together with the barcode line above, this leaves all three fields empty, so the
			// save button refuses until a product is loaded again.
			partNumber.setText(null);
			manifacturer.setText(null);
			Toast toast = Toast.makeText(getApplicationContext(),
					"No scan data received!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
 
		case R.id.action_settings:
			// Opens the home screen in a new task, which sends the app to the background without
			// finishing this activity.
			Intent intenth = new Intent(Intent.ACTION_MAIN);
			intenth.addCategory(Intent.CATEGORY_HOME);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intenth);
			break;
 
		case R.id.back :
			// Starts FirstActivity as a new activity instead of finishing this one.
			Intent intent = new Intent(this, FirstActivity.class);
			startActivity(intent);
			break;
		case R.id.info:
			Intent intenti = new Intent(this,info.class);
			intenti.putExtra("title","Scan Application" );
			intenti.putExtra("description","Scan a Barcode - Scan the shipment's(batch) barcode.\nSave expiration date \u2013 Select an expiration date.\nThere is no need to scan and enter the expiration date of two identical products with the same expiration date.");
			startActivity(intenti);
			break;
		}
 
		// Every branch falls through to the superclass result.
		return super.onOptionsItemSelected(item);
	}
 
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// The three field texts are saved under their own keys so they survive recreation, such as
		// on rotation.
		savedInstanceState.putString("contentTxt", contentTxt.getText()
				.toString());
		savedInstanceState.putString("partNumber", partNumber.getText()
				.toString());
		savedInstanceState.putString("manifacturer", manifacturer.getText()
				.toString());
		super.onSaveInstanceState(savedInstanceState);
	}
 
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onCreate, so the restored texts replace anything that onCreate filled from
		// the intent extras.
		super.onRestoreInstanceState(savedInstanceState);
		contentTxt.setText(savedInstanceState.getString("contentTxt"));
		partNumber.setText(savedInstanceState.getString("partNumber"));
		manifacturer.setText(savedInstanceState.getString("manifacturer"));
	}
 
	// initialize the date fields with the current date
	public void setCurrentDateOnView() {
		// get the current date
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
 
		// Calendar months are zero-based, so month 2 becomes "3" and is padded to "03"; day 7
		// becomes "07", which gives a dateStr of the form year-03-07.
		m = Integer.toString(month + 1);
		if (m.length() == 1) {
			m = "0" + m;
		}
 
		d = Integer.toString(day);
		if (d.length() == 1) {
			d = "0" + d;
		}
 
		dateStr = new StringBuilder().append(Integer.toString(year))
				.append("-").append(m).append("-").append(d).toString();
 
		// A fresh screen has no pending save until the button sets ready.
		ready = false;
 
	}
 
	@Override
	protected Dialog onCreateDialog(int id) {
		// The activity keeps managed dialogs, so this runs only the first time showDialog asks for
		// the id, and later calls reuse the same picker.
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}
 
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// The picker also reports months zero-based, so the padding below matches
			// setCurrentDateOnView.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			m = Integer.toString(month + 1);
			if (m.length() == 1) {
				m = "0" + m;
			}
 
			d = Integer.toString(day);
			if (d.length() == 1) {
				d = "0" + d;
			}
			dateStr = new StringBuilder().append(Integer.toString(year))
					.append("-").append(m).append("-").append(d).toString();
			// save the selected expiration date
			if (ready) {
 
				// The field values are read when the date is set, not when the button was pressed.
				String bcn = contentTxt.getText().toString();
				String pn = partNumber.getText().toString();
				String manif = manifacturer.getText().toString();
				// Stores the padded date with the three field values; ready is not cleared, so
				// each later pick on this screen calls insertToExpDate again.
				sql.insertToExpDate(dateStr, bcn, pn, manif);
				Toast.makeText(MainActivity.this, "Data was saved",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
 
}
