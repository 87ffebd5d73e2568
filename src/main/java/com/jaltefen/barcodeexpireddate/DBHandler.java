/*
 * Wraps SQLite access to two tables: partnumber, which maps a barcode to a part number and
 * manufacturer, and exp_date, which holds expiry entries keyed by _id. Every data method except
 * db_pn opens a writable database through the shared DBHelper, runs one statement or query, and
 * then closes the database. Any SQLException is caught and dropped, so a failed write does nothing
 * and a failed read returns its default: 0, null slots or an empty list. Query results come back
 * as arrays of column strings in cursor order.
 */
package com.jaltefen.barcodeexpireddate;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBHandler {

	/**
	 * Database file name handed to DBHelper together with version 1.
	 */
	private static String dataBase = "ExpDateDB.db";
	private static Context con;
	/**
	 * Static, so every DBHandler shares it, and each constructor call replaces it with a new
	 * helper for the same file.
	 */
	private static DBHelper ExpDateDB;
	
	public DBHandler(Context context) 
	{
		con = context;
		ExpDateDB = new DBHelper(con, dataBase, null, 1);	
	}
	
	public void insertNewPartNumber(String number, String partnumber,String manifacturer)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "insert into partnumber (barcodenumber,partnumber,manifacturer) values(?, ?, ?)";
		try{
			// Arguments are bound rather than joined into the SQL, so quotes in the values cannot
			// break the statement; a rejected insert is silently ignored.
			db.execSQL(query, new Object[] {number, partnumber, manifacturer});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}
	}
	/**upload to db an array of partnumbers, skipping rows that fail to insert*/
	public void insertPartNumberArray(String [][] array)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		// One connection serves the whole batch, and a row that fails is skipped while the loop
		// goes on. Each row needs at least three entries: barcode, part number and manufacturer.
		// An empty array opens and closes the database without inserting anything.
		for(int i=0; i<array.length; i++)
		{
			String number = array[i][0];
			String partnumber  = array[i][1];
			String manifacturer  = array[i][2];
			
			String query = "insert into partnumber (barcodenumber,partnumber,manifacturer) values(?, ?, ?)";
			try{
				db.execSQL(query, new Object[] {number, partnumber, manifacturer});
			}catch(SQLException e){}
			
		}
		db.close();
	}	
	/** New insert item to exp date */
	public void insertToExpDate(String date, String barcodenumber,String partnumber,String manifacturer){
		
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "insert into exp_date (date,barcodenumber,partnumber,manifacturer) values(?,?,?, ?)";
		try{
			db.execSQL(query, new Object[] {date, barcodenumber, partnumber, manifacturer});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}
	}
	/** delete item from exp date */
	public void deleteItemFromExpDate(String date, String barcodenumber)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		// Removes every entry that matches both date and barcode, so duplicate entries for the
		// same item on the same day are all deleted together.
		String query = "delete from exp_date where date = ? and barcodenumber = ?";
		try{
			db.execSQL(query, new Object[] {date, barcodenumber});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}
	}
	/** delete item from exp date */
	public void clearExpDateItem(String id)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		// Matches on the _id value that List1 reads from column 0 of getDateList.
		String query = "delete from exp_date where _id= ?";
		try{
			db.execSQL(query, new Object[] {id});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}
	}
	/** delete partnumber from partnumber db bu barcodenumber**/
	public void deletePartNumber(String barcodenumber)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "delete from partnumber where barcodenumber = ?";
		try{
			db.execSQL(query, new Object[] {barcodenumber});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}
	}
	
	/** Clean all data from Pn db */
	public void clsPartNumber()
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		// Empties the table but keeps it, so later inserts still work.
		String query = "delete from partnumber";
		try{
			db.execSQL(query);
		}catch(SQLException e){}
		finally
		{
			db.close();
		}	
	}
	/** cls from date db */
	public void clsExpDate(String fromDate,String toDate)
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		// between includes both ends and compares as text. Zero-padded year-month-day strings, as
		// List1 builds them, sort the same as text and as time, so a range whose from date is
		// later than its to date matches nothing.
		String query = "delete from exp_date where date between ? and ?";
		try{
			db.execSQL(query, new Object[] {fromDate, toDate});
		}catch(SQLException e){}
		finally
		{
			db.close();
		}	
	}
	
	/** Check whether a barcode exists in partnumber db (1 if found, 0 otherwise) */
	public int checkExistPartnumber(String barcodenumber)
	{
		int result=0;
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select * from partnumber where barcodenumber = ?";
		
		try{
			// String.valueOf turns a null barcode into the text "null" instead of binding null.
			Cursor cursor = db.rawQuery(query,new String[] {String.valueOf(barcodenumber)});
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first match is checked, so duplicate barcodes still give 1; a first row
				// whose column 0 is null counts as not found.
				if(cursor.getString(0) != null)
					result =1;
		      }
			cursor.close();
		}
		catch(SQLException e){}
		finally
		{
			db.close();
		}	
		return result;
	}
	
	/** return numbwe of rows in pn database */
	public int countOfPartNumber()
	{
		int result=0;
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select count(barcodenumber) from partnumber;// where barcodenumber";
		
		try{
			Cursor cursor = db.rawQuery(query,null);
			if (cursor != null && cursor.moveToFirst()) {
				// The single result row holds the count in column 0; result stays 0 if the query
				// fails.
				result = cursor.getInt(0);
		      }
			cursor.close();
		}
		catch(SQLException e){}
		finally
		{
			db.close();
		}	
		return result;
	}

	/**pull partnumber by barcode */
	public String[] getPartNumber(String barcodenumber) 
	{
		// Both slots stay null when the barcode is absent or the query fails, so callers always
		// get a two-element array.
		String [] Arr = new String[2];
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select * from partnumber where barcodenumber = ?";
		
		try{
			Cursor cursor = db.rawQuery(query,new String[] {String.valueOf(barcodenumber)});
			if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) 
			{
				// Columns 1 and 2 of the first match; column 0, the barcode, only serves as the
				// presence check.
				Arr[0] = cursor.getString(1);
				Arr[1] = cursor.getString(2);
			}
			cursor.close();
		}
		catch(SQLException e){}
		finally
		{
			db.close();
		}	
		return Arr;
	}
	
	/**pull all partnumbers ordered by partnumber */
	public ArrayList<String[]> getPnList() 
	{
		ArrayList<String[]> partnumber = new ArrayList<String[]>();
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select * from partnumber order by partnumber";
		
		try{
			Cursor cursor = db.rawQuery(query,null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				do{
					// Each entry holds the first three columns in cursor order.
					String []  tmpArr = new String[3];
					tmpArr[0] = cursor.getString(0);
					tmpArr[1] = cursor.getString(1);
					tmpArr[2] = cursor.getString(2);
					partnumber.add(tmpArr);
				}while(cursor.moveToNext());
					
			}
			cursor.close();
		}
		catch(SQLException e){}
		finally
		{
			db.close();
		}	
		return partnumber;
	}

	
	/**
	 * Unlike the other methods, leaves the database open and hands the live cursor to the caller,
	 * who then owns both the cursor and its database.
	 */
	public Cursor db_pn() 
	{
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select * from partnumber order by partnumber";
		return db.rawQuery(query,null);
						
		
	}	
	/**pull expire date list between two dates */
	public ArrayList<String[]> getDateList(String fromdate,String todate) 
	{
		ArrayList<String[]> dateList = new ArrayList<String[]>();
		SQLiteDatabase db = ExpDateDB.getWritableDatabase();
		String query = "select * from exp_date where date between ? and ? order by date";
		
		try{
			Cursor cursor = db.rawQuery(query,new String[] {String.valueOf(fromdate), String.valueOf(todate)});
			if (cursor != null && cursor.moveToFirst()) 
			{
				do{
					// Five columns per row; List1 reads them as id, date, barcode, part number and
					// manufacturer.
					String []  tmpArr = new String[5];
					tmpArr[0] = cursor.getString(0);
					tmpArr[1] = cursor.getString(1);
					tmpArr[2] = cursor.getString(2);
					tmpArr[3] = cursor.getString(3);
					tmpArr[4] = cursor.getString(4);
					dateList.add(tmpArr);
				}while(cursor.moveToNext());
					
			}
			cursor.close();
		}
		catch(SQLException e){}
		finally
		{
			db.close();
		}	
		return dateList;
	}
}
