/*
 * Shows a bottom sheet listing text choices under a title, and reports a cancel to the fragment
 * result listener for a request key. Factory.create turns two string resources into colored, fixed
 * spanned strings. It stores them with the key and the title in the fragment arguments. onCreate
 * copies those arguments into the fields, onCreateView inflates the binding, and onViewCreated
 * attaches the adapter and sets the title. The adapter reads the choices field on each bind and
 * hands each tap to ChoiceItemClickListener with the sheet, the choice and its index.
 */
package app.dialog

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
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TextListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoiceSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: TextListBinding? = null

    var requestKey : String = ""
    /**
     * These defaults stay when the arguments lack a key; an empty array gives the list zero rows.
     */
    var choices : Array<CharSequence> = arrayOf()
    var title   : CharSequence? = null

    val adapter = object : RecyclerView.Adapter<ChoiceViewHolder>() {

        override fun getItemCount() = choices.size

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            // For a position outside the array, the method returns without touching the row.
            val choice = choices.getOrNull(position)
                ?: return
            with(holder.itemView) {
                // set & click handler for choice item
                requireViewById<TextView>(R.id.item_text).apply {
                    text = choices[position]
                    setOnClickListener(
                        ChoiceItemClickListener(this@ChoiceSheet, choice, position)
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.text_list_item, parent, false
            )
            // wrap in holder
            return ChoiceViewHolder(itemView)
        }
    }

    companion object Factory {

        /**
         * Creates a sheet offering two colored choices under the given title.
         */
         fun create(
            resources      : Resources,
            requestKey     : String,
            choiceResId1   : Int,
            choiceResId2   : Int,
            titleResId     : Int?,
        ) : ChoiceSheet {
            // Insertion order fixes the indices: the first choice is at 0 in red, the second is at
            // 1 in green.
            val choices = mutableListOf<CharSequence>()
            val choice1 = SpannableStringBuilder()
                .apply {
                    val color = ResourcesCompat.getColor(resources, R.color.red_700, null)
                    val span  = ForegroundColorSpan(color)
                    // The builder is still empty, so start is 0 and the span covers the whole
                    // appended string.
                    val start = length

                    append(resources.getString(choiceResId1))
                    // With inclusive-exclusive, text later inserted at the start would take the
                    // color, but text appended at the end would not.
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // SpannedString copies the builder's current text and spans into a fixed
                    // value.
                    choices.add(0, SpannedString(this))
            }

            val ok = SpannableStringBuilder()
                .apply {
                    val color = ResourcesCompat.getColor(resources, R.color.green_600, null)
                    val span  = ForegroundColorSpan(color)
                    val start = length

                    append(resources.getString(choiceResId2))
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    choices.add(1, SpannedString(this))
                }

            // A null titleResId throws here, so callers must pass a title resource.
            val title = resources.getString(titleResId!!)

            return ChoiceSheet()
                .apply {
                    arguments = Bundle().apply {
                        putString("requestKey", requestKey)
                        putCharSequenceArray("choices", choices.toTypedArray())
                        // The title is stored as a String and read back with getCharSequence,
                        // which works because String is a CharSequence.
                        putString("title", title)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // initialize recycler
            listView.run {
                // The adapter is a field of the fragment, so it outlives this view and is detached
                // again in onDestroyView.
                adapter = this@ChoiceSheet.adapter
                layoutManager = LinearLayoutManager(view.context)
            }

            // set title
            setTitle(this@ChoiceSheet.title)

            // Applies the pending title binding now rather than on the next binding pass.
            executePendingBindings()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; the
            // listener is set before the dialog is shown.
            setOnShowListener( BottomSheetShowListener(this as BottomSheetDialog) )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel result carries only is_cancel set to true, with no choice or index.
        val choiceResult = bundleOf("is_cancel" to true)

        // send cancel message
        setFragmentResult(requestKey, choiceResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // extract params
        arguments?.apply {
            // onCreate runs before onCreateView, so these fields are filled before the view and
            // adapter first read them.
            requestKey = getString("requestKey") ?: ""
            choices    = getCharSequenceArray("choices") ?: arrayOf()
            title      = getCharSequence("title")
        }
    }

    override fun onCreateView(
        inflater           : LayoutInflater,
        container          : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        binding = TextListBinding
                    .inflate(inflater, container, false)

        // The binding was assigned just above, so the assertion holds.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter lets the RecyclerView and its rows be released while the fragment
        // and its adapter live on.
        binding?.listView?.adapter = null
        binding = null
    }
}
