/*
 * Implements several single-method factory, constructor and recovery interfaces in one class, with
 * kind changing behavior only in get. The companion holds helpers for Kotlin reflection package
 * fragments and enhanced types, for coroutine list segments, and a null check. getPackageFragments
 * and isEmptyPackage go through collectPackageFragments, which uses a provider's optimized path
 * when it has one. wrapWithOrigin builds on unwrapAbbreviation and attachOrigin.
 */
package app.internal

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

import D3.Factory

import F5.Dependency

import G5.ServiceComponents

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized as OptimizedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider

import kotlinx.coroutines.internal.Segment as ChannelSegmentBase
import kotlinx.coroutines.internal.ConcurrentLinkedListKt as Segments

import com.facebook.soloader.AsyncInitSoSource
import com.facebook.soloader.SoSource

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlin.reflect.jvm.internal.impl.name.FqName

import app.reflect.InstanceConstructor

import com.facebook.soloader.recovery.RecoveryStrategy

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

class MultiInterfaceHelper(private val kind: Int) : Factory, ComponentFactory, InstanceConstructor, RecoveryStrategy {

    /**
     * Kind 2 reads the FeatureFlags supplier's flag; every other kind reads the ConfigFlags
     * supplier's flag.
     */
    override fun get(): Any {
        return if (kind == 2) {
            val flags = com.google.android.gms.internal.measurement.FeatureFlags.supplier
                .get() as com.google.android.gms.internal.measurement.FeatureFlagValues
            flags.readFlag()
        }
        else {
            val config = com.google.android.gms.internal.measurement.ConfigFlags.supplier
                .get() as com.google.android.gms.internal.measurement.ConfigFlagValues
            config.readFlag()
        }
    }

    /**
     * Blocks the calling thread until each asynchronously initializing SoSource completes, logging
     * each wait. It returns true in every case, even when no source was waited on.
     */
    override fun recover(error: UnsatisfiedLinkError, soSources: Array<SoSource>): Boolean {
        for (soSource in soSources) {
            if (soSource is AsyncInitSoSource) {
                LogInstrumentation.e("SoLoader", "Waiting on SoSource " + soSource.name)
                soSource.waitUntilInitCompleted()
            }
        }
        return true
    }

    /**
     * Each call returns a new, empty, insertion-ordered set.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    /**
     * Passes the container's provider for Dependency into ServiceComponents.Holder, not a resolved
     * instance.
     */
    override fun create(container: ComponentContainer): Any {
        return ServiceComponents.Holder(container.getProvider(Dependency::class.java))
    }

    companion object {
        /**
         * Static mutable slot, null until something assigns it.
         */
        @JvmField
        var loader: Loader? = null

        @JvmStatic
        fun requireNonNull(o: Any?, s: String): Unit {
            if (o == null)
                throw NullPointerException(s)
        }

        @JvmStatic
        fun PackageFragmentProvider.collectPackageFragments(fqName: FqName, list: ArrayList<Any?>) {
            if (this is OptimizedPackageFragmentProvider)
                this.collectPackageFragments(fqName, list)
            else
                list.addAll(fragmentsOf(fqName))
        }

        @JvmStatic
        fun KotlinType.unwrapAbbreviation(): KotlinType? {
             if (this is TypeWithEnhancement) {
                 return enhancement
             }
            return null
        }

        @JvmStatic
        fun castSegment(o: Any?): ChannelSegmentBase {
            if (o === Segments.NO_SEGMENT)
                throw IllegalStateException("Does not contain segment")
            return o as ChannelSegmentBase
        }

        @JvmStatic
        fun UnwrappedType.wrapWithOrigin(origin: KotlinType): UnwrappedType {
            return attachOrigin(origin.unwrapAbbreviation())
        }

        @JvmStatic
        fun isEmptySegment(o: Any?): Boolean {
            return o === Segments.NO_SEGMENT
        }

        @JvmStatic
        fun PackageFragmentProvider.isEmptyPackage(fqName: FqName): Boolean {
            if (this is OptimizedPackageFragmentProvider) {
                return this.isEmpty(fqName)
            }
            else {
                return getPackageFragments(fqName).isEmpty()
            }
        }

        @JvmStatic
        fun PackageFragmentProvider.getPackageFragments(fqName: FqName): ArrayList<Any?> {
            val fragments = ArrayList<Any?>()
            collectPackageFragments(fqName, fragments)
            return fragments
        }

        @JvmStatic
        fun UnwrappedType.attachOrigin(origin: KotlinType?): UnwrappedType {
            if (this is TypeWithEnhancement)
                return this.origin.attachOrigin(origin)
            if (origin == null || origin == this)
                return this
            return when (this) {
                is SimpleType ->
                    SimpleTypeWithEnhancement(this, origin)
                is FlexibleType ->
                    FlexibleTypeWithEnhancement(this, origin)
                else ->
                    throw NoWhenBranchMatchedException()
            }
        }

    }

}
