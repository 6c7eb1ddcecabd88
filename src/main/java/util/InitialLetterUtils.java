/*
 * Reduces a text to one uppercase index letter, or "#" when none applies. getInitial accepts input
 * whose first trimmed character is an ASCII letter or a CJK ideograph in U+4E00 to U+9FA5; letters
 * are uppercased directly, and ideographs go through getPinyinInitial, which looks the first
 * character up in PinyinTable after swapping the characters listed in charMap.
 */
package util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import pinyin.PinyinTable;

public class InitialLetterUtils {
    /**
     * Keyed by the first trimmed character; on a match the whole string given to getPinyinInitial
     * is replaced by the mapped character before lookup.
     */
    public static Map<String, String> charMap = new HashMap<>();
    static {
        charMap.put("重", "虫");
        charMap.put("贾", "甲");
        charMap.put("瞿", "渠");
        charMap.put("单", "擅");
        charMap.put("沈", "审");
        charMap.put("解", "谢");
        charMap.put("俞", "于");
        charMap.put("曾","增");
        charMap.put("长","常");
    }

    public static String getInitial(String text){
        if (null==text){
            return "#";
        }
        if (text.trim().length()==0){
            return "#";
        }

        //判断是不是中文字符或者字母,不是首字母为#
        if(!isChinese(text.trim()) && !isLetter(text.trim())){
            return "#";
        }
        char c=text.trim().substring(0,1).charAt(0);
        //正则表达式，判断首字母是不是英文字母
        Pattern pattern=Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c+"").matches()){
            return (c+"").toUpperCase();
        }else{
            String pinyinName=getPinyinInitial(text);
            if(pinyinName!=null && pinyinName.length()>0){
                return pinyinName.substring(0,1);
            }
            return "#";
        }
    }

    /**
     * 取汉字字符串的拼音首字母，英文字符不变
     *
     * @param chines 汉字字符串
     * @return 汉语拼音首字母
     */
    public static String getPinyinInitial(String chines) {
        String pinyinName = "";
        if(chines.trim().length()<1){
            return null;
        }
        String theNameInterval=chines.trim().substring(0,1);
        if(charMap.containsKey(theNameInterval)){
            chines=charMap.get(theNameInterval);
        }
        char[] nameChar = chines.toCharArray();
        String[] nameStr=null;
        // The break means only the first character is examined; when PinyinTable has no reading,
        // the character itself is kept and uppercased.
        for (int i = 0; i < nameChar.length; i++) {
            nameStr= PinyinTable.toPinyinArray(nameChar[i]);
            if(null!=nameStr){
                pinyinName +=nameStr[0].charAt(0);
            }else {
                pinyinName += nameChar[i];
            }
            break;
        }
        return pinyinName.toUpperCase();
    }


    /**
     * Checks only the first character and throws on an empty string; isLetter below follows the
     * same rule for ASCII letters.
     */
    public static boolean isChinese(String chines){
        char c=chines.charAt(0);
        Pattern pattern=Pattern.compile("[\\u4E00-\\u9FA5]+");
        if (pattern.matcher(c+"").matches()){
            return true;
        }
        return  false;

    }

    public static boolean isLetter(String str) {
        char c=str.charAt(0);
        Pattern pattern=Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c+"").matches()){
            return true;
        }
        return  false;
    }



}
