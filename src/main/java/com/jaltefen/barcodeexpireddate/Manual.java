/*
 * Manual counterpart of the scan screen. The barcode is typed into an autocomplete field whose
 * suggestions are the barcodes returned by DBHandler.getPnList, and every text change looks up the
 * part number and manufacturer for the typed text. The save button opens a date picker, and the
 * picked date is stored with the three fields, guarded by the ready flag. A separate button opens
 * ManualAddPartNumber to register a new product, passing "back" set to "manual".
 */
package com.jaltefen.barcodeexpireddate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class Manual extends Activity implements View.OnClickListener, TextWatcher {
	private TextView partNumber;
	private TextView manifacturer;
	private String d;
	private String dateStr;
	private int year;
	private int month;
	private int day;
	private String m;
	/**
	 * Created with this activity as context at field initialization.
	 */
	public final DBHandler sql = new DBHandler(this);
	static final int DATE_DIALOG_ID = 999;
 
	AutoCompleteTextView myAutoComplete;
	/**
	 * Parallel lists filled in onCreate, where index i of each list comes from the same getPnList
	 * row.
	 */
	protected ArrayList<String> barcodeNumber = new ArrayList<String>();
	protected ArrayList<String> partnumberList = new ArrayList<String>();
	protected ArrayList<String> manifList = new ArrayList<String>();
 
	// set when a picked date should be saved for the current product
	Boolean ready = false;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual);
 
		setCurrentDateOnView();
 
		partNumber = (TextView) findViewById(R.id.textView_partnumber1);
		manifacturer = (TextView) findViewById(R.id.textView_manifacturer1);
 
		// Each row is read as [0] barcode, [1] part number and [2] manufacturer; an empty result
		// leaves the suggestions empty.
		ArrayList<String[]> productList = sql.getPnList();
		partnumberList = new ArrayList<String>();
		barcodeNumber = new ArrayList<String>();
		manifList = new ArrayList<String>();
 
		for (int i = 0; i < productList.size(); i++) {
			
			barcodeNumber.add(productList.get(i)[0]);
			partnumberList.add(productList.get(i)[1]);
			manifList.add(productList.get(i)[2]);
		}
 
		Button btn_update = (Button) findViewById(R.id.button_insertdate1);
		btn_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// myAutoComplete is assigned further down in onCreate, but clicks arrive only
				// after onCreate returns, so it is set by then.
				if (!myAutoComplete.getText().toString().isEmpty()
						&& !partNumber.getText().toString().isEmpty()
						&& !manifacturer.getText().toString().isEmpty()) {
					ready = true;
					showDialog(DATE_DIALOG_ID);
				} else {
					Toast.makeText(
							Manual.this,
							"\u05d9You have to fill Barcode Number Product Name and Manifacturer name",
							Toast.LENGTH_SHORT).show();
 
				}
			}
		});
 
		myAutoComplete = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		// Attached before setAdapter, so choosing a suggestion fires afterTextChanged just as
		// typing does.
		myAutoComplete.addTextChangedListener(this);
 
		// The adapter receives only the barcode list; part numbers and manufacturers come from the
		// database lookup in afterTextChanged.
		myAutoComplete.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, barcodeNumber));
 
		Button btnAdd = (Button) findViewById(R.id.buttonAddpn);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Manual.this,
						ManualAddPartNumber.class);
				intent.putExtra("back", "manual");
				startActivity(intent);
			}
		});
	}
 
	public void afterTextChanged(Editable arg0) {
 
		// Runs after every edit, including each keystroke, so the database is also queried with
		// partial barcodes; the result is read as [0] part number and [1] manufacturer.
		String str = myAutoComplete.getText().toString();
		String[] getpn = sql.getPartNumber(str);
		partNumber.setText(getpn[0]);
		manifacturer.setText(getpn[1]);
	}
 
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
 
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
 
	/**
	 * Empty; the two buttons use their own anonymous listeners.
	 */
	public void onClick(View v) {
 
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
			// Opens the home screen in a new task, which leaves this activity in place.
			Intent intenth = new Intent(Intent.ACTION_MAIN);
			intenth.addCategory(Intent.CATEGORY_HOME);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intenth);
			break;
 
		case R.id.back :
			// Starts FirstActivity rather than finishing this screen.
			Intent intent = new Intent(this, FirstActivity.class);
			startActivity(intent);
			break;
		case R.id.info:
			Intent intenti = new Intent(this,info.class);
			intenti.putExtra("title","Manual expire date updatting" );
			intenti.putExtra("description","For adding a new product click on add a new product, For saving the product's expiration date click on Save Expiration date");
			startActivity(intenti);
			break;
		}
 
 
		return super.onOptionsItemSelected(item);
	}
 
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves the typed barcode and both lookup results under separate keys.
		savedInstanceState.putString("myAutoComplete", myAutoComplete.getText()
				.toString());
		savedInstanceState.putString("partNumber", partNumber.getText()
				.toString());
		savedInstanceState.putString("manifacturer", manifacturer.getText()
				.toString());
		super.onSaveInstanceState(savedInstanceState);
	}
 
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Setting the barcode text fires afterTextChanged, which looks the product up again; the
		// next two lines then apply the saved values.
		myAutoComplete.setText(savedInstanceState.getString("myAutoComplete"));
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
 
		// Zero-based month 2 with day 7 gives "03" and "07", so dateStr reads year-03-07.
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
 
		// No pending save until the button sets ready.
		ready = false;
	}
 
	@Override
	protected Dialog onCreateDialog(int id) {
		// The managed dialog mechanism calls this once per id, and later showDialog calls reuse
		// this picker.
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
 
				// Uses the autocomplete text as the barcode, read when the date is set.
				String bcn = myAutoComplete.getText().toString();
				String pn = partNumber.getText().toString();
				String manif = manifacturer.getText().toString();
				// ready stays true afterward, so each later pick on this screen calls
				// insertToExpDate again.
				sql.insertToExpDate(dateStr, bcn, pn, manif);
				Toast.makeText(Manual.this, "הנתונים נשמרו", Toast.LENGTH_SHORT)
						.show();
			}
		}
 
	};
	}
