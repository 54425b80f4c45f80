/*
 * Binds three layout-type buttons for a product list: each button's icon shows whether its type is
 * the selected one, and a tap sets the home screen's product list layout. setFirstItem stores the
 * tab item carrying the selected type and marks bit 0x2. setSecondItem stores the home screen and
 * marks 0x1, which only the click handler reads. executeBindings takes and clears the bits under
 * the lock, sets icons for bits 0x2 or 0x4 and attaches listeners on 0x4 alone.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.ui.home.HomeFragment
import app.ui.home.HomeTabMultiListLayoutTypeViewItem
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.R
import app.ui.home.productListLayout

class ProductListToggleBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View, objects: Array<out Any?>
) : AbstractSelectionBinding(bindingComponent, root, 0), ClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Starts with all bits set; the construction block narrows it to 0x4.
     */
    var mDirtyFlags: Long = -1
    val gridClickListener: ClickListener
    val listClickListener: ClickListener
    val standardClickListener: ClickListener

    override fun setSecondItem(viewModel: HomeFragment?) {
        mSecondItem = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setFirstItem(tabItem: HomeTabMultiListLayoutTypeViewItem?) {
        mFirstItem = tabItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }

    /**
     * Source ids 1, 2 and 3 set STANDARD, GRID and LIST; with no home screen the tap is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> mSecondItem?.apply {
                productListLayout =
                        ProductListLayoutType.STANDARD
            }
            2 -> mSecondItem?.apply {
                productListLayout =
                        ProductListLayoutType.GRID
            }
            3 -> mSecondItem?.apply {
                productListLayout =
                        ProductListLayoutType.LIST
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val firstItem = mFirstItem
        var gridDrawable: Drawable? = null
        var standardDrawable: Drawable? = null
        var listDrawable: Drawable? = null
        // With no tab item all three drawables stay null, and the buttons' images are cleared.
        if (dirtyFlags and 0x6L != 0L && firstItem != null) {
            // Example: with GRID selected, the grid drawable is the selected variant and the
            // standard and list drawables are their unselected ones.
            gridDrawable = AppCompatResources.getDrawable(
                root.context,
                if (firstItem.selectingLayoutType == ProductListLayoutType.GRID) R.drawable.ic_product_list_layout_grid_selected else R.drawable.ic_product_list_layout_grid_unselected
            )
            standardDrawable = AppCompatResources.getDrawable(
                root.context,
                if (firstItem.selectingLayoutType == ProductListLayoutType.STANDARD) R.drawable.ic_product_list_layout_standard_selected else R.drawable.ic_product_list_layout_standard_unselected
            )
            listDrawable = AppCompatResources.getDrawable(
                root.context,
                if (firstItem.selectingLayoutType == ProductListLayoutType.LIST) R.drawable.ic_product_list_layout_list_selected else R.drawable.ic_product_list_layout_list_unselected
            )
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if (dirtyFlags and 0x4L != 0L) {
            listButton.setOnClickListener(standardClickListener)
            gridButton.setOnClickListener(listClickListener)
            standardButton.setOnClickListener(gridClickListener)
        }
        if (dirtyFlags and 0x6L != 0L) {
            listButton.setImageDrawable(standardDrawable)
            gridButton.setImageDrawable(gridDrawable)
            standardButton.setImageDrawable(listDrawable)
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Initialised at declaration, which runs before the construction block below, so that block
     * can already clear its tag.
     */
    val standardButton = objects[3] as ImageButton
    val gridButton: ImageButton
    val listButton: ImageButton

    init {
        (objects[0] as LinearLayout).setTag(null)
        listButton = objects[1] as ImageButton
        listButton.setTag(null)
        gridButton = objects[2] as ImageButton
        gridButton.setTag(null)
        standardButton.setTag(null)
        // The numbers given here are the source ids matched in _internalCallbackOnClick.
        listClickListener = ClickListener(this, 2)
        gridClickListener = ClickListener(this, 3)
        standardClickListener = ClickListener(this, 1)
        setRootTag(root)
        // Runs last, after every listener exists, so the first binding pass attaches them.
        invalidateAll()
    }
}
