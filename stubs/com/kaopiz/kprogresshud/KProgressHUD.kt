// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which is not served: a plain dialog with a
// spinning progress bar and an optional label, shown and dismissed as the app asks.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD(private val context: Context) {
    private var label: String? = null
    private var dialog: Dialog? = null
    private var cancellable = false
    private var dimAmount = 0f

    fun setCancellable(isCancellable: Boolean): KProgressHUD = apply { cancellable = isCancellable }

    fun setDimAmount(dimAmount: Float): KProgressHUD = apply { this.dimAmount = dimAmount }

    fun setLabel(label: String?): KProgressHUD = apply {
        this.label = label
        dialog?.findViewById<TextView>(android.R.id.text1)?.also {
            it.text = label
            it.visibility = if (label == null) TextView.GONE else TextView.VISIBLE
        }
    }

    fun show(): KProgressHUD = apply {
        if (!isShowing) {
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ProgressBar(context).apply { id = android.R.id.progress })
                addView(TextView(context).apply {
                    id = android.R.id.text1
                    text = label
                    visibility = if (label == null) TextView.GONE else TextView.VISIBLE
                })
            }
            // The platform's default Dialog frame and theme are used here, whereas the library
            // shows a transparent window holding its own rounded, dark background behind the
            // spinner and label.
            dialog = Dialog(context).apply {
                setContentView(content)
                setCancelable(cancellable)
                window?.setDimAmount(dimAmount)
                show()
            }
        }
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
