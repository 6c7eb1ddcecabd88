/*
 * Implements UriProvider by forwarding each call to an injected delegate, answering with neutral
 * values when that delegate is null instead of throwing.
 */
package provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import bykvm_19do.bykvm_19do.bykvm_for12.bykvm_19do.bykvm_19do.bykvm_for12.bykvm_19do.bykvm_if122.bykvm_if122.a;

import com.bytedance.msdk.adapter.util.Logger;

public class NullSafeUriProvider implements UriProvider {

	/**
	 * Public and non-final, so it can be replaced or set to null after construction; each call
	 * checks it anew.
	 */
	public a delegate;

	public NullSafeUriProvider(a delegate) {
		this.delegate = delegate;
	}

    @Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		if (delegate != null) {
			return delegate.a(uri, values, where, whereArgs);
		} else {
			// No delegate: report zero rows changed.
			return 0;
		}
	}

    @Override
	public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {
		if (delegate != null) {
			return delegate.a(uri, projection, where, whereArgs, sortOrder);
		} else {
			// No delegate: return a null cursor, so callers must handle null.
			return null;
		}
	}

    @Override
	public Uri insert(Uri uri, ContentValues values) {
		if (delegate != null) {
			return delegate.a(uri, values);
		}
		return null;
	}

    @Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		if (delegate != null) {
			return delegate.a(uri, where, whereArgs);
		} else {
			return 0;
		}
	}

	public String getAuthority() {
		if (delegate != null) {
			return delegate.a();
		} else {
			return null;
		}
	}

    @Override
	public String getType(Uri uri) {
		// Logs before the null check, so this message appears even with no delegate.
		Logger.d("wrapper getType1");
		if (delegate != null) {
			return delegate.a(uri);
		} else {
			return null;
		}
	}
}
