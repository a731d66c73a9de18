/*
 * Shows one dentist-history record under a fixed header that collapses or expands the details
 * block when tapped. bindView fills in the title, clinic, dentist and date and stores the
 * listener; the header is the only view given a click listener here. The holder also implements
 * DentistHistoryListener and forwards those calls to the stored listener with its own
 * adapterPosition.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.dentistHistory.DentistHistoryItem
import com.dorbefen.dentalmall.view.listeners.DentistHistoryListener

class DentistHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, DentistHistoryListener {
    private var listener: DentistHistoryListener? = null

    fun bindView(dentistHistoryItem: DentistHistoryItem, listener: DentistHistoryListener) {
        this.listener = listener

        itemView.findViewById<TextView>(R.id.tv_header)!!.setOnClickListener(this)

        // The header text is constant; only the body fields come from the record.
        itemView.findViewById<TextView>(R.id.tv_header)!!.text = "Dentist History"
        itemView.findViewById<TextView>(R.id.tv_title)!!.text = dentistHistoryItem.lastServiceTitle
        itemView.findViewById<TextView>(R.id.tv_clinic)!!.text = "Clinic : ${dentistHistoryItem.clinicName}"
        itemView.findViewById<TextView>(R.id.tv_dentist)!!.text = "Dentist : ${dentistHistoryItem.name}"
        itemView.findViewById<TextView>(R.id.tv_created_date)!!.text = dentistHistoryItem.lastServiceDate
    }


    /**
     * The body's visibility is never set in bindView, so a collapsed row stays collapsed when it
     * is rebound to another record.
     */
    override fun onClick(view: View?) {
        if (view == itemView.findViewById<TextView>(R.id.tv_header)!!) {
            if (itemView.findViewById<ConstraintLayout>(R.id.cl_dentist_history)!!.visibility == View.VISIBLE) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_dentist_history)!!.visibility = View.GONE
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.cl_dentist_history)!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onDentistHistoryClicked(parentPosition: Int, position: Int) {
        // parentPosition is replaced by this row's adapterPosition before the call is forwarded.
        listener?.onDentistHistoryClicked(adapterPosition, position)
    }

}
