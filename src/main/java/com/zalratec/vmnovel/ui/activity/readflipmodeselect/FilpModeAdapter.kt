/*
 * Lists the page-turn modes and marks the row whose mode equals the flip style stored in
 * PrefsManager. setData replaces the whole list and rebinds; each bind reads the stored style
 * again, so the marks follow the preference. Tapping a row writes that row's mode, then rebinds
 * every row so the check mark moves to the tapped one.
 */
package com.zalratec.vmnovel.ui.activity.readflipmodeselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FIlpModeBean
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * The page-turn modes; the stored one is checked, a tap stores the tapped one.
 */
class FilpModeAdapter(private val context: FlipModeActivity) : RecyclerView.Adapter<FilpModeAdapter.VH>() {
    private val data = mutableListOf<FIlpModeBean>()

    fun setData(list: List<FIlpModeBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(context).inflate(R.layout.it_flip_mode, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.tvName.text = item.name
        // INVISIBLE rather than GONE keeps the check icon's space, so rows keep their layout when
        // the mark moves.
        holder.ivCheck.visibility = if (PrefsManager.getFlipStyle() == item.mode) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            PrefsManager.setFlipStyle(item.mode)
            // All rows are rebound because the previously checked position isn't kept; each row
            // re-reads the stored style.
            notifyDataSetChanged()
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivCheck: ImageView = view.findViewById(R.id.ivCheck)
    }
}
