/*
 * Main menu of the app: four buttons, each of which starts one screen, with this activity as the
 * single click listener for all of them.
 */
package com.jaltefen.barcodeexpireddate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: opens the scan screen, the manual screen, the expiration date list and the part
 * number list.
 */
public class FirstActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstlayout);
		findViewById(R.id.button_goscan).setOnClickListener(this);
		findViewById(R.id.button_manual).setOnClickListener(this);
		findViewById(R.id.button_vlist).setOnClickListener(this);
		findViewById(R.id.button_vpn).setOnClickListener(this);
	}

	/**
	 * Switches on the clicked view's id, and an id outside the four cases does nothing. The menu
	 * is never finished, so it stays underneath each screen it opens.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_goscan:
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.button_manual:
			startActivity(new Intent(this, Manual.class));
			break;
		case R.id.button_vlist:
			startActivity(new Intent(this, List1.class));
			break;
		case R.id.button_vpn:
			startActivity(new Intent(this, Db_barcodelist.class));
			break;
		}
	}
}
