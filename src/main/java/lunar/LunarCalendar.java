/*
 * Supplies Chinese names for lunar months, days and digits, and converts month indexes between a
 * plain 1 to 13 order and an encoding where a leap month is the negative number of the month it
 * follows. Lunar day counts come from LunarData, Gregorian ones from GregorianCalendar. Name
 * arrays with a leap month are built once per leap month and kept in a static map shared by all
 * callers.
 */
package lunar;

import lunardata.LunarData;

import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * @description: 农历日历
 */
public class LunarCalendar {
    public static final String[] CHINESE_DIGITS=new String[]{"零","一","二","三","四","五","六","七","八","九"};
    public static final String[] MONTH_NAMES = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    public static final String[] DAY_NAMES = new String[]{"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    public static HashMap<Integer, String[]> monthCache;

    static {
        monthCache = new HashMap();
    }

    public static int getDayCount(int year, int month, boolean gregorian) {
        return gregorian ? getGregorianDays(year, month) : getNonLeapDayCount(year, month);
    }

    public static int getMonthSwayForLeap(int month, int year) {
        return convertLeapMonthBackward(month, getYearDays(year));
    }

    /**
     * Example: -4 yields 13 names with "闰四" at index 4, right after the fourth month. The returned
     * array is the shared cached or constant instance.
     */
    public static String[] getMonthNames(int leapMonth) {
        if (leapMonth == 0) {
            return MONTH_NAMES;
        }
        if (leapMonth < -12 || leapMonth > 0) {
            throw new IllegalArgumentException("month should be in range of [-12, 0]");
        }
        int abs = Math.abs(leapMonth);
        String[] cached = (String[]) monthCache.get(Integer.valueOf(abs));
        if (cached != null) {
            if (cached.length == 13) {
                return cached;
            }
        }
        String[] names = new String[13];
        String[] monthNames = MONTH_NAMES;
        System.arraycopy(monthNames, 0, names, 0, abs);
        names[abs] = "闰"+getMonthName(abs);
        System.arraycopy(monthNames, abs, names, abs + 1, monthNames.length - abs);
        monthCache.put(Integer.valueOf(abs), names);
        return names;
    }

    public static String getMonthName(int month) {
        if (month > 0 && month < 13) {
            return MONTH_NAMES[month - 1];
        }
        throw new IllegalArgumentException("month should be in range of [1, 12] month is " + month);
    }

    public static String getDayName(int day) {
        if (day > 0 && day < 31) {
            return DAY_NAMES[day - 1];
        }
        throw new IllegalArgumentException("day should be in range of [1, 30] day is " + day);
    }

    /**
     * Writes each decimal digit with no place words: 2024 gives "二零二四"; zero or a negative value
     * gives an empty string.
     */
    public static String toChineseNumber(int value){
        StringBuilder sb=new StringBuilder();
        while (value>0){
            int i=value%10;
            sb.insert(0,CHINESE_DIGITS[i]);
            value/=10;
        }
        return sb.toString();
    }

    /**
     * LunarData.getLeapMonth must return 0 or a negative value here, or the conversion throws.
     */
    public static int getNonLeapDayCount(int year, int month) {
        return LunarData.getMonthDays(year, convertLeapMonthBackward(month, LunarData.getLeapMonth(year)));
    }

    /**
     * With leapMonth -4: month -4 maps to 5, months 5 and later shift up by one, 1 to 4 stay.
     */
    public static int convertLeapMonthForward(int month, int leapMonth) {
        if (leapMonth > 0) {
            throw new IllegalArgumentException("convertChineseMonthToMonthSway monthLeap should be in range of [-12, 0]");
        } else if (leapMonth == 0) {
            return month;
        } else {
            if (month == leapMonth) {
                return (-month) + 1;
            }
            if (month >= (-leapMonth) + 1) {
                return month + 1;
            }
            return month;
        }
    }

    /**
     * Inverse of convertLeapMonthForward; with leapMonth -4, index 5 maps to -4, 6 maps to 5, and
     * 1 to 4 stay.
     */
    public static int convertLeapMonthBackward(int month, int leapMonth) {
        if (leapMonth > 0) {
            throw new IllegalArgumentException("convertChineseMonthToMonthSway monthLeap should be in range of [-12, 0]");
        } else if (leapMonth == 0) {
            return month;
        } else {
            int leapIndex = (-leapMonth) + 1;
            if (month == leapIndex) {
                return leapMonth;
            }
            if (month >= leapIndex) {
                return month - 1;
            }
            return month;
        }
    }

    /**
     * Returns LunarData's leap month value, which getMonthSwayForLeap passes on as the leapMonth
     * argument.
     */
    public static int getYearDays(int year) {
        return LunarData.getLeapMonth(year);
    }

    public static int getGregorianDays(int year, int month) {
        // Calendar months are zero based, so month is read as the next month and day 0 rolls back
        // to the last day of the one-based month: 2024, 2 gives 29. Field 5 is DAY_OF_MONTH.
        return new GregorianCalendar(year, month, 0).get(5);
    }

    public static int getSolarOffset(int year, int month) {
        return LunarData.getMonthDays(year, month);
    }
}
