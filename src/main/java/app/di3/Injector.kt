/*
 * Resolves dependencies from the global Koin instance, callable from Java through the static
 * methods. lazy defers the lookup until first access and uses LazyThreadSafetyMode.NONE, so there
 * is no locking; inject is lazy with no qualifier or parameters.
 */
package app.di3

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatform

object Injector {
    @JvmStatic
    fun getKoin(): Koin = KoinPlatform.getKoin()


    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): kotlin.Lazy<T> {
        return lazy(clazz)
    }

    @JvmStatic
    fun <T : Any> lazy(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null,
    ): Lazy<T> {
        return kotlin.lazy(LazyThreadSafetyMode.NONE) { resolve(clazz, qualifier, parameters) }
    }

    @JvmStatic
    fun <T : Any> resolve(
        clazz: Class<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T {
        return getKoin().get<T>(clazz.kotlin, qualifier, parameters)
    }
}
