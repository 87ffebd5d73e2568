/*
 * Lists exp_date entries whose date falls between two chosen dates, and deletes an entry when its
 * row is tapped and the delete is confirmed. The two buttons store the range in their text:
 * onCreate sets it to today, the date picker replaces it, it is saved and restored across
 * recreation, and updateListView reads it back. updateListView queries DBHandler.getDateList and
 * rebuilds five parallel lists plus the display strings, all indexed by list position. That
 * position is how a tap finds the _id to delete, and the index field tells the shared date dialog
 * which button to fill.
 */
package com.jaltefen.barcodeexpireddate;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class List1 extends ListActivity {
	public final DBHandler sql = new DBHandler(this);
	/**
	 * Parallel lists in which entry i of each belongs to row i on screen; updateListView replaces
	 * all of them together.
	 */
	protected ArrayList<String> id = new ArrayList<String>();
	protected ArrayList<String> date = new ArrayList<String>();
    protected ArrayList<String> barcodeNumber = new ArrayList<String>();
	protected ArrayList<String> partNumber = new ArrayList<String>();
	protected ArrayList<String> manifacturer = new ArrayList<String>();
	protected ArrayList<String> data = new ArrayList<String>();
	private Button fromDay;
	private Button toDay;
	private String m;
	private String d;
	private String dateStr;
	/**
	 * Becomes true once either date button is pressed; onDateSet refreshes the list only after
	 * that.
	 */
	Boolean ready = false;

	private int year;
	private int month;
	private int day;
	/**
	 * 0 when the from button opened the dialog, 1 when the to button did.
	 */
	private int index=0;

	static final int DATE_DIALOG_ID = 999;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list1);
		fromDay = (Button) findViewById(R.id.buttonfrom);
		toDay = (Button) findViewById(R.id.buttontoday);
		ready = false;

		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// Calendar months run from 0 to 11, hence the +1, and single digits get a leading zero.
		// For example, month 0 and day 5 give "01" and "05", which keeps the year-month-day text
		// comparable in the range query.
		m = Integer.toString(month + 1);
		if (m.length() == 1)
			m = "0" + m;
		d = Integer.toString(day);
		if (d.length() == 1)
			d = "0" + d;

		// The trailing space is for display only; updateListView strips spaces before querying.
		toDay.setText(year + "-" + m + "-" + d + " ");
		fromDay.setText(year + "-" + m + "-" + d + " ");

		updateListView();
		ListView lv = getListView();
		registerForContextMenu(lv);
		
			fromDay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ready=true;
					// Set before showDialog so that onDateSet writes the picked date into this
					// button.
					index = 0;
					showDialog(DATE_DIALOG_ID);
				}
			});

			toDay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ready=true;
					index = 1;
					showDialog(DATE_DIALOG_ID);
				}
			});
	    // position indexes the parallel lists, which updateListView fills in the same order as the
	    // displayed data.
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, final int position, long rowId) {
							AlertDialog.Builder myAlert = new AlertDialog.Builder(List1.this);
							myAlert.setTitle("Date:"+date.get(position)+", Barcoded:"+barcodeNumber.get(position));
							myAlert.setMessage("Do you want to delete this Item?");
							
							myAlert.setNegativeButton("No", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog,int which)
								{
									
								}});
							
							myAlert.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog,int which)
								{
									// Deletes by _id, so only the tapped entry goes even if
									// another entry shares its date and barcode. The list is then
									// rebuilt so that positions stay in step with the data.
									sql.clearExpDateItem(id.get(position));
									updateListView();
								}});
							myAlert.show();
						}
	    	               });

	    }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
	       {
	       	case R.id.action_settings:
	       		// Brings up the home screen; this activity is not finished.
	       		Intent i = new Intent(Intent.ACTION_MAIN);
	            i.addCategory(Intent.CATEGORY_HOME);
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(i);
	            break;
	       	case R.id.back:
	    		Intent intent = new Intent(this, FirstActivity.class);
	    		startActivity(intent);
	    		break;
	      
	       	case R.id.info:
	       		// The info screen shows the title and description passed as extras.
	       		Intent intent1 = new Intent(this ,info.class);
	    		intent1.putExtra("title", "Expire date list");
	    		intent1.putExtra("description","By clicking on an item you can delete and remove it from the list\n"+
	    		"By clicking on the fromDate, toDate the expiration date will refreshed.\nThe defult list is today list.\n"+
	    		"Pay attention that the toDate has to be higher than fromDate!!!");
	       		startActivity(intent1);
	       		break;
	       	default:       			
	       		break;       		    
	       }    

		// Handled items also pass through to the superclass.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume()
	{
		  
		super.onResume();
		// Runs after onRestoreInstanceState, so it queries the restored range, and it picks up
		// rows changed while the screen was away.
		updateListView();
		
	}
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The button texts are the only record of the chosen range, so they are saved here.
		savedInstanceState.putString("toDate", toDay.getText().toString());
		savedInstanceState.putString("fromDate",fromDay.getText().toString());
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate has set today's date, and overrides it with the saved range.
		toDay.setText(savedInstanceState.getString("toDate"));
		fromDay.setText(savedInstanceState.getString("fromDate"));
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			m = Integer.toString(month + 1);
			if (m.length() == 1)
				m = "0" + m;
			d = Integer.toString(day);
			if (d.length() == 1)
				d = "0" + d;
			// Same zero-padded form as in onCreate, without the trailing space.
			dateStr = Integer.toString(year) + "-" + m + "-" + d;
			if(index == 0)
			{
			fromDay.setText(dateStr);
			}
			else{
			toDay.setText(dateStr);
			}
			if(ready)
			updateListView();
		}
	};
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		case DATE_DIALOG_ID:
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);

		}
		// Any other id gets no dialog.
		return null;
	}

	public void updateListView() {
		data = new ArrayList<String>();
		id = new ArrayList<String>();
		date = new ArrayList<String>();
		barcodeNumber = new ArrayList<String>();
		partNumber = new ArrayList<String>();
		manifacturer = new ArrayList<String>();
		// Looks the buttons up again so the range is always read from the views on screen.
		fromDay = (Button) findViewById(R.id.buttonfrom);
		toDay = (Button) findViewById(R.id.buttontoday);
 
		// Strips the trailing space from onCreate, which would otherwise become part of the bound
		// string and shift the text comparison.
		String fromStr = fromDay.getText().toString().replaceAll( " ","");
		String toStr = toDay.getText().toString().replaceAll( " ","");
		ArrayList<String[]> productList = sql.getDateList(fromStr,toStr);
		for (int i = 0; i < productList.size(); i++) {
			id.add(productList.get(i)[0]);
			date.add(productList.get(i)[1]);
			barcodeNumber.add(productList.get(i)[2]);
			partNumber.add(productList.get(i)[3]);
			manifacturer.add(productList.get(i)[4]);
			data.add("Barcode: " + barcodeNumber.get(i) + "\n" + "Date: "
					+ date.get(i) + "\n" + "Product Name: " + partNumber.get(i)
					+ "" + "\n" + "Manufacturer:" +  manifacturer.get(i));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, data);
		setListAdapter(adapter);
		
		// Also shown when the query failed, since getDateList returns an empty list on error.
		if(productList.size() == 0)
		{
			Toast.makeText(this, "No products with expiration date for these date where founded", Toast.LENGTH_LONG).show();
		}
	}

}
