/*
 * Shows choices in a bottom sheet backed by a RecyclerView. newInstance builds exactly two colored
 * entries, destructive first and cancel second, plus an optional title, and AutoBundle packs them
 * into the arguments. onCreate binds the arguments back into the fields, onCreateView keeps the
 * binding, and onViewCreated wires the adapter, layout manager and title. Each row gets a
 * ChoiceClickListener with the fragment, its text and its position. Cancelling posts a result
 * under requestKey with is_cancel set to true. onDestroyView detaches the adapter and drops the
 * binding.
 */
package jp.telrelia.app.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentSimpleChoiceBottomSheetDialogBinding
import jp.telrelia.app.R
import listener.BottomSheetShowListener
import app.dialog.ChoiceClickListener
import b6.FragmentResultUtils

open class SimpleChoiceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            resources: Resources,
            requestKey: String,
            @StringRes desTitleRes: Int,
            @StringRes cancelRes: Int,
            @StringRes titleRes: Int?
        ): SimpleChoiceBottomSheetDialogFragment {

            // Index 0 holds the destructive entry and index 1 the cancel entry; these are the
            // positions the row listeners report.
            val choices = mutableListOf<CharSequence>().apply {
                add(0, SpannableStringBuilder().let {
                    val span = ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.list_bottom_sheet_dialog_destructive_choice_text,
                            null
                        )
                    )

                    // A fresh builder has length 0, so the span covers the whole appended text;
                    // SpannedString then makes an immutable copy.
                    val start = it.length
                    it.append(resources.getString(desTitleRes))
                    it.setSpan(span, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    SpannedString(it)
                })


                add(1, SpannableStringBuilder().let {
                    val span = ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.list_bottom_sheet_dialog_cancel_choice_text,
                            null
                        )
                    )

                    val start = it.length
                    it.append(resources.getString(cancelRes))
                    it.setSpan(span, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    SpannedString(it)
                })

            }

            // A null titleRes leaves the title null, and the title argument is then stored as
            // null.
            val title = titleRes?.let { resources.getString(it) }

            // requestKey and choices are the required arguments passed to the builder; title is
            // set as optional.
            val args = SimpleChoiceBottomSheetDialogFragmentAutoBundle.builder(
                requestKey,
                choices.toTypedArray()
            ).title(title).bundle()

            return SimpleChoiceBottomSheetDialogFragment().apply {
                this.arguments = args
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in
        // onCreateDialog.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView and onViewCreated, which read title and choices.
        AutoBundle.bind(this)
    }

    @field:AutoBundleField(required = false)
    var title: CharSequence? = null

    @field:AutoBundleField(required = true)
    var requestKey: String = ""

    @field:AutoBundleField(required = true)
    var choices: Array<CharSequence> = arrayOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSimpleChoiceBottomSheetDialogBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // The binding lives only as long as the view; onDestroyView sets it back to null.
            this.binding = it
        }.root
    }

    var binding: FragmentSimpleChoiceBottomSheetDialogBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a fragment field that outlives the view, so it is detached before the
        // RecyclerView is released.
        binding?.recyclerView?.adapter = null

        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only cancellation is reported here; choice taps are reported through
        // ChoiceClickListener.
        FragmentResultUtils.setFragmentResult(
            this,
            requestKey,
            bundleOf("is_cancel" to true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding is null only if onCreateView did not run, in which case nothing is wired.
        binding?.also {
            it.recyclerView.adapter = adapter
            it.recyclerView.layoutManager = LinearLayoutManager(view.context)
            it.title = title

            // Applies the title binding immediately instead of on the next frame.
            it.executePendingBindings()
        }
    }

    val adapter = ChoiceAdapter()

    /**
     * Inner class, so it reads the fragment's current choices each time and sees the values bound
     * in onCreate.
     */
    inner class ChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return choices.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull skips binding when position is outside choices, for example if choices
            // changed after the count was taken.
            choices.getOrNull(position)?.also { choice ->
                val view = holder.itemView.findViewById<TextView>(R.id.textView)
                view.text = choices[position]
                view.setOnClickListener(
                    ChoiceClickListener(
                        dialog = this@SimpleChoiceBottomSheetDialogFragment,
                        choice = choice,
                        position = position
                    )
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_simple_choice_bottom_sheet_dialog_item,
                    parent,
                    false
                )
                .let {
                    ChoiceViewHolder(it)
                }
        }

    }
}
