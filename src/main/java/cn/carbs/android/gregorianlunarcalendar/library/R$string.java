package cn.carbs.android.gregorianlunarcalendar.library;

/**
 * Auto-generated resource pointer for project cn.carbs.android.gregorianlunarcalendar.library.
 */
public final class R$string {
	/**
	 * Resolve with getString; the int is a handle, not the text.
	 */
	public static final int stringMain = 0x7f10008c;
}
