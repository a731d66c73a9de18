/*
 * Shows product search results in a two-column grid and loads them page by page from ApiProducts.
 * A search can start from a sticky CategoryListingEventBus event, the filter dialog or a
 * pull-to-refresh. Each one sends the category, query, page, page size and price bounds, and every
 * response comes back through onProductSuccess. The first page builds the adapter and a scroll
 * listener, which asks for the next page when the list's bottom is reached. Later pages are
 * appended to the list. The page number, query and price bounds are shared by all these request
 * paths, and isLoading lets only one scroll-driven request run at a time.
 */
package com.dorbefen.dentalmall.ui.fragment.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.CategoryListingEventBus
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.MostPopularAdapter
import com.dorbefen.dentalmall.view.listeners.MostPopularListener
import com.dorbefen.dentalmall.view.listeners.SearchDialogListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own API callback, click listener, grid item listener and filter-dialog listener, so
 * every response and dialog result returns to this class.
 */
class SearchResultFragment : Fragment(), ApiProducts.ProductCallBack, View.OnClickListener,
    MostPopularListener, SearchDialogListener {

    private lateinit var mostPopularAdapter: MostPopularAdapter
    /**
     * Holds the latest response of any page. The scroll listener reads its item total to decide
     * whether another page exists.
     */
    private lateinit var productResponse: ProductResponse
    // the first page's response: the adapter appends later pages to its list, so clicks index it
    private lateinit var firstPage: ProductResponse
    private lateinit var appPreference: AppPreference
    /**
     * Set once the end dialog has been shown, so later hits on the bottom do not show it again.
     */
    private var endOfPage = false
    /**
     * True from a next-page request until its response is handled. Scroll events at the bottom
     * repeat, so without it several requests would go out for the same page.
     */
    private var isLoading = false
    /**
     * The category and query come from the sticky event. The filter dialog can then replace the
     * query.
     */
    private var categoryID = ""
    private var searchQuery = ""
    /**
     * Price bounds are kept as strings. An empty bound is shown as Low or High in the filter
     * label.
     */
    private var minPrice = ""
    private var maxPrice = ""

    private var pageSize = 10
    /**
     * The page number is 1-based and sent with each request. Refresh and a new filter reset it to
     * 1, and the scroll listener raises it.
     */
    private var page=1
    // kept so it can be taken off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        // The preferences supply the cart badge count here and the login state in onClick.
        appPreference = AppPreference.getInstance(activity!!)
        view.findViewById<SearchView>(R.id.sv_search).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tv_search).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tv_search_result).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_cart).visibility = View.VISIBLE
        // The badge stays hidden unless the stored cart count is above zero.
        if(appPreference.getInt("cart_count") > 0){
            view.findViewById<TextView>(R.id.tv_badge).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_badge).text =  appPreference.getInt("cart_count").toString()
        }

        // All four views share onClick, which tells them apart by comparing the clicked view with
        // the views found again.
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        view.findViewById<View>(R.id.filter_view).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_search_result).setOnClickListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The refresh spinner is hidden at once. The reload starts again from the first page and
            // keeps the price bounds.
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            page = 1
            ApiProducts.getInstance().searchProduct(activity!!, categoryID, searchQuery, page.toString(),pageSize.toString(),minPrice,maxPrice,this)
        }

        view.findViewById<TextView>(R.id.tv_filter).text = getString(R.string.search_filter_default_hint)
    }

    override fun onProductSuccess(baseObject: String) {
        // The raw JSON body is parsed with the shared Gson instance. The scroll listener reads
        // this field, so it always reflects the newest page.
        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        // A view gone before the response arrives (the screen was left) takes no rows.
        if (productResponse.result != null && view != null) {

            // The first page builds the adapter and adds the scroll listener, in place of the one
            // an earlier page-1 response added. Later pages only append.
            if (page==1){
                mostPopularAdapter = MostPopularAdapter(productResponse.result!!, this)
                firstPage = productResponse
                view!!.findViewById<RecyclerView>(R.id.rv_category).layoutManager = GridLayoutManager(activity!!, 2)
                view!!.findViewById<RecyclerView>(R.id.rv_category).adapter = mostPopularAdapter
                view!!.findViewById<RecyclerView>(R.id.rv_category).isNestedScrollingEnabled=false
                view!!.findViewById<RecyclerView>(R.id.rv_category).setHasFixedSize(true)

                // Loads the next page once the list has been scrolled to its bottom
                val vto: ViewTreeObserver? = view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver
                vto?.removeOnScrollChangedListener(onScrollChanged)
                onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                    val recyclerView: View? = view?.findViewById<RecyclerView>(R.id.rv_category)
                    if (recyclerView != null) {
                        // This is zero only when the scroll view's visible bottom meets the list's
                        // bottom. For example, a list bottom of 1800 with height 1200 and scrollY
                        // 600 gives 0, while scrollY 590 gives 10 and nothing loads.
                        val diff = recyclerView.bottom - (view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).height + view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollY)
                        if (diff == 0 && !isLoading) {
                            // The page limit is rounded up: with items = 35, (35+9)/10 = 4, so
                            // pages 2 to 4 are requested and the next bottom hit shows the end
                            // dialog.
                            if (page <  (productResponse.items!! + pageSize - 1) / pageSize) {
                                isLoading = true
                                page++
                                ApiProducts.getInstance().searchProduct(activity!!, categoryID, searchQuery, page.toString(),pageSize.toString(),minPrice,maxPrice,this)
                            }else{
                                if(!endOfPage) {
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
                vto?.addOnScrollChangedListener(onScrollChanged)
            }else{
                // Appends the later page and clears isLoading, so the next bottom hit can request
                // the page after it.
                mostPopularAdapter.addItems(productResponse.result!!)
                isLoading = false
            }
        } else isLoading = false
    }

    override fun onMostPopularClicked(position: Int) {
        // The position indexes the first page's list. The product id is posted as a sticky event,
        // so it stays available to a subscriber that registers later, such as the detail screen
        // added next.
        EventBus.getDefault().postSticky(ProductDetailsEventBus(firstPage.result!![position].id!!))
        (activity as LandingActivity).addFragmentInBackStack(ItemDetailFragment())
    }

    override fun onClick(v: View?) {

        // The back arrow and the result title both go back.
        if (v == view?.findViewById<ImageView>(R.id.iv_back)) {
            activity!!.onBackPressed()
        }else if (v == view?.findViewById<ImageView>(R.id.iv_cart)) {
            // The cart opens only for a logged-in user. Otherwise the authentication screen
            // starts.
            if (appPreference.getBoolean("is_logged_in"))
                (activity as LandingActivity).addFragmentInBackStack(CartFragment())
            else
                startActivity(Intent(activity!!, AuthenticationActivity::class.java))
        }else if (v == view?.findViewById<TextView>(R.id.tv_search_result)) {
            activity!!.onBackPressed()
        }else if (v == view?.findViewById<View>(R.id.filter_view)) {
            // The dialog opens with the current bounds and query, and its result comes back to
            // onSearchFilter.
            CustomSearchFilterDialog.show(activity!!.supportFragmentManager, minPrice,maxPrice,searchQuery,this)
        }

    }

    /**
     * Called by the filter dialog. It stores the new bounds and query, updates the label and
     * reloads the first page.
     */
    override fun onSearchFilter(minPrice: String, maxPrice: String, searchQuery: String) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.searchQuery = searchQuery
        // a new filter starts again from the first page
        page = 1

        // For example, minPrice "" and maxPrice "500" give "Price Low to 500".
        view!!.findViewById<TextView>(R.id.tv_filter).text = "Price ${if(minPrice.isNotEmpty()) minPrice else "Low"} to ${if (maxPrice.isNotEmpty()) maxPrice else "High"}"

        // price search api will send here
        ApiProducts.getInstance().searchProduct(activity!!, categoryID, searchQuery, page.toString(),pageSize.toString(),minPrice,maxPrice,this)
    }

    /**
     * Because the subscription is sticky, an event posted before onStart is delivered when this
     * fragment registers, on the main thread. The request uses the current page and empty price
     * bounds, but the stored bounds are left as they are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(categoryListingEventBus: CategoryListingEventBus) {
        categoryID = categoryListingEventBus.categoryID
        searchQuery = categoryListingEventBus.categoryName
        view!!.findViewById<TextView>(R.id.tv_search_result).text = searchQuery
        ApiProducts.getInstance().searchProduct(activity!!, categoryID, searchQuery, page.toString(),pageSize.toString(),"","",this)
    }

    override fun onStop() {
        // Removing the sticky event before unregistering keeps the next onStart from delivering it
        // again and repeating the search.
        var stickyEvent =
            EventBus.getDefault().getStickyEvent(CategoryListingEventBus::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
        }
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        // Registration happens in onStart, after onCreateView. So a pending sticky event reaches
        // onEvent when the view exists, which its view!! needs.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
