/*
 * Form for registering a new product from the manual flow. The barcode field is prefilled from the
 * "barcode" extra. On save the barcode, product name and manufacturer are checked, the product is
 * inserted through DBHandler if the barcode is not already known, and Manual is opened with the
 * values as extras. Its back menu item returns to Manual.
 */
package com.jaltefen.barcodeexpireddate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ManualAddPartNumber extends Activity {
	private TextView barcodeNumber;
	private EditText et1;
	private EditText et2;
	private String format;
	public final DBHandler sql = new DBHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.partnumber);
	// The save listener reads this same view back as an EditText.
	barcodeNumber = (TextView) findViewById(R.id.editText_newpn);
	 
	Intent intent = getIntent();
	String bcn = intent.getStringExtra("barcode");
	// Kept only to pass on to Manual with the saved product; it is null when the caller sent no
	// format.
	format = intent.getStringExtra("format");
	barcodeNumber.setText(bcn);
	Button btnSave = (Button) findViewById(R.id.button_save_pn);
	btnSave.setOnClickListener(new View.OnClickListener() {
		 
	@Override
	public void onClick(View v) {
	EditText et1 = (EditText) findViewById(R.id.editText1);
	String pn = et1.getText().toString();
	EditText et2 = (EditText) findViewById(R.id.editText2);
	String manf = et2.getText().toString();
	EditText barcodeNumber = (EditText) findViewById(R.id.editText_newpn);
	String bcn = barcodeNumber.getText().toString();
	// The barcode must parse as a long and all three texts must be longer than 2 characters:
	// "0123" passes, "12a" fails, and a 20-digit number fails because it exceeds the long range.
	if(isLong(bcn) && bcn.length()>2 && pn.length()>2 && manf.length()>2){
		// A result of zero means the barcode is not stored yet; a known barcode is refused with a
		// toast.
		if(sql.checkExistPartnumber(bcn) ==0){
			// Apostrophes are removed only from the stored names, while the extras below carry the
			// text as typed.
			sql.insertNewPartNumber(bcn, pn.replaceAll("'", ""),
				manf.replaceAll("'", ""));
			Intent intent = new Intent(ManualAddPartNumber.this, Manual.class);
			intent.putExtra("barcode", bcn);
			intent.putExtra("format", format);
			intent.putExtra("pn", pn);
			intent.putExtra("manf", manf);
			startActivity(intent);
		}else{Toast.makeText(ManualAddPartNumber.this,"The barcode number is in the system, enter a new barcode number",Toast.LENGTH_LONG).show();}
	}else{
		Toast.makeText(ManualAddPartNumber.this,"Barcode should be a number, Product Name and Manifacturer name should be longer than 2 char",Toast.LENGTH_SHORT).show();
	}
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
		switch (item.getItemId()) {
		 
		case R.id.action_settings:
			Intent intenth = new Intent(Intent.ACTION_MAIN);
			intenth.addCategory(Intent.CATEGORY_HOME);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intenth);
			break;
		 
		case R.id.back :
			Intent intent = new Intent(this, Manual.class);
			startActivity(intent);
			break;
		case R.id.info:
			Intent intenti = new Intent(this,info.class);
			intenti.putExtra("title","New Product" );
			intenti.putExtra("description","This Barcode is not recognized!!!.\nIn case of low quality scan which didn't recognize the number of the barcode in its entirety return to the scan application and re-try.\n\nFor a new product type the product and manifacturer names and click on the add button.");
			startActivity(intenti);
			break;
		}
		return super.onOptionsItemSelected(item);
		 
	 
	}
	 //check that bardcode Number is long (and not string)
	public static boolean isLong(String s) {
	    // Gives true only when Long.parseLong accepts the whole string; a leading sign is
	    // accepted, so "-12" passes with length 3.
	    boolean result = false;
	    try {
	        Long.parseLong(s);
	        result = true;
	    } catch (NumberFormatException ignored) {
	    }
	    return result;
	}
}
