/*
 * Binds one order in the order history. It shows the id, date, status, recipient, total and item
 * count, and fills a nested vertical list with the order's items. Taps on the main layout and taps
 * reported by the nested list both reach the outer RecyclerViewListener with this holder's own
 * adapter position. The holder is itself the listener for the nested list, so every tap inside the
 * order counts as a tap on the order.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.OrderHistoryItem
import com.dorbefen.dentalmall.view.adapters.OrderHistoryListingAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class OrderHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, RecyclerViewListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: OrderHistoryItem, listener: RecyclerViewListener) {

        this.listener = listener

        val oId = "Order Confirmation #" + item.orderId
        // shippingAddress must be non-null, or binding throws. The last name comes before the
        // first name.
        val shipto = "Ship To : " + item.shippingAddress!!.lastname  + " " + item.shippingAddress!!.firstname
        // For example, a total of "150.00" gives "RM 150.00", and a totalQty of 3 gives "3
        // items,".
        val total = "RM " + item.total
        val totalItem = item.totalQty.toString() + " items,"

        itemView.findViewById<TextView>(R.id.tv_order_id).text = oId
        itemView.findViewById<TextView>(R.id.tv_order_date).text = item.orderPlaced
        itemView.findViewById<TextView>(R.id.tv_order_status).text = item.orderStatus

        itemView.findViewById<TextView>(R.id.tv_ship_to).text = shipto
        itemView.findViewById<TextView>(R.id.tv_total).text = total
        itemView.findViewById<TextView>(R.id.tv_item_quantity).text = totalItem

        itemView.findViewById<RecyclerView>(R.id.rv_order_history_detail).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        // item.items must be non-null. Passing this as listener routes taps on nested rows back
        // through onRecyclerClicked.
        itemView.findViewById<RecyclerView>(R.id.rv_order_history_detail).adapter = OrderHistoryListingAdapter(item.items!!, this)
        itemView.findViewById<RecyclerView>(R.id.rv_order_history_detail).isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.rv_order_history_detail).hasFixedSize()

        itemView.findViewById<ConstraintLayout>(R.id.cl_main).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ConstraintLayout>(R.id.cl_main)) {
            listener?.onRecyclerClicked(adapterPosition)
        }
    }

    /**
     * The position from the nested list is ignored, and the order's own adapter position is sent
     * instead.
     */
    override fun onRecyclerClicked(position: Int) {
        listener?.onRecyclerClicked(adapterPosition)
    }
}
