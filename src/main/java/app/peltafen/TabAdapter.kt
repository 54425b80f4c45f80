package app.peltafen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBinding

/** The tab cells of [PeltaFenAdapter]. */
object TabAdapter {
    /** One tab: its icon and label binding. */
    class ViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root)
}
