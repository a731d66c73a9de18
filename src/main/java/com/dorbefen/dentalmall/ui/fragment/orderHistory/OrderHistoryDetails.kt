/*
 * Shows one order's details: shipping contact and address, order number, date, totals, status and
 * a list of its items. The order arrives as a sticky OrderHistoryEventBus event, not as a fragment
 * argument. onStart registers with the default EventBus, onStop unregisters, and onEvent fills the
 * views that onCreateView inflated. The back icon goes through onClick to the activity's back
 * handling.
 */
package com.dorbefen.dentalmall.ui.fragment.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.OrderHistoryEventBus
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.view.adapters.OrderHistoryDetailAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderHistoryDetails : Fragment(), View.OnClickListener, RecyclerViewListener {

    private lateinit var appPreference : AppPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_history_detail,container,false)

        initialize(view)

         return view
    }

    private  fun initialize(view : View){
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.my_orders_details)
        appPreference = AppPreference.getInstance(requireActivity())

    }

    /**
     * Sticky, so an event posted before this fragment existed is handed over as soon as onStart
     * registers. onStart runs after onCreateView, so requireView() below already has a view. The
     * event is not removed here, so each later onStart delivers it again and refills the same
     * views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(orderHistoryEventBus: OrderHistoryEventBus) {
        val orderHistoryItem = orderHistoryEventBus.orderHistoryItem

        val shipTo = orderHistoryItem.shippingAddress
        // shippingAddress must be non-null or the !! throws. Each part goes through toString(), so
        // a null field shows as the text null. The last name comes first: lastname B and firstname
        // A give "B A".
        val name = shipTo!!.lastname.toString() + " " + shipTo.firstname.toString()
        // Street A, postcode 1, city C, region R and country X give "A,1, C, R X".
        val address = shipTo.street.toString() + "," + shipTo.postcode.toString() + ", " + shipTo.city.toString() + ", " + shipTo.region.toString() + " " + shipTo.countryId.toString()

        val orderId =  "Order Confirmation #" + orderHistoryItem.orderId.toString()
        val orderPlacedOn = "Place on #" + orderHistoryItem.orderPlaced.toString()
        // Amounts are RM followed by the value's own toString() form, with no rounding or
        // formatting applied here.
        val subTotal = "RM " + orderHistoryItem.subtotal.toString()
        val grandTotal = "RM " + orderHistoryItem.total.toString()
        val shippingCost = "RM " + orderHistoryItem.totalShippingCost.toString()

        requireView().findViewById<TextView>(R.id.tv_ship_to).text = name
        requireView().findViewById<TextView>(R.id.tv_phone_no).text = shipTo.telephone
        requireView().findViewById<TextView>(R.id.tv_email).text = shipTo.email
        requireView().findViewById<TextView>(R.id.tv_address).text = address
        requireView().findViewById<TextView>(R.id.tv_order_id).text = orderId
        requireView().findViewById<TextView>(R.id.tv_order_date).text = orderPlacedOn
        requireView().findViewById<TextView>(R.id.tv_subtotal).text = subTotal
        requireView().findViewById<TextView>(R.id.tv_grand_total).text = grandTotal
        requireView().findViewById<TextView>(R.id.tv_shipping).text = shippingCost
        requireView().findViewById<TextView>(R.id.tv_status).text = orderHistoryItem.orderStatus

        requireView().findViewById<RecyclerView>(R.id.rv_order_history_detail).layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        // items must be non-null or the !! throws, and this fragment receives the row clicks.
        requireView().findViewById<RecyclerView>(R.id.rv_order_history_detail).adapter = OrderHistoryDetailAdapter(orderHistoryItem.items!!,this)
        requireView().findViewById<RecyclerView>(R.id.rv_order_history_detail).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_order_history_detail).hasFixedSize()

    }

    override fun onClick(v: View?) {
        // Only a click on the back icon in this fragment's current view goes back; any other view
        // is ignored.
        if (v == view?.findViewById<ImageView>(R.id.iv_back)){
            requireActivity().onBackPressed()
        }
    }

    override fun onRecyclerClicked(position: Int) {

    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }
}
