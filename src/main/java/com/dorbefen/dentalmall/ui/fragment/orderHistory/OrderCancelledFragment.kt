/*
 * Shows a paged list of orders in a RecyclerView inside a NestedScrollView, fetching ten at a time
 * through ApiCommon.getOrderHistory with this fragment as the callback. The first request goes out
 * while the view is being created. The first successful reply builds the adapter and registers a
 * scroll listener, and each later reply is appended to that adapter. Only the scroll listener asks
 * for page two onward, and the isLoading and endOfPage flags keep it from sending overlapping
 * requests or repeating the end dialog. Tapping a row hands the chosen item to the detail screen
 * through a sticky EventBus event.
 */
package com.dorbefen.dentalmall.ui.fragment.orderHistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.OrderHistoryViewpagerBinding
import com.dorbefen.dentalmall.model.eventbus.OrderHistoryEventBus
import com.dorbefen.dentalmall.model.orderHistory.OrderHistoryResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.OrderHistoryAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import org.greenrobot.eventbus.EventBus

class OrderCancelledFragment : Fragment(), ApiCommon.OrderHistoryCallBack, RecyclerViewListener {

    private lateinit var view: OrderHistoryViewpagerBinding
    private var pageSize: Int = 10
    /**
     * One-based and still 1 when the first reply arrives, which is how onOrderHistorySuccess tells
     * the first page from pages to append.
     */
    private var page: Int = 1
    private lateinit var recyclerAdapter: OrderHistoryAdapter
    private lateinit var appPreference: AppPreference
    private lateinit var orderHistoryResponse: OrderHistoryResponse
    /**
     * Set once the end dialog has shown, so later scrolls to the bottom stay silent.
     */
    private var endOfPage: Boolean = false
    /**
     * True from sending a next-page request until its reply is appended; scroll events keep firing
     * meanwhile and would otherwise request the same page again.
     */
    private var isLoading: Boolean = false
    // kept so onDestroyView can take it off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        view = OrderHistoryViewpagerBinding.inflate(layoutInflater)
        initialize()
        return view.root
    }

    private fun initialize() {
        appPreference = AppPreference.getInstance(activity!!)
        // The binding is already set at this point, which matters because the reply writes into
        // it.
        ApiCommon.getInstance().getOrderHistory(activity!!, pageSize.toString(),
            page.toString(), "timeout", "",this)
    }

    override fun onOrderHistorySuccess(baseObject: String) {
        // Replaced on every reply, so the items count read by the scroll listener comes from the
        // latest page.
        orderHistoryResponse = AppUtility.gson.fromJson(baseObject, OrderHistoryResponse::class.java)
        if(orderHistoryResponse.status == "success") {
            if(page == 1) {
                recyclerAdapter = OrderHistoryAdapter(orderHistoryResponse.result!!, this)
                view.rvOrderHistory.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                view.rvOrderHistory.adapter = recyclerAdapter
                view.rvOrderHistory.isNestedScrollingEnabled = false
                view.rvOrderHistory.hasFixedSize()

                // Load the next page once the list is scrolled to the bottom
                onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                    // Zero only when the list's bottom edge meets the bottom of the visible area:
                    // bottom 2400, height 1600 and scrollY 800 gives 0; a single pixel short loads
                    // nothing.
                    if (view.rvOrderHistory.bottom - (view.nestedScrollView.height + view.nestedScrollView.scrollY) == 0) {
                        if(!isLoading){
                            // Pages of ten rounded up, e.g. 25 items gives 3 pages.
                            if(page < (orderHistoryResponse.items!! + pageSize - 1) / pageSize){
                                // With 25 items the page goes 1 to 2 to 3, and then the test above
                                // fails, so the end branch runs.
                                page += 1
                                isLoading = true
                                ApiCommon.getInstance().getOrderHistory(
                                    activity!!, pageSize.toString(),
                                    page.toString(), "timeout", "",this)
                            }else{
                                if(!endOfPage){
                                    endOfPage = true
                                    DialogUtils.singleButtonDialog(activity!!, activity!!.getString(R.string.app_name), "You have reach the end of the page", 0)
                                }
                            }
                        }
                    }
                }
                view.nestedScrollView.viewTreeObserver?.addOnScrollChangedListener(onScrollChanged)

            }else{
                // Later pages append rather than replace, and clearing isLoading lets the next
                // scroll to the bottom fetch again.
                recyclerAdapter.addItems(orderHistoryResponse.result!!)
                isLoading = false
            }

        }
    }

    override fun onRecyclerClicked(position: Int) {
        // Posted as sticky so the detail fragment still receives it after it registers; the
        // position indexes the adapter's products, which include appended pages.
        EventBus.getDefault().postSticky(OrderHistoryEventBus(recyclerAdapter.products[position]))
        (activity!! as LandingActivity).addFragmentInBackStack(OrderHistoryDetails())
    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
