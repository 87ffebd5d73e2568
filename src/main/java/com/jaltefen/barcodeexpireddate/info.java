package com.jaltefen.barcodeexpireddate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the "title" and "description" extras that a screen's Info menu item passes.
 */
public class info extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.textView_infotitle)).setText(intent
				.getStringExtra("title"));
		((TextView) findViewById(R.id.textView_infodescription))
				.setText(intent.getStringExtra("description"));
	}
}
