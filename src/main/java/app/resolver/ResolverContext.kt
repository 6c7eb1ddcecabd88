/*
 * Bundles the resolver components, a type parameter resolver and a lazily computed module
 * descriptor, and builds an AnnotationResolver bound to this context.
 */
package app.resolver

import module.ModuleDescriptor
import annotations.AnnotationResolver
import settings.JavaResolverSettings
import descriptors.JavaResolverCache

class ResolverContext(
    val components: ResolverComponents,
    val typeParameterResolver: TypeParameterResolver,
    delegateForDefaultTypeQualifiers: Lazy<ModuleDescriptor>
) {
    /**
     * This and the private field hold the same Lazy, so moduleDescriptor and defaultTypeQualifiers
     * share one computation.
     */
    val defaultTypeQualifiers: Lazy<ModuleDescriptor> = delegateForDefaultTypeQualifiers;

    private val defaultTypeQualifiersLazy: Lazy<ModuleDescriptor> = delegateForDefaultTypeQualifiers
    val annotationResolver: AnnotationResolver = AnnotationResolver(this, typeParameterResolver)

    // Evaluated on first access through the shared lazy delegate
    val moduleDescriptor : ModuleDescriptor
        get() = defaultTypeQualifiersLazy.value

    /**
     * Read through components on each access rather than copied at construction.
     */
    val javaResolverCache : JavaResolverCache
        get() {
            return components.javaResolverCache
        }
    val settings: JavaResolverSettings
        get() = components.settings
}
