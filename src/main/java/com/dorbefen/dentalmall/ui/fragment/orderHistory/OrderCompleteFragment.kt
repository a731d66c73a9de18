/*
 * Shows a paged list of customer orders in a RecyclerView inside a NestedScrollView, requesting
 * ten at a time from ApiCommon.getCustomerOrder with the "completed" argument and this fragment as
 * the callback. The first request is sent as the view is created. A non-empty first reply builds
 * the adapter and registers the scroll listener, and later replies are appended to it. If the
 * first page is empty, no adapter or listener is set up, so no further pages are ever requested.
 * The isLoading and endOfPage flags stop duplicate requests and a repeated end dialog, and row
 * taps do nothing.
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
import com.dorbefen.dentalmall.model.customerOrder.CustomerOrderResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.OrderHistoryProcessAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class OrderCompleteFragment : Fragment(), RecyclerViewListener, ApiCommon.OrderHistoryCallBack {

    private lateinit var view: OrderHistoryViewpagerBinding
    private var pageSize: Int = 10
    /**
     * One-based; reading 1 in the callback marks a reply as the first page rather than one to
     * append.
     */
    private var page: Int = 1
    private lateinit var recyclerAdapter: OrderHistoryProcessAdapter
    private lateinit var appPreference: AppPreference
    private lateinit var orderHistoryResponse: CustomerOrderResponse
    /**
     * Ensures the end-of-list dialog appears at most once.
     */
    private var endOfPage: Boolean = false
    /**
     * Blocks further page requests while one is outstanding; cleared only when an appended page
     * arrives.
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
        ApiCommon.getInstance().getCustomerOrder(activity!!, pageSize.toString(),
            page.toString(), "completed","",this)
    }

    override fun onOrderHistorySuccess(baseObject: String) {
        orderHistoryResponse = AppUtility.gson.fromJson(baseObject, CustomerOrderResponse::class.java)
        if(orderHistoryResponse.status == "success") {
            if(page == 1) {
                // An empty first page skips all setup, so the list stays without an adapter and
                // onScrollChanged stays null.
                if(orderHistoryResponse.result!!.size > 0 ) {
                    recyclerAdapter = OrderHistoryProcessAdapter(orderHistoryResponse.result!!, this)
                    view.rvOrderHistory.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                    view.rvOrderHistory.adapter = recyclerAdapter
                    view.rvOrderHistory.isNestedScrollingEnabled = false
                    view.rvOrderHistory.hasFixedSize()

                    // Load the next page once the list is scrolled to the bottom
                    onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                        // Zero only when the list's bottom edge meets the visible bottom, e.g.
                        // bottom 2000, height 1500, scrollY 500.
                        if (view.rvOrderHistory.bottom - (view.nestedScrollView.height + view.nestedScrollView.scrollY) == 0) {
                            if (!isLoading) {
                                // Pages of ten rounded up, e.g. 25 items gives 3 pages.
                                if (page < (orderHistoryResponse.items!! + pageSize - 1) / pageSize) {
                                    // With 25 items, pages 2 and 3 are fetched; after that the
                                    // test above fails and the dialog shows.
                                    page += 1
                                    isLoading = true
                                    ApiCommon.getInstance().getCustomerOrder(
                                        activity!!, pageSize.toString(),
                                        page.toString(), "completed", "",this)
                                } else {
                                    if (!endOfPage) {
                                        endOfPage = true
                                        DialogUtils.singleButtonDialog(activity!!, activity!!.getString(R.string.app_name), "You have reach the end of the page", 0)
                                    }
                                }
                            }
                        }
                    }
                    view.nestedScrollView.viewTreeObserver?.addOnScrollChangedListener(onScrollChanged)

                }
            }else{
                // Appends to the adapter built from page one; a later page can only arrive after
                // that adapter exists, because only its scroll listener requests one.
                recyclerAdapter.addItems(orderHistoryResponse.result!!)
                isLoading = false
            }

        }
    }

    /**
     * Rows here have no click action.
     */
    override fun onRecyclerClicked(position: Int) {

    }

    override fun onDestroyView() {
        // Removes the same listener reference that was stored when it was registered.
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
