/*
 * Implements UriProvider by forwarding every call, arguments unchanged, to an overload of a on a d
 * instance it creates itself, returning that call's result as is.
 */
package provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.bykvm_if122.bykvm_19do.bykvm_for12.bykvm_19do.d;

public class DelegatingUriProvider implements UriProvider {

	/**
	 * Created in the constructor and never replaced, so every instance owns its own delegate.
	 */
	public final d delegate;

	public DelegatingUriProvider() {
	    this.delegate = new d();
	}

    @Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		return delegate.a(uri, values, where, whereArgs);
	}

    @Override
	public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {
		return delegate.a(uri, projection, where, whereArgs, sortOrder);
	}

    @Override
	public Uri insert(Uri uri, ContentValues values) {
		return delegate.a(uri, values);
	}

    @Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		return delegate.a(uri, where, whereArgs);
	}

	/**
	 * Not part of UriProvider; forwards to the no-argument overload.
	 */
	public String getAuthority() {
		return delegate.a();
	}

    @Override
	public String getType(Uri uri) {
		return delegate.a(uri);
	}
}
