/*
 * Shows the customer's orders in the "processing" state as a list that grows one page at a time.
 * Creating the view asks the order API for page 1, with this fragment as the callback.
 * onOrderHistorySuccess parses the JSON reply. For page 1 it builds the adapter and hooks a scroll
 * listener onto the nested scroll view; that listener raises page and asks again each time the
 * bottom is reached. Replies for later pages are appended to the same adapter, and page, isLoading
 * and endOfPage are shared between the listener and the callback.
 */
package com.dorbefen.dentalmall.ui.fragment.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.OrderHistoryViewpagerBinding
import com.dorbefen.dentalmall.model.customerOrder.CustomerOrderResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.OrderHistoryProcessAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class OrderProcessingFragment : Fragment(), ApiCommon.OrderHistoryCallBack, RecyclerViewListener {

    /**
     * 1-based page number sent to the API; only the scroll listener raises it, and nothing lowers
     * it again.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * True from a later-page request until its successful reply, so repeated scroll events at the
     * bottom send only one request.
     */
    private var isLoading: Boolean = false
    // kept so onDestroyView can take it off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null
    private lateinit var recyclerAdapter: OrderHistoryProcessAdapter
    private lateinit var appPreference: AppPreference
    /**
     * Latest parsed reply; the scroll listener reads its items total to work out how many pages
     * exist.
     */
    private lateinit var orderHistoryResponse: CustomerOrderResponse
    /**
     * Set once the last-page dialog has been shown, so the dialog appears at most once per
     * fragment instance.
     */
    private var endOfPage: Boolean = false
    private lateinit var view: OrderHistoryViewpagerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initialize runs, because the reply callback writes into
        // it.
        this.view = OrderHistoryViewpagerBinding.inflate(layoutInflater)
        initialize()
        return this.view.root
    }

    private fun initialize() {
        appPreference = AppPreference.getInstance(activity!!)
        // Asks for the first page of "processing" orders, page size before page number; the reply
        // arrives in onOrderHistorySuccess.
        ApiCommon.getInstance().getCustomerOrder(
            activity!!,
            pageSize.toString(),
            page.toString(),
            "processing",
            "",
            this
        )
    }


    override fun onOrderHistorySuccess(baseObject: String) {
        orderHistoryResponse =
            AppUtility.gson.fromJson(baseObject, CustomerOrderResponse::class.java)
        // A status other than "success" is ignored, and the list stays as it was.
        if (orderHistoryResponse.status == "success") {
            // Page 1 sets up the list and the scroll listener. An empty first page leaves the list
            // without an adapter or listener, so no further pages are asked for.
            if (page == 1) {
                if (orderHistoryResponse.result!!.isNotEmpty()) {
                    recyclerAdapter =
                        OrderHistoryProcessAdapter(
                            orderHistoryResponse.result!!,
                            this
                        )
                    this.view.rvOrderHistory.layoutManager =
                        LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
                    this.view.rvOrderHistory.adapter = recyclerAdapter
                    this.view.rvOrderHistory.isNestedScrollingEnabled = false
                    this.view.rvOrderHistory.hasFixedSize()

                    val viewTreeObserver =
                        this.view.nestedScrollView.viewTreeObserver

                    if (viewTreeObserver != null) {
                        // Loads the next page once the bottom of the list is scrolled into view
                        onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                            // Zero when the list's bottom edge meets the bottom of the visible
                            // scroll area. For example, list bottom 2000, height 1200 and scrollY
                            // 800 give 0. Only an exact match triggers a load.
                            val diff =
                                this.view.rvOrderHistory.bottom - (this.view.nestedScrollView.height + this.view.nestedScrollView.scrollY)
                            if (diff == 0) {
                                if (!isLoading) {
                                    // Pages rounded up from the item count, e.g. 25 items / 10
                                    // gives 3 pages.
                                    if (page < (orderHistoryResponse.items!! + pageSize - 1) / pageSize) {
                                        // Raised before the request, so the reply sees a page
                                        // above 1 and takes the append branch.
                                        page += 1
                                        isLoading = true
                                        ApiCommon.getInstance().getCustomerOrder(
                                            activity!!,
                                            pageSize.toString(),
                                            page.toString(),
                                            "processing",
                                            "",
                                            this
                                        )
                                    } else {
                                        if (!endOfPage) {
                                            endOfPage = true
                                            DialogUtils.singleButtonDialog(
                                                activity!!,
                                                activity!!.getString(R.string.app_name),
                                                "You have reach the end of the page",
                                                0
                                            )
                                        }
                                    }
                                }

                            }
                        }
                        viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
                    }
                }

            } else {
                // Later pages go to the adapter made for page 1; isLoading is cleared only here,
                // on a successful reply for a later page.
                recyclerAdapter.addItems(orderHistoryResponse.result!!)
                isLoading = false
            }

        }
    }

    /**
     * Taps on an order do nothing.
     */
    override fun onRecyclerClicked(position: Int) {

    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
