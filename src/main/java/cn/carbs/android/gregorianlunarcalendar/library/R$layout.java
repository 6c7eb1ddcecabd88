package cn.carbs.android.gregorianlunarcalendar.library;

/**
 * Auto-generated resource pointer for project cn.carbs.android.gregorianlunarcalendar.library.
 */
public final class R$layout {
	/**
	 * Opaque handle; the number may change whenever resources are regenerated.
	 */
	public static final int layoutMain = 0x7f0c01b5;
}
