/*
 * Contract for mapping a JavaClass to its ClassDescriptor, or null.
 */
package app.resolver

import structure.JavaClass
import descriptors.ClassDescriptor

interface JavaClassResolver {
    fun resolveJavaClass(javaClass: JavaClass): ClassDescriptor?
}
