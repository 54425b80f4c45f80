/*
 * Holds a feed-building combiner plus static helpers for reflection type resolution and for
 * encoding a nullable Boolean. The combiner copies a list and may append one trailing status row.
 * The resolver helpers build new contexts that share the original's components. jvmErasure and
 * erasureOf call each other to reduce a classifier to a class, and the byte helpers convert
 * between a three-state Boolean and a byte.
 */
package app.type

import app.product.view.ReviewRow as FeedItem
import com.gojuno.koptional.Optional as Event
import io.reactivex.functions.Function4
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner

class TypeUtils(@JvmField val kind: Int) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Arguments arrive in the order list, enabled flag, blocked flag, allowed flag. Items [a, b]
     * with enabled true, allowed true and blocked false give [a, b, ErrorItem]. With blocked true
     * they give [a, b, EmptyItem], and with enabled false they give [a, b].
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val allowed = t4 as Boolean
        val blocked = t3 as Boolean
        val enabled = t2 as Boolean
        val items = t1 as List<*>
        val result = ArrayList<Any?>()
        // An empty input list always yields an empty result, even when the flags would add a row.
        if (!items.isEmpty()) {
            result.addAll(items)
            if (enabled) {
                if (allowed && !blocked) {
                    result.add(FeedItem.ErrorItem)
                } else {
                    result.add(FeedItem.EmptyItem)
                }
            }
        }
        return result
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0

        /**
         * Derives a resolver context; a type parameter owner, when given, gets its own resolver.
         */
        @JvmStatic
        fun extendContext(
            context: LazyJavaResolverContext,
            containingDeclaration: ClassOrPackageFragmentDescriptor,
            typeParameterOwner: JavaTypeParameterListOwner? = null
        ): LazyJavaResolverContext {
            // The default type qualifiers are computed from a child context only on first access,
            // and the lazy holder does no locking.
            val annotationResolver = lazy(LazyThreadSafetyMode.NONE) { ContextKt.childForClassOrPackage(context, containingDeclaration, null, 0).defaultTypeQualifiers }
            val outerAnnotations = context.components
            // Without an owner the enclosing resolver is reused, so type parameters resolve
            // exactly as in the outer context.
            val typeParameterResolver: TypeParameterResolver = if (typeParameterOwner != null) {
                LazyJavaTypeParameterResolver(context, containingDeclaration, typeParameterOwner, 0)
            } else {
                context.typeParameterResolver
            }
            return LazyJavaResolverContext(outerAnnotations, typeParameterResolver, annotationResolver)
        }

        /**
         * Adds annotations to a context for type resolution.
         *
         * @param additionalAnnotations the annotations to add
         */
        @JvmStatic
        fun withAdditionalAnnotations(
            context: LazyJavaResolverContext,
            additionalAnnotations: Annotations
        ): LazyJavaResolverContext {
            var result = context
            // With no annotations the very same context instance is returned unchanged.
            if (!additionalAnnotations.isEmpty()) {
                val annotationResolver = lazy(LazyThreadSafetyMode.NONE) { ContextKt.copyWithNewDefaultTypeQualifiers(context, additionalAnnotations).defaultTypeQualifiers }
                val outerAnnotations = context.components
                val outerTypeParameterResolver = context.typeParameterResolver
                result = LazyJavaResolverContext(outerAnnotations, outerTypeParameterResolver, annotationResolver)
            }
            return result
        }

        @JvmStatic
        fun jvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            // Classifiers that are neither classes nor type parameters throw
            // KotlinReflectionInternalError.
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a class, not an interface or annotation
            val upperBound = upperBounds.firstOrNull {
                val descriptor = it.classifier as? KClass<*>
                val classDescriptor = descriptor?.java
                classDescriptor != null &&
                    !classDescriptor.isInterface &&
                    !classDescriptor.isAnnotation
            } ?: upperBounds.firstOrNull()
            // A bound that is itself a type parameter recurses through erasureOf until a class is
            // reached, and a parameter with no bounds erases to Any.
            return if (upperBound != null) erasureOf(upperBound) else Any::class
        }

        @JvmStatic
        fun erasureOf(kType: KType): KClass<*> {
            // A type with no classifier cannot be erased and throws rather than returning a guess.
            val classifier = kType.classifier
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $kType")

            return jvmErasure(classifier)
        }

        /**
         * @return boolean representing whether there is Some value for the given optional
         */
        @JvmStatic
        fun hasValue(option: Event<*>?): Boolean {
            // A null optional and an empty one both give false.
            return option?.toNullable() != null
        }

        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte {
            val result: Byte
            if (value != null) {
                if (value) {
                    result = 1
                } else {
                    result = 0
                }
            } else {
                result = -1
            }
            return result
        }

        @JvmStatic
        fun byteToBoolean(byte: Byte): Boolean? {
            val result: Boolean?

            when (byte) {
                0.toByte() -> {
                    result = false
                }
                1.toByte() -> {
                    result = true
                }
                else -> {
                    result = null
                }
            }

            return result
        }
    }
}
