/*
 * Lists one category's products in a two-column grid, loaded a page at a time, with a price filter
 * and query search. The category arrives as a sticky EventBus event, delivered once onStart
 * registers the fragment. Its handler asks the product API for a page, and onProductSuccess fills
 * the grid from page 1 and appends later pages. A scroll listener on the nested scroll view asks
 * for the next page when the bottom is reached. The price filter and query submission request page
 * 1 again through the same callback. onStop consumes the sticky event and unregisters.
 */
package com.dorbefen.dentalmall.ui.fragment.product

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
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.CategoryListingEventBus
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment
import com.dorbefen.dentalmall.ui.fragment.search.CustomSearchFilterDialog
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.MostPopularAdapter
import com.dorbefen.dentalmall.view.listeners.MostPopularListener
import com.dorbefen.dentalmall.view.listeners.SearchDialogListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryFragment : Fragment(), ApiProducts.ProductCallBack, View.OnClickListener, MostPopularListener,
    SearchView.OnQueryTextListener, SearchDialogListener {

    /**
     * Empty until the sticky category event sets it; every product request sends it.
     */
    private var categoryID: String = ""
    private lateinit var appPreference: AppPreference
    /**
     * Set only by onQueryTextSubmit; the scroll and filter requests send it with each later page.
     */
    private var searchString: String = ""
    /**
     * Price bounds from the filter dialog. Empty strings are sent as they are, and the filter
     * label shows them as Low and High.
     */
    private var minPrice = ""
    private var maxPrice = ""
    private var pageSize = 10
    private var page = 1
    /**
     * Latest reply; the scroll listener reads its items total to decide whether another page
     * exists.
     */
    private lateinit var productResponse: ProductResponse
    // the first page's response: the adapter appends later pages to its list, so clicks index it
    private lateinit var firstPage: ProductResponse
    private var isLoading: Boolean = false
    private lateinit var rvAdapter: MostPopularAdapter
    private var endOfPage: Boolean = false
    // kept so it can be taken off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        appPreference = AppPreference.getInstance(activity!!)
        view.findViewById<TextView>(R.id.tv_search).visibility = View.INVISIBLE
        view.findViewById<ImageView>(R.id.iv_cart).visibility = View.VISIBLE
        // The badge stays hidden unless the saved cart count is above zero.
        if (appPreference.getInt("cart_count") > 0) {
            view.findViewById<TextView>(R.id.tv_badge).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_badge).text = appPreference.getInt("cart_count").toString()
        }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        view.findViewById<View>(R.id.filter_view).setOnClickListener(this)
        // The search box is hidden and the category name label is shown in its place; onEvent
        // fills in that label.
        view.findViewById<SearchView>(R.id.sv_search).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_search_result).visibility = View.VISIBLE
    }


    override fun onProductSuccess(baseObject: String) {
        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        // A response without a result, or one that arrives after the view is gone, adds no rows;
        // isLoading is cleared so a later scroll can ask again.
        if (productResponse.result != null && view != null) {
            // page is 1 for the first request and after a filter change. A filtered reply
            // therefore replaces the adapter, the grid setup and the scroll listener rather than
            // appending.
            if (page == 1) {
                rvAdapter = MostPopularAdapter(productResponse.result!!, this)
                firstPage = productResponse
                view!!.findViewById<RecyclerView>(R.id.rv_category).layoutManager = GridLayoutManager(activity!!, 2)
                view!!.findViewById<RecyclerView>(R.id.rv_category).adapter = rvAdapter
                view!!.findViewById<RecyclerView>(R.id.rv_category).isNestedScrollingEnabled = false
                view!!.findViewById<RecyclerView>(R.id.rv_category).setHasFixedSize(true)

                val viewTreeObserver =
                    view!!.findViewById<NestedScrollView>(R.id.nestedScrollView)!!.viewTreeObserver

                if (viewTreeObserver != null) {
                    // Loads the next page once the bottom of the list is scrolled into view. The
                    // listener of an earlier first page is taken off first.
                    viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
                    onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                        val rvCategory = view?.findViewById<RecyclerView>(R.id.rv_category)
                        if (rvCategory != null) {
                            // Zero when the grid's bottom edge equals the visible height plus the
                            // scroll offset. For example, bottom 3000, height 1800 and scrollY
                            // 1200 give 0. Any other value does nothing.
                            val diff =
                                rvCategory.bottom - (view!!.findViewById<NestedScrollView>(
                                    R.id.nestedScrollView
                                )!!.height + view!!.findViewById<NestedScrollView>(
                                    R.id.nestedScrollView
                                )!!.scrollY)
                            if (diff == 0) {
                                if (!isLoading) {
                                    // Rounded up: with 25 items and pageSize 10 the bound is
                                    // 3, so page 3 is the last one requested.
                                    if (page < ((productResponse.items!! + pageSize - 1) / pageSize)) {
                                        // Raised before the request so the reply takes the append
                                        // branch; isLoading blocks further scroll events until
                                        // that reply arrives.
                                        page += 1
                                        isLoading = true
                                        ApiProducts.getInstance().searchProduct(
                                            activity!!,
                                            categoryID,
                                            searchString,
                                            page.toString(),
                                            pageSize.toString(),
                                            minPrice,
                                            maxPrice,
                                            this
                                        )
                                    } else {
                                        // Shown at most once per fragment instance, since nothing
                                        // here resets endOfPage.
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
                    }
                    viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
                }
            } else {
                // Appended to the adapter built for the latest page 1.
                rvAdapter.addItems(productResponse.result!!)
                // Cleared only after the rows are added, so the next bottom-of-list scroll can ask
                // for the page after.
                isLoading = false
            }

        } else isLoading = false
    }

    /**
     * Posts the tapped product's id as a sticky event before pushing the detail fragment, so the
     * event waits there until that fragment subscribes.
     */
    override fun onMostPopularClicked(position: Int) {
        EventBus.getDefault()
            .postSticky(ProductDetailsEventBus(firstPage.result!![position].id!!))
        (activity as LandingActivity).addFragmentInBackStack(ItemDetailFragment())
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against each child looked up again by id; after the view is
        // gone, no branch matches.
        if (v == view?.findViewById<ImageView>(R.id.iv_back)) {
            activity!!.onBackPressed()
        } else if (v == view?.findViewById<ImageView>(R.id.iv_cart)) {
            (activity as LandingActivity).addFragmentInBackStack(CartFragment())
        } else if (v == view?.findViewById<View>(R.id.filter_view)) {
            // The dialog is given the current bounds and query, and it reports back through
            // onSearchFilter.
            CustomSearchFilterDialog.show(activity!!.supportFragmentManager, minPrice, maxPrice, searchString, this)
        }
    }

    // The price filter starts the category again from its first page.
    override fun onSearchFilter(minPrice: String, maxPrice: String, searchQuery: String) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        // Reset before the request so onProductSuccess rebuilds the grid; isLoading and endOfPage
        // keep their values.
        page = 1
        // For example, min 10 and an empty max give "Price 10 to High".
        view!!.findViewById<TextView>(R.id.tv_filter).text = "Price ${if (minPrice.isNotEmpty()) minPrice else "Low"} to ${if (maxPrice.isNotEmpty()) maxPrice else "High"}"
        // The stored search string is kept; only the price bounds change.
        ApiProducts.getInstance().searchProduct(activity!!, categoryID, searchString, "1", pageSize.toString(), minPrice, maxPrice, this)
    }


    /**
     * Sticky, so a category posted before this fragment registered in onStart is still delivered,
     * on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(categoryListingEventBus: CategoryListingEventBus) {
        categoryID = categoryListingEventBus.categoryID
        view!!.findViewById<TextView>(R.id.tv_search_result).text = categoryListingEventBus.categoryName
        // The request sends empty search and price bounds, whatever the fields hold, with the
        // current page, which is 1 on first delivery.
        ApiProducts.getInstance().searchProduct(
            activity!!,
            categoryID,
            "",
            page.toString(),
            pageSize.toString(),
            "",
            "",
            this
        )
    }

    /**
     * Sends page "1" and empty price bounds. The page field is not changed, and onProductSuccess
     * branches on that field.
     */
    override fun onQueryTextSubmit(queryText: String?): Boolean {
        searchString = queryText.toString()
        ApiProducts.getInstance()
            .searchProduct(activity!!, categoryID, searchString, "1", pageSize.toString(), "", "", this)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returning false leaves typing to the SearchView's default handling; a search runs only
        // on submit.
        return false
    }

    override fun onStop() {
        val homeStickyEvent = EventBus.getDefault().getStickyEvent(CategoryListingEventBus::class.java)
        // Better check that an event was actually posted before
        if (homeStickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(homeStickyEvent)
        }
        // Unregistered on every stop. onStart registers again, but a sticky event removed above is
        // not delivered again then.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }

    override fun onStart() {
        // Registering hands any pending sticky CategoryListingEventBus straight to onEvent.
        EventBus.getDefault().register(this)
        super.onStart()
    }
}
