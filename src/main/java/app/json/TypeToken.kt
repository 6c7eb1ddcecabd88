package app.json

import jsonutil.TypeUtils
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
        // Works only on a direct anonymous subclass with a concrete argument, e.g. object :
        // TypeToken<List<String>>() {}.
        val superclass = this.javaClass.genericSuperclass
        TypeUtils.normalize((superclass as ParameterizedType).actualTypeArguments[0])
    }
}
