/*
 * Reads the type argument from an anonymous subclass such as object : TypeToken<List<String>>()
 * {}, canonicalized by Moshi, computed once on first access.
 */
package app.json

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * type token.
 *
 */
abstract class TypeToken<T> {
    /**
     * @return type
     */
    val type: Type by lazy {
        val superclass = this.javaClass.genericSuperclass
        Util.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
    }
}
