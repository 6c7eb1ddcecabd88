/*
 * Offers an emptiness test over strings, collections, maps and arrays, and a clipboard copy that
 * uses it to skip empty text.
 */
package util;

import android.content.ClipboardManager;
import android.content.Context;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * @description: 复制到剪贴板与判空工具
 */
public class StringUtils {

    public static void copyToClipboard(Context context,String content){
        ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null or zero-length content leaves the clipboard unchanged.
        if (isNotEmpty(content))
            clipboardManager.setText(content);
    }

    /**
     * Whitespace counts as content, so " " is not empty, while new int[0] is. Any other non-null
     * type, such as a number, returns false.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        } else {
            if (object instanceof CharSequence) {
                return ((CharSequence) object).length() == 0;
            }
            if (object instanceof Collection<?>) {
                return ((Collection<?>) object).isEmpty();
            }

            if (object instanceof Map<?, ?>) {
                return ((Map<?, ?>) object).isEmpty();
            }
            if (object.getClass().isArray()) {
                return Array.getLength(object) == 0;
            }
            return false;
        }
    }

    public static boolean isNotEmpty(Object object){
        return !isEmpty(object);
    }
}
