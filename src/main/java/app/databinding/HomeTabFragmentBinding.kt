/*
 * Binds a home tab screen to a HomeViewModel and a HomeFragment. Setters and LiveData changes OR
 * bits into dirtyFlags and request a rebind. executeBindings then reads the model's four LiveData
 * fields (product-list visibility, content visibility, title, action tint) and writes them to the
 * icon, the included product list, the title and the fragment container. Clicks on titleView and
 * tabContainer reach _internalCallbackOnClick through two ClickListener ids. One id opens a
 * layout-type popup anchored on the fragment's actionUpdate view. The other opens a list of child
 * tabs anchored on its section view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.callback.ClickListener
import app.ui.home.HomeChildTabClickListener
import app.ui.home.HomeFragment
import app.ui.home.HomeTabMultiListLayoutTypeViewItem
import app.ui.home.HomeViewModel
import jp.telrelia.app.model.home.HomeChildTab
import ui.binding.BindingAdapters
import jp.telrelia.app.R

class HomeTabFragmentBinding : FragmentHostBinding2, ClickListener.Listener {
    /**
     * Bit mask of inputs that need a rebind: 0x1 product-list visibility, 0x2 content visibility,
     * 0x4 title, 0x8 included product list, 0x10 action tint, 0x20 productModel, 0x40
     * shopListModel, 0x80 full refresh. It starts with every bit set, and the constructor's
     * invalidateAll then replaces that with 0x80.
     */
    var dirtyFlags: Long = -1
    val titleView: TextView
    val tabContainer: LinearLayout
    val mCallback5: ClickListener
    val mCallback6: ClickListener

    /**
     * Maps the inflated tree into eight slots. sIncludes places the included product list binding
     * in slot 6, and sViewsWithIds places the view with the listed id in slot 7.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    /**
     * Slot order here must match the mapping: 0 root layout, 1 title, 2 tab container, 3 icon, 4
     * include host frame, 5 fragment container, 6 included binding, 7 the layout handed to the
     * base class.
     */
    private constructor(
        bindingComponent: DataBindingComponent, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[7] as LinearLayout, bindings[3] as ImageView,
        bindings[6] as WebRecyclerBinding, bindings[5] as FragmentContainerView
    ) {
        // The tags served only to locate views during mapping, so each one is cleared once its
        // view is held.
        this.iconView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleView = bindings[1] as TextView
        this.titleView.tag = null
        tabContainer = bindings[2] as LinearLayout
        tabContainer.tag = null
        (bindings[4] as FrameLayout).tag = null
        // Links the included binding to this one as its container.
        setContainedBinding(tabsView)
        this.fragmentContainer.tag = null
        setRootTag(root)
        // listeners
        mCallback5 = ClickListener(this, 2)
        // Ids 2 and 1 are the sourceId values _internalCallbackOnClick switches on. mCallback5
        // goes on tabContainer and mCallback6 on titleView, both in executeBindings under the 0x80
        // bit.
        mCallback6 = ClickListener(this, 1)
        // Must run last, because it sets the full-refresh bit and schedules the first
        // executeBindings only after every field above is assigned.
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Keeps the included binding on the same lifecycle owner as this one.
        tabsView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Pending if this binding has dirty bits or if the included binding reports pending work of
     * its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (tabsView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x80 is part of every view mask in executeBindings, so one
            // pass refreshes all values and attaches the click listeners.
            dirtyFlags = 128
        }
        tabsView.invalidateAll()
        super.requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
     * product-list visibility, 1 content visibility, 2 title, 4 action tint. The return value says
     * whether a rebind is needed, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChangeProductListVisible(`object` as LiveData<*>?, fieldId)
            1 -> return onFieldChangeContentVisible(`object` as LiveData<*>?, fieldId)
            2 -> return onFieldChangeTitle(`object` as LiveData<*>?, fieldId)
            3 -> return onFieldChangeProductListBinding(`object` as WebRecyclerBinding?, fieldId)
            4 -> return onFieldChangeActionTint(`object` as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * A fieldId of 0 means the whole object changed, and only then is bit 0x2 set. The other
     * handlers here follow the same pattern, each with its own bit.
     */
    private fun onFieldChangeContentVisible(state: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onFieldChangeProductListBinding(binding: WebRecyclerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onFieldChangeActionTint(state: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onFieldChangeTitle(state: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onFieldChangeProductListVisible(state: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 is in every LiveData mask, so the next pass re-reads all four LiveData fields and
     * re-registers observers on the new model's instances.
     */
    override fun setProductModel(productModel: HomeViewModel?) {
        this.mProductModel = productModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(67)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in no mask in executeBindings. The fragment is read only when a click arrives,
     * so changing it redraws nothing.
     */
    override fun setShopListModel(shopListModel: HomeFragment?) {
        this.mShopListModel = shopListModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * sourceId 2 comes from tabContainer and opens the layout-type popup under the fragment's
     * actionUpdate view. sourceId 1 comes from titleView and opens the child tab list under its
     * section view.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val arg0 = mShopListModel
                if (arg0 != null) {
                    // The popup opens only when the fragment, its binding and iconView all
                    // exist. Otherwise the click is ignored.
                    val arg1 = arg0.binding
                    if (arg1 != null) {
                        val arg2 = arg1.actionUpdate
                        if (arg2 != null) {
                            val context = arg2.context
                            val resources = context.resources
                            // The content is inflated with a null parent and not attached, because
                            // the PopupWindow hosts it.
                            val popupBinding = DataBindingUtil.inflate<AbstractSelectionBinding>(
                                LayoutInflater.from(context), 2131493179, null, false, null
                            )
                            popupBinding.setListener(arg0)
                            // When layoutTypeSubject has no value, the popup gets a null item.
                            val type = arg0.homeViewModel().layoutTypeSubject.value
                            popupBinding.setItem(if (type != null) HomeTabMultiListLayoutTypeViewItem(type) else null)
                            val window = PopupWindow(arg2.context)
                            window.contentView = popupBinding.root
                            window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_product_list_layout_selection_popup))
                            window.elevation = resources.getDimension(R.dimen.product_list_layout_selection_popup_elevation)
                            // The outside-touch and focus flags let the popup close on a tap
                            // elsewhere and let it take key input.
                            window.isOutsideTouchable = true
                            window.isFocusable = true
                            window.isTouchable = true
                            val contentView = window.contentView
                            // Measuring with spec 0 (unspecified) gives the content's natural size
                            // before it is shown. The negative width then shifts the popup left by
                            // its own width before the dimension offset is added. For example, a
                            // 300 px wide popup with a 16 px offset gets x = 16 - 300 = -284.
                            contentView.measure(0, 0)
                            val offset = -contentView.measuredWidth
                            window.showAsDropDown(
                                arg2, resources.getDimensionPixelSize(R.dimen.product_list_layout_selection_popup_offset_x) + offset,
                                resources.getDimensionPixelSize(R.dimen.product_list_layout_selection_popup_offset_y), 8388613
                            )
                            // dim the screen behind the popup
                            val rootView = window.contentView.rootView
                            // This runs after showAsDropDown, when the popup's root view is
                            // attached to its window. The as? cast skips dimming when those params
                            // are not window params, and so does a missing WindowManager.
                            val manager = ContextCompat.getSystemService(
                                window.contentView.context,
                                WindowManager::class.java
                            )
                            if (manager != null) {
                                val params = rootView.layoutParams as? WindowManager.LayoutParams
                                if (params != null) {
                                    // Adds bit 2 to the existing flags without clearing any
                                    // others; a dimAmount of 0.1 keeps the dim light.
                                    params.flags = 2 or params.flags
                                    params.dimAmount = 0.1f
                                    manager.updateViewLayout(rootView, params)
                                }
                            }
                            // Keeps the window on the fragment so it can still be reached after
                            // this handler returns.
                            arg0.popupWindow = window
                        }
                    }
                }
            }

            1 -> {
                val arg0 = mShopListModel
                if (arg0 != null) {
                    val arg1 = arg0.binding
                    if (arg1 != null) {
                        val arg2 = arg1.section
                        if (arg2 != null) {
                            // With no multi-list value the list is empty, and the popup opens with
                            // no rows.
                            val childTabs: List<HomeChildTab> =
                                arg0.homeViewModel().multiListSubject.value?.childTabsList ?: emptyList()
                            val context = arg2.context
                            val names = childTabs.map { it.name }
                            // The names keep the order of childTabs, so row positions line up with
                            // the list passed to HomeChildTabClickListener.
                            val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
                            val popup = androidx.appcompat.widget.ListPopupWindow(arg2.context)
                            popup.anchorView = arg2
                            popup.isModal = true
                            popup.setAdapter(adapter)
                            popup.setOnItemClickListener(HomeChildTabClickListener(childTabs, popup, arg0))
                            popup.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes and clears the bits under the lock, so a change arriving mid-pass sets fresh bits for
     * the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val productModel = this.mProductModel
        var contentVisible = false
        var actionTint = 0
        var productListVisible = false
        val noTitle: Boolean
        val title: String?
        if (dirtyFlags and 0xb7 != 0L) {
            if (dirtyFlags and 0xa1 != 0L) {
                val productListVisibleState = productModel?.productListVisible
                // Registers under id 0, which onFieldChange maps back to product-list visibility.
                // With no model, null is passed, which drops any earlier observer, and safeUnbox
                // turns a null value into false.
                updateLiveDataRegistration(0, productListVisibleState)
                productListVisible = safeUnbox(
                    if (productListVisibleState != null) productListVisibleState.value as Boolean? else null
                )
            }
            if (dirtyFlags and 0xa2 != 0L) {
                val contentVisibleState = productModel?.contentVisible
                updateLiveDataRegistration(1, contentVisibleState)
                contentVisible = safeUnbox(
                    if (contentVisibleState != null) contentVisibleState.value as Boolean? else null
                )
            }
            if (dirtyFlags and 0xa4 != 0L) {
                val titleState = productModel?.title
                updateLiveDataRegistration(2, titleState)
                title = if (titleState != null) titleState.value as String? else null
                // noTitle is true only when the title value is null, which includes the case of no
                // model.
                noTitle = title == null
            } else {
                noTitle = false
                title = null
            }
            if (dirtyFlags and 0xb0 != 0L) {
                val actionTintState = productModel?.actionTint
                updateLiveDataRegistration(4, actionTintState)
                // safeUnbox turns a missing tint into 0.
                actionTint = safeUnbox(if (actionTintState != null) actionTintState.value as Int? else null)
            }
        } else {
            noTitle = false
            title = null
        }
        // Views are written only when their source bits are dirty; skipped blocks leave their
        // views as they were.
        if (dirtyFlags and 0xa1 != 0L) {
            BindingAdapters.setVisibleOrGone(iconView, productListVisible)
            BindingAdapters.setVisible(tabsView.root, productListVisible)
        }
        if (dirtyFlags and 0xb0 != 0L) {
            BindingAdapters.setTint(iconView, actionTint)
        }
        if (dirtyFlags and 0xa4 != 0L) {
            BindingAdapters.setVisible(this.titleView, noTitle)
            TextViewBindingAdapter.setText(this.titleView, title)
        }
        // Listeners are attached only on a full refresh, since they read the fragment at click
        // time and need no rebinding.
        if (dirtyFlags and 0x80 != 0L) {
            this.titleView.setOnClickListener(this.mCallback6)
            this.tabContainer.setOnClickListener(this.mCallback5)
        }
        if (dirtyFlags and 0xa2 != 0L) {
            BindingAdapters.setVisible(this.fragmentContainer, contentVisible)
        }
        // Runs the included binding's pending bindings after this binding's own.
        executeBindingsOn(tabsView)
    }

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(
                4, arrayOf("view_home_tab_product_list"), intArrayOf(6), intArrayOf(2131493128)
            )
        }

        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131296681, 7)
        }
    }
}
