package cn.carbs.android.gregorianlunarcalendar.library;

/**
 * Auto-generated resource pointer for project cn.carbs.android.gregorianlunarcalendar.library.
 */
public final class R$id {
	public static final int idOne = 0x7f090542;
	/**
	 * Values don't follow name order; never derive one id from another.
	 */
	public static final int idThree = 0x7f090544;
	public static final int idTwo = 0x7f090543;
}
