/*
 * Writes Parcel fields in a header-then-payload layout and bundles a few unrelated helpers. Each
 * field writer calls beginHeader to write a tag and a zero length slot, then writes its payload.
 * It then calls finishHeader with the position beginHeader returned, to patch in the payload's
 * byte length, so the two calls must pair in that order. Null values write nothing, not even a
 * header. The class also acts as a mode-switched supplier and builds a TextRecognizerImpl.Factory
 * from a component container.
 */
package app.util

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2

/**
 * Writes Parcel fields behind size headers, and holds a few small shared helpers.
 */
open class ParcelHelper(
    @JvmField val mode: Int
) : D3.n0_2, com.google.firebase.components.ComponentFactory {

    override fun a(): Any? {
        // Mode 0 returns c0(); every other mode returns M().
        return when (mode) {
            0 -> (S4_2.b.get() as R4_2).c0()
            else -> (S4_2.b.get() as R4_2).M()
        }
    }

    open fun getCornerPath(path: g4.l_2, angle: Float, size: Float) {
        throw NullPointerException()
    }

    override fun f(container: com.google.firebase.components.ComponentContainer): Any {
        return com.google.mlkit.vision.text.internal.TextRecognizerImpl.Factory(container.a(M5.n_2::class.java), container.a(H5.d_2::class.java))
    }

    companion object {
        const val KIND_DEFAULT = 0
        const val KIND_BASE = 0

        /**
         * Copies the hint of the nearest parent that provides one into the editor info.
         */
        @JvmStatic
        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // An existing hint is kept; the search runs only when a connection was created and the
            // info has no hint.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // Takes the hint of the nearest n.l0_2 ancestor and stops at the first parent that
                // is not a View.
                while (parent is View) {
                    if (parent is n.l0_2) {
                        info.hintText = parent.a()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun select(set: Set<*>, low: Enum<*>, high: Enum<*>, own: Enum<*>?, isCovariant: Boolean): Any? {
            // Prefers low over high when both are in the set. With own null, the found value is
            // returned. With own equal to high and low present, the result is null. Any other
            // non-null own is returned unchanged.
            if (isCovariant) {
                val found: Enum<*>? = if (set.contains(low)) {
                    low
                } else if (set.contains(high)) {
                    high
                } else {
                    null
                }
                var result = own
                if (found == low && result == high) {
                    result = null
                } else if (result == null) {
                    result = found
                }
                return result
            }
            return kotlin.collections.CollectionsKt.c0(if (own != null) kotlin.collections.CollectionsKt.o0(app.collections2.S_2.k(set, own)) else set)
        }

        @JvmStatic
        fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
            var result: Class<*>? = null
            try {
                // Passing false loads the class without running its static initializers; only
                // ClassNotFoundException is caught, so other errors propagate.
                result = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                // a missing class yields null
            }
            return result
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null bundle writes no header at all, so the field is simply absent; the writers
            // below treat null the same way.
            if (bundle == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeString(value)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) {
                return
            }
            val start = beginHeader(parcel, id)
            val length = parcelables.size
            // Writes the element count, then for each element either 0 for null or a length slot
            // that is patched after the element is written.
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = parcelables[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // each element is prefixed with its byte length, filled in after writing
                    val sizePosition = parcel.dataPosition()
                    // The 1 is overwritten with the element's byte length: an element writing 12
                    // bytes leaves 12 in this slot.
                    parcel.writeInt(1)
                    val startPosition = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val endPosition = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(endPosition - startPosition)
                    parcel.setDataPosition(endPosition)
                }
            }
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = beginHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                // An element that isn't Parcelable throws ClassCastException here; elements are
                // written with flags 0.
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // each element is prefixed with its byte length, filled in after writing
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val startPosition = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val endPosition = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(endPosition - startPosition)
                    parcel.setDataPosition(endPosition)
                }
            }
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun codeForOrdinal(ordinal: Int): Int {
            // Returns the code whose value minus one equals ordinal: ordinal 0 gives 1, 2 gives 3,
            // and an ordinal outside 0..2 falls back to 1.
            val codes = intArrayOf(1, 2, 3)
            for (index in 0 until 3) {
                val code = codes[index]
                val codeOrdinal = code - 1
                if (code == 0) {
                    throw NullPointerException()
                }
                if (codeOrdinal == ordinal) {
                    return code
                }
            }
            return 1
        }

        /**
         * Writes a field header with a size placeholder and returns the position after it.
         */
        @JvmStatic
        fun beginHeader(parcel: Parcel, id: Int): Int {
            // The tag sets all top 16 bits, where writeHeader would pack a size, and the following
            // 0 is the length slot. For id 2 the tag is 0xFFFF0002, and the returned position is
            // where the payload starts.
            parcel.writeInt(id or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * Fills in the size placeholder written by [beginHeader].
         */
        @JvmStatic
        fun finishHeader(parcel: Parcel, start: Int) {
            val dataPosition = parcel.dataPosition()
            // The slot lies 4 bytes before start because writeInt takes 4 bytes. With start 108
            // and the position at 128 afterward, 20 is written at 104 and the position returns to
            // 128, so later writes follow the payload.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            // Packs the id into the low 16 bits and the size into the high 16 bits: id 3 with size
            // 4 gives 0x00040003.
            parcel.writeInt(id or (size shl 16))
        }
    }
}
