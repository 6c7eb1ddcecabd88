/*
 * Creates ViewBinding instances by reflection from a component's generic superclass, for example
 * class HomeFragment : BaseFragment<FragmentHomeBinding>(). getTargetClass climbs the superclass
 * chain until a first type argument has a simple name ending in Binding. Both invokeInflate
 * overloads then call that class's static inflate method.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.logging.Timber
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType

//给 view 反射生成viewbinding实例
fun <VB : ViewBinding> invokeInflate(component: Any, inflater: LayoutInflater): VB {
    val targetClass: Class<ViewBinding> = getTargetClass(component.javaClass)
    // Looks up the static inflate(LayoutInflater) method generated for each binding. The receiver
    // passed to invoke is ignored because the method is static.
    val m = targetClass.getMethod("inflate", LayoutInflater::class.java)
    Timber.debug("invokeInflate() called with: component = [$component], inflater = [$inflater], targetClass = [$targetClass]")
    val inflate = m.invoke(targetClass, inflater)
    return inflate as VB
}

fun <VB : ViewBinding> invokeInflate(
    component: Any,
    inflater: LayoutInflater,
    container: ViewGroup?
): VB {
    val targetClass: Class<ViewBinding> = getTargetClass(component.javaClass)
    val m = targetClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    Timber.debug("invokeInflate() called with: component = [$component], inflater = [$inflater], container = [$container], targetClass = [$targetClass]")
    // attachToParent is false, so the root view is sized against container but not added to it.
    val inflate = m.invoke(targetClass, inflater, container, false)
    return inflate as VB
}

/**
 * 获取到 viewBinding 的 class 类型
 */
fun <VB : ViewBinding?> getTargetClass(clazz: Class<Any>): Class<VB> {
    return if (clazz.genericSuperclass is ParameterizedType) {
        val an = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments
        // Only the first type argument is checked. For Base<VM, FooBinding>, the search moves on
        // to the superclass.
        if (an.isNotEmpty() && (an[0] as Class<Any>).simpleName.endsWith("Binding")) {
            an[0] as Class<VB>
        } else {
            if (clazz.superclass == null) {
                throw InvalidClassException("The first generic type a class must be ViewBinding")
            }
            getTargetClass(clazz.superclass as Class<Any>)
        }
    } else {
        getTargetClass(clazz.superclass as Class<Any>)
    }
}
