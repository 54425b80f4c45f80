/*
 * Wraps one inflated choice row for the ChoiceSheet adapter to bind.
 */
package app.dialog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChoiceViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {}
