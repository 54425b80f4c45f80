/*
 * Sealed ViewHolder base. RecommendViewHolder wraps a list binding together with the view model
 * and exposes the binding's RecyclerView, so a row can host a nested list.
 */
package recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBaseBinding
import jp.telrelia.app.R

sealed class RecommendHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    data class RecommendViewHolder(val binding: RecyclerListBaseBinding,
                                   val viewModel: RecommendViewModel) : RecommendHolder(binding.root) {

        val recyclerView: RecyclerView = binding.mRecyclerView

    }
}
