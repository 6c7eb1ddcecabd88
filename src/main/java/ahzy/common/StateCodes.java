/*
 * Groups shared int constants; each constant holds the number its name spells out.
 */
package ahzy.common;

public class StateCodes {
    public final static int CODE_ZERO = 0;

    public final static int CODE_THREE = 3;

    public final static int CODE_FOUR = 4;

    public final static int CODE_FIVE = 5;

    public final static int CODE_SEVEN = 7;

    public final static int CODE_SIX = 6;
}
