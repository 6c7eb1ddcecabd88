/*
 * Mirrors ContentProvider's query, insert, update, delete and getType, selecting rows by a where
 * clause and its arguments.
 */
package provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface UriProvider {
	int update(Uri uri, ContentValues values, String where, String[] whereArgs);
	
	Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder);
	
	Uri insert(Uri uri, ContentValues values);
	
	int delete(Uri uri, String where, String[] whereArgs);
	
	String getType(Uri uri);
}
