/*
 * Implements JavaClassResolver by handing each lookup to a LazyJavaResolver, which must be
 * assigned before the first call.
 */
package app.resolver

import structure.JavaClass
import resolution.LazyJavaResolver
import descriptors.ClassDescriptor

class DefaultJavaClassResolver : JavaClassResolver {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var lazyResolver : LazyJavaResolver

    override fun resolveJavaClass(javaClass: JavaClass): ClassDescriptor {
        return lazyResolver.resolveJavaClass(javaClass)
    }
}
