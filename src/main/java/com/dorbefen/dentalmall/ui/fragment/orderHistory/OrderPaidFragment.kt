/*
 * Lists paid orders page by page, ten per request. initialize asks ApiCommon for page 1.
 * onOrderHistorySuccess parses each JSON reply: on the first page it builds the list and a
 * bottom-of-scroll listener, and it appends later pages to the same adapter. The scroll listener
 * and the callback share page, isLoading and endOfPage. A tap posts the chosen order as a sticky
 * event and opens OrderHistoryDetails, which reads it.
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

class OrderPaidFragment : Fragment(), ApiCommon.OrderHistoryCallBack, RecyclerViewListener {

    private lateinit var view : OrderHistoryViewpagerBinding
    private lateinit var orderHistoryResponse: OrderHistoryResponse

    private lateinit var recyclerAdapter : OrderHistoryAdapter
    /**
     * Sent with every request and also used to work out the last page number.
     */
    private var pageSize = 10
    private var page = 1

    private lateinit var appPreference : AppPreference

    /**
     * Set while a later page is in flight, so repeated scroll events at the bottom do not start a
     * second request. It is cleared once that page is appended.
     */
    private var isLoading = false
    /**
     * Makes the end-of-list dialog appear only once.
     */
    private var endOfPage = false
    // kept so onDestroyView can take it off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = OrderHistoryViewpagerBinding.inflate(layoutInflater)

        initialize()

        return view.root
    }

    private fun initialize(){

        appPreference = AppPreference.getInstance(requireActivity())
        ApiCommon.getInstance().getOrderHistory(requireActivity(),pageSize.toString(),page.toString(),"paid","",this)

    }

    override fun onOrderHistorySuccess(baseObject: String) {
        // Replaced by each page's response; the adapter holds every page loaded.
        orderHistoryResponse = AppUtility.gson.fromJson(baseObject,OrderHistoryResponse::class.java)

        // Any other status leaves the list unchanged.
        if (orderHistoryResponse.status == "success") {
            // Only the first page creates the adapter and the scroll listener; later pages reuse
            // both.
            if (page == 1){
                recyclerAdapter = OrderHistoryAdapter(orderHistoryResponse.result!!, this)
                view.rvOrderHistory.layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
                view.rvOrderHistory.adapter = recyclerAdapter
                view.rvOrderHistory.isNestedScrollingEnabled = false
                view.rvOrderHistory.hasFixedSize()

                // Loads the next page once the list is scrolled to its bottom
                val vto: ViewTreeObserver = view.nestedScrollView.viewTreeObserver
                if (vto != null) {
                    onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                        val recyclerView: View = view.rvOrderHistory
                        val scrollView: View = view.nestedScrollView
                        // Zero when the list's bottom edge meets the bottom of the visible scroll
                        // area. For example, bottom 2000, height 1200 and scrollY 800 give 2000 -
                        // (1200 + 800) = 0.
                        val diff: Int = recyclerView.bottom - (scrollView.height + scrollView.scrollY)
                        if (diff == 0 && isLoading == false) {
                            // Pages of ten rounded up: items 25 gives 3, so pages 2 and 3 are
                            // fetched.
                            val lastPageNo = (orderHistoryResponse.items!! + pageSize - 1)/pageSize
                            // With 25 items, page 3 is the last, so a further scroll to the bottom
                            // shows the end dialog instead of making a request.
                            if (page < lastPageNo) {
                                // page is advanced before the call, so the callback sees a page
                                // above 1 and appends the results.
                                page++
                                isLoading = true
                                ApiCommon.getInstance().getOrderHistory(requireActivity(),pageSize.toString(),page.toString(),"paid","",this)

                            }else{
                                if (!endOfPage){
                                    endOfPage = true
                                    DialogUtils.singleButtonDialog(requireActivity(),requireActivity().getString(R.string.app_name),"You have reach the end of the page",0)
                                }
                            }
                        }
                    }
                    vto.addOnScrollChangedListener(onScrollChanged)
                }
            }else{
                recyclerAdapter.addItems(orderHistoryResponse.result!!)
                isLoading = false
            }

        }

    }

    override fun onRecyclerClicked(position: Int) {
        // Sticky, because OrderHistoryDetails registers only in its onStart, after this post.
        // position indexes the adapter's products, which hold every page loaded so far.
        EventBus.getDefault().postSticky(OrderHistoryEventBus(recyclerAdapter.products[position]))
        (requireActivity() as LandingActivity).addFragmentInBackStack(OrderHistoryDetails())
    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
