/*
 * Combines a Factory whose get picks one of three calls by its constructor index, swipe-to-refresh
 * setters, stream copying and descriptor helpers. buildTypeArgumentList walks outward from a
 * nested class and slices the type's argument list into consecutive chunks. It links the chunks
 * innermost first through containing declarations. collectTypeParameters returns a class's own
 * list followed by wrapped parameters taken from its parent declarations. readAllBytes drains a
 * stream through copyStream into a growing byte buffer.
 */
package app.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.kotlin.ErrorUtils
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w5_2
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

class StreamUtils(val i: Int) : Factory {
    override fun get(): Any {
        // Indexes 0 and 1 both cast S4_2.b.get() to R4_2 and differ only in the method they call.
        // Any other index, negatives included, goes to w5_2.
        when (i) {
            0 -> return (S4_2.b.get() as R4_2).a()
            1 -> return (S4_2.b.get() as R4_2).h()
            else -> return (w5_2.b.get() as v5_2).f()
        }
    }

    companion object {
        var density: Float = 0f
        fun setRefreshEnabled(view: SwipeRefreshLayout, value: Boolean) {
            view.isEnabled = value
        }

        fun setRefreshing(view: SwipeRefreshLayout, value: Boolean) {
            view.isRefreshing = value
        }

        fun buildTypeArgumentList(
            type: kotlin.reflect.jvm.internal.impl.types.SimpleType,
            nestedClass: Ka.i_2?,
            index: Int
        ): Ka.P_2? {
            // A null class or an error descriptor yields no list, which also ends the recursion
            // below.
            if (nestedClass == null || ErrorUtils.isErrorDescriptor(nestedClass)) return null
            val endIndex = index + nestedClass.o().size
            // Example: arguments [A, B, C], an inner class whose o() has size 1 and i() is true,
            // inside an outer class with size 2 and i() false. The inner class takes [A], then the
            // outer class gets endIndex 3, takes [B, C] and ends the chain.
            if (!nestedClass.i()) {
                // When the counts disagree, mb.j_2.o runs first, and the slice still takes every
                // remaining argument from index onward.
                if (endIndex != type.C0().size) mb.j_2.o(nestedClass)
                return Ka.P_2(
                    nestedClass,
                    type.C0().subList(index, type.C0().size),
                    null
                )
            }
            // subList throws if endIndex passes the list size. A containing declaration that is
            // not a Ka.i_2 ends the chain with null.
            return Ka.P_2(
                nestedClass, type.C0().subList(index, endIndex), buildTypeArgumentList(
                    type,
                    nestedClass.getContainingDeclaration_2() as? Ka.i_2, endIndex
                )
            )
        }

        fun collectTypeParameters(classDescriptor: Ka.i_2): List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> {
            val ownTypeParameters: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = classDescriptor.o()
            // Unless i() is true or the container is a Ka.a_2, only the class's own list is
            // returned.
            if (!classDescriptor.i() && classDescriptor.getContainingDeclaration_2() !is Ka.a_2) return ownTypeParameters

            val containingClassesTypeParameters: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = Lb.o_2.t(
                Lb.f_2(
                    Lb.e_2(
                        Lb.p_2(
                            Lb.o_2.p(
                                Lb.l_2.m(
                                    qb.b_2.a, classDescriptor
                                ), 1
                            )
                        ), true, Ka.f0_2.a
                    ), Ka.g0_2.a, Lb.n_2.a
                )
            ) as List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>

            // First enclosing classifier among the parent declarations
            var supertypeClassifier: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? = null
            val parents = Lb.o_2.p(
                Lb.l_2.m(
                    qb.b_2.a,
                    classDescriptor
                ), 1
            ).iterator()
            while (parents.hasNext()) {
                val parent = parents.next()
                if (parent is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
                    supertypeClassifier = parent
                    break
                }
            }
            // If no parent is a ClassDescriptor, this part is empty.
            val supertypeParameters: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = supertypeClassifier?.e()?.getParameters()
                ?: emptyList()

            // When there is nothing extra, this returns a fresh o() call rather than
            // ownTypeParameters.
            if (containingClassesTypeParameters.isEmpty() && supertypeParameters.isEmpty()) return classDescriptor.o()

            // Extra parameters keep their order, containing ones first and then those of the first
            // class parent. Each is wrapped with this class and the own count, so for two own
            // parameters every wrapper gets 2.
            return ownTypeParameters +
                (containingClassesTypeParameters + supertypeParameters)
                    .map { typeParameterDescriptor ->
                        Ka.c_2(
                            typeParameterDescriptor,
                            classDescriptor,
                            ownTypeParameters.size
                        )
                    }
        }

        fun copyStream(stream: InputStream, out: OutputStream) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int
            // read returns -1 only at end of stream, so a read of 0 bytes writes nothing and the
            // loop goes on. Neither stream is closed here.
            while (stream.read(buffer).also { read = it } >= 0) {
                out.write(buffer, 0, read)
            }
        }

        fun resolveSource(tag: ac.c_2?): Ba.d_2<*>? {
            return if (tag is ac.a_2) {
                null
            } else if (tag is cc.k_2) {
                resolveSource(null)
            } else null
        }

        fun readAllBytes(stream: InputStream): ByteArray {
            // available() is only an estimate, so the buffer starts at DEFAULT_BUFFER_SIZE or more
            // and grows as it needs to. The input stream is left open.
            val outputStream = ByteArrayOutputStream(stream.available().coerceAtLeast(DEFAULT_BUFFER_SIZE))
            copyStream(stream, outputStream)
            return outputStream.toByteArray()
        }
    }
}
