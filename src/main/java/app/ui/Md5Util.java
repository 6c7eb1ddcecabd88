/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest, or null if hashing
 * throws.
 */
package app.ui;

import java.security.MessageDigest;

/**
 * MD5相关类库
 */
public class Md5Util {

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算字符串的Md5
     */
    public static String md5(String value) {
        try {
            byte[] byteString = value.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");//获得MD5摘要算法的 MessageDigest 对象
            md.update(byteString);//使用指定的字节更新摘要
            byte[] encryption = md.digest();//获得摘要
            int j = encryption.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : encryption) {
                // Each byte yields two hex characters, high nibble first, and masking with 0xf
                // drops the sign bits from promotion. For example, byte 0xA5 gives 'a' then '5'.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
