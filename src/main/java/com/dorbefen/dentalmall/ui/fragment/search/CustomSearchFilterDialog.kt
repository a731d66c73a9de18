/*
 * Shows a filter dialog with minimum price, maximum price and query fields, prefilled from
 * companion-held strings that show() assigns before the dialog is built. Pressing apply copies the
 * fields back into those strings, passes them to the target fragment's onSearchFilter, then
 * dismisses. The close icon or a touch outside dismisses without reporting anything.
 */
package com.dorbefen.dentalmall.ui.fragment.search

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.view.listeners.SearchDialogListener

class CustomSearchFilterDialog : DialogFragment() {

    companion object {
        /**
         * These live in the companion, so every instance shares them and they outlast a single
         * dialog. onCreateDialog reads them as the fields' starting text.
         */
        private var filterMinPrice: String = ""
        private var filterMaxPrice: String = ""
        private var filterQuery: String = ""
        /**
         * Assigns the prefill values before creating the dialog, because onCreateDialog reads them.
         * The listener, a fragment of the same manager, is kept as the dialog's target fragment, so
         * a dialog restored with a new activity or process reports to the restored fragment.
         */
        fun show(manager: FragmentManager, minPrice: String, maxPrice: String, query: String, listener: SearchDialogListener) {
            filterMinPrice = minPrice
            filterMaxPrice = maxPrice
            filterQuery = query
            val searchFilterDialog = CustomSearchFilterDialog()
            // The arguments bundle stays empty, because the prefill travels through the companion
            // fields.
            val args = Bundle()
            searchFilterDialog.arguments = args
            searchFilterDialog.setTargetFragment(listener as Fragment, 0)
            searchFilterDialog.show(manager, "Dialog")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the layout inflater
        val inflater = activity!!.layoutInflater;
        // The view is inflated with no parent because builder.setView attaches it. The layout must
        // hold all five ids looked up below, or these calls throw.
        val view: View = inflater.inflate(R.layout.dialog_search_filter, null)
        view.findViewById<EditText>(R.id.et_min_price).setText(filterMinPrice)
        view.findViewById<EditText>(R.id.et_max_price).setText(filterMaxPrice)
        view.findViewById<EditText>(R.id.et_search).setText(filterQuery)
        view.findViewById<Button>(R.id.btn_apply).setOnClickListener{
            filterMinPrice = view.findViewById<EditText>(R.id.et_min_price).text.toString()
            filterMaxPrice = view.findViewById<EditText>(R.id.et_max_price).text.toString()
            filterQuery = view.findViewById<EditText>(R.id.et_search).text.toString()
            (targetFragment as SearchDialogListener).onSearchFilter(filterMinPrice, filterMaxPrice, filterQuery)
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            dismiss()
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        return alertDialog

    }
}
