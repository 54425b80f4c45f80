/*
 * Shows a numeric rating as a row of five star images, each empty, half or full. setRatio stores
 * the value, raises bit 0x1 of mDirtyFlags and asks for a rebind, while invalidateAll raises bit
 * 0x2 instead. executeBindings takes and clears those bits under the object's lock, then works out
 * each icon from the ratio and sets all five images. It leaves the views untouched while neither
 * bit is set. Star n counts as lit from n − 0.5 and as full from n, so a star that is lit but not
 * full shows the half drawable.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import jp.telrelia.app.R

class RatingStarsBinding(
    component: DataBindingComponent?,
    view: View,
    firstIcon: ImageView,
    secondIcon: ImageView,
    thirdIcon: ImageView,
    fourthIcon: ImageView,
    fifthIcon: ImageView
) : IconRowBinding(component, view, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon) {
    /**
     * Only bit 0x1 (ratio changed) and bit 0x2 (invalidate all) are ever stored here; starting at
     * zero means no pending work until a setter runs.
     */
    var mDirtyFlags: Long = 0L

    override fun setRatio(ratio: Double) {
        this.ratio = ratio
        // The flag is raised under the same lock that executeBindings holds while it copies and
        // clears mDirtyFlags, so a change made during a pass is either seen by that pass or kept
        // for the next one.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or ((1).toLong())
        }
        notifyPropertyChanged(82)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: kotlin.Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ratio = this.ratio
        var firstOn = false
        var secondOn = false
        var thirdOn = false
        var fourthOn = false
        var fifthOn = false
        // The local dirtyFlags also gets scratch bits: one bit of each pair below records whether
        // a star is lit, and later blocks test those bits to decide which values they need.
        if ((dirtyFlags and 0x3L) != 0L) {
            // Each lit threshold sits half a star below its position: for ratio 3.5, stars one to
            // four are lit and the fifth is not.
            firstOn = (ratio >= 0.5)
            thirdOn = (ratio >= 2.5)
            fourthOn = (ratio >= 3.5)
            secondOn = (ratio >= 1.5)
            fifthOn = (ratio >= 4.5)
            if ((dirtyFlags and 0x3L) != 0L) {
                if ((firstOn)) {
                    dirtyFlags = (dirtyFlags or (1.shl(11)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(10)).toLong())
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if ((thirdOn)) {
                    dirtyFlags = (dirtyFlags or (1.shl(3)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(2)).toLong())
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if ((fourthOn)) {
                    dirtyFlags = (dirtyFlags or (1.shl(17)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(16)).toLong())
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if ((secondOn)) {
                    dirtyFlags = (dirtyFlags or (1.shl(9)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(8)).toLong())
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if ((fifthOn)) {
                    dirtyFlags = (dirtyFlags or (1.shl(13)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(12)).toLong())
                }
            }
        }

        // Full-star checks run only for lit stars, gated by the lit bits 11, 9, 3, 17 and 13. For
        // ratio 3.5 the fourth star is lit, but 3.5 < 4.0, so it gets the half bit 20.
        var fourthFull = false
        if ((dirtyFlags and 0x20000L) != 0L) {
            fourthFull = (ratio >= 4.0)
            if ((dirtyFlags and 0x20000L) != 0L) {
                if ((fourthFull)) {
                    dirtyFlags = (dirtyFlags or (1.shl(21)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(20)).toLong())
                }
            }
        }

        var secondFull = false
        if ((dirtyFlags and 0x200L) != 0L) {
            secondFull = (ratio >= 2.0)
            if ((dirtyFlags and 0x200L) != 0L) {
                if ((secondFull)) {
                    dirtyFlags = (dirtyFlags or (1.shl(7)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(6)).toLong())
                }
            }
        }

        var fifthFull = false
        if ((dirtyFlags and 0x2000L) != 0L) {
            fifthFull = (ratio >= 5.0)
            if ((dirtyFlags and 0x2000L) != 0L) {
                if ((fifthFull)) {
                    dirtyFlags = (dirtyFlags or (1.shl(5)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(4)).toLong())
                }
            }
        }

        var firstFull = false
        if ((dirtyFlags and 0x800L) != 0L) {
            firstFull = (ratio >= 1.0)
            if ((dirtyFlags and 0x800L) != 0L) {
                if ((firstFull)) {
                    dirtyFlags = (dirtyFlags or (1.shl(15)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(14)).toLong())
                }
            }
        }

        var thirdFull = false
        if ((dirtyFlags and 0x8L) != 0L) {
            thirdFull = (ratio >= 3.0)
            if ((dirtyFlags and 0x8L) != 0L) {
                if ((thirdFull)) {
                    dirtyFlags = (dirtyFlags or (1.shl(19)).toLong())
                } else {
                    dirtyFlags = (dirtyFlags or (1.shl(18)).toLong())
                }
            }
        }

        // drawables for an empty, a full and a half star
        val emptyStar: kotlin.Int = if ((dirtyFlags and 0x11504L) != 0L) R.drawable.ic_star_empty else 0
        // A drawable id is looked up only when some star needs it. The empty mask holds the five
        // unlit bits, this one the five full bits and the next the five half bits; otherwise the
        // value is 0.
        val fullStar: kotlin.Int = if ((dirtyFlags and 0x2880a0L) != 0L) R.drawable.ic_star_full else 0
        val halfStar: kotlin.Int = if ((dirtyFlags and 0x144050L) != 0L) R.drawable.ic_star_half else 0

        // A lit star picks full or half here, and unlit stars keep 0 until the block below puts in
        // emptyStar. For ratio 4.7, stars one to four are full and the fifth is lit at 4.5 but
        // below 5.0, so it is half.
        var fifthIconResource: kotlin.Int = if ((dirtyFlags and 0x2000L) != 0L) (if (fifthFull) fullStar else halfStar) else 0
        var secondIconResource: kotlin.Int = if ((dirtyFlags and 0x200L) != 0L) (if (secondFull) fullStar else halfStar) else 0
        var firstIconResource: kotlin.Int = if ((dirtyFlags and 0x800L) != 0L) (if (firstFull) fullStar else halfStar) else 0
        val thirdFilledResource: kotlin.Int = if ((dirtyFlags and 0x8L) != 0L) (if (thirdFull) fullStar else halfStar) else 0
        val fourthFilledResource: kotlin.Int = if ((dirtyFlags and 0x20000L) != 0L) (if (fourthFull) fullStar else halfStar) else 0

        val thirdIconResource: kotlin.Int
        val fourthIconResource: kotlin.Int
        // Each position settles on its final drawable here; with neither stored bit set, all five
        // stay 0 and no image is touched.
        if ((dirtyFlags and 0x3L) != 0L) {
            thirdIconResource = if (thirdOn) thirdFilledResource else emptyStar
            if (!secondOn) {
                secondIconResource = emptyStar
            }
            if (!firstOn) {
                firstIconResource = emptyStar
            }
            if (!fifthOn) {
                fifthIconResource = emptyStar
            }
            fourthIconResource = if (fourthOn) fourthFilledResource else emptyStar
        } else {
            thirdIconResource = 0
            fourthIconResource = 0
            fifthIconResource = 0
            secondIconResource = 0
            firstIconResource = 0
        }
        // All five images are set together, so one ratio change refreshes the whole row.
        if ((dirtyFlags and 0x3L) != 0L) {
            firstImage.setImageResource(firstIconResource)
            secondImage.setImageResource(secondIconResource)
            thirdImage.setImageResource(thirdIconResource)
            fourthImage.setImageResource(fourthIconResource)
            fifthImage.setImageResource(fifthIconResource)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them, because bit 0x2 alone already makes the
            // next pass recompute every star.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so outside changes never mark this binding dirty.
        return false
    }
}
