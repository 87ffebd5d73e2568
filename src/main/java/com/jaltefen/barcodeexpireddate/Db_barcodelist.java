/*
 * Shows every partnumber row by binding the live cursor from DBHandler.db_pn to the pn_databinding
 * row layout. The cursor stays open for the activity's lifetime, and onDestroy gets it back from
 * the list adapter to close it and its database.
 */
package com.jaltefen.barcodeexpireddate;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.ListView;

public class Db_barcodelist extends ListActivity {
	/**
	 * Cursor column names, listed in cols in the same order as the view ids they fill.
	 */
	protected String barcodeNumber = "barcodenumber"; 
	protected String partnumber = "partnumber"; 
	protected String manifacturer = "manifacturer";
	

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pn_listview);
		Log.d("db_barcodlist"," start");
	    DBHandler sql = new DBHandler(this); 
	    // This cursor keeps the database open while the adapter reads from it; onDestroy closes both.
	    Cursor cursor =sql.db_pn();
	    Log.d("db_barcodlist"," cursor");
 
    	
    	String[] cols = new String[] {
    			barcodeNumber, 
    			partnumber, 
    			manifacturer
    		    };
    	
    	
    	// Flag 0 registers no content observer, so the list does not refresh itself if the table
    	// changes while it is shown.
    	SimpleCursorAdapter adapter = new SimpleCursorAdapter(this ,R.layout.pn_databinding, cursor, cols   ,new int[] {R.id.db_barcoed, R.id.db_pn, R.id.db_manf},0 );
    	
		 ListView lv = getListView();
		  lv.setAdapter(adapter);
		  
  
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set a SimpleCursorAdapter; the cast to SQLiteCursor reaches
        // the database that db_pn left open.
        Cursor cursor = ((SimpleCursorAdapter) getListView().getAdapter()).getCursor();
        cursor.close();
        ((SQLiteCursor) cursor).getDatabase().close();
    }

    /**
     * Rebinds the list to another cursor with the same column-to-view mapping; the previous cursor
     * is left to the caller.
     */
    private void showList(Cursor cursor) {

		String[] cols = new String[]
				{barcodeNumber, 
				partnumber, 
				manifacturer
		    };
	    SimpleCursorAdapter adapter = new SimpleCursorAdapter(this ,R.layout.pn_databinding, cursor, cols   ,new int[] {R.id.db_barcoed, R.id.db_pn, R.id.db_manf},0 );
    	
		 ListView lv = getListView();
		  lv.setAdapter(adapter);
	
}
}
