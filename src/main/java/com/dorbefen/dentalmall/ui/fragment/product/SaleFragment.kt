/*
 * Shows a paged list of sale products: onCreateView sends the page-1 request, and each JSON
 * response arrives in onSaleProductSuccess. On the first page that method builds the RecyclerView
 * and a scroll listener; on later pages it appends to the adapter. Scrolling the NestedScrollView
 * to the list's bottom requests the next page, with isLoading blocking a second request until the
 * pending one answers. productList keeps every loaded row so a tapped position can be turned into
 * a product id, which is posted as a sticky event before the detail screen is pushed.
 */
package com.dorbefen.dentalmall.ui.fragment.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.FragmentSaleBinding
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.SaleAdapter
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.glide.slider.library.SliderLayout
import org.greenrobot.eventbus.EventBus

class SaleFragment : Fragment(), View.OnClickListener, ApiProducts.SaleProductCallBack, NewProductListener {
    private lateinit var view: FragmentSaleBinding
    private lateinit var appPreference: AppPreference
    private var bannerImageList: ArrayList<Int>? = null
    private var mainSlider: SliderLayout? = null
    private lateinit var productResponse: ProductResponse
    private lateinit var salesAdapter: SaleAdapter
    // all products loaded so far, in the order shown by the adapter
    private val productList = ArrayList<ProductItem>()
    /**
     * The last page requested; it starts at 1 and is raised only by the scroll listener, just
     * before it asks for the next page.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * True while a later page is in flight; the page-1 request never sets it.
     */
    private var isLoading = false
    private var endOfPage = false
    // kept so onDestroyView can take it off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentSaleBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentSaleBinding) {
        appPreference = AppPreference.getInstance(getActivity()!!)
        view.toolbar.ivBack.setOnClickListener(this)
        view.toolbar.tvToolbarTitle.text = getString(R.string.sale_hint)
        view.toolbar.ivCart.visibility = View.INVISIBLE
        // First page request; the answer returns through onSaleProductSuccess because this
        // fragment is passed as the callback.
        ApiProducts.getInstance().getSaleProduct(
            getActivity()!!,
            pageSize.toString(),
            page.toString(),
            "sales",
            this
        )
    }

    private fun setSliderViews() {
        mainSlider = view.mainSlider
    }

    override fun onSaleProductSuccess(baseObject: String) {
        productResponse = AppUtility.gson.fromJson(
            baseObject,
            ProductResponse::class.java
        )
        // A view gone before the response arrives (the screen was left) takes no rows.
        if (productResponse.result != null && getView() != null) {
            productList.addAll(productResponse.result!!)
            // Only the first page builds the adapter and scroll listener, so each is created once;
            // later pages only append.
            if (page == 1) {
                salesAdapter =
                    SaleAdapter(productResponse.result!!, this)
                view.rvSale.layoutManager = LinearLayoutManager(
                    getActivity()!!,
                    RecyclerView.VERTICAL,
                    false
                )
                view.rvSale.adapter = salesAdapter
                view.rvSale.isNestedScrollingEnabled = false
                view.rvSale.setHasFixedSize(true)
                val viewTreeObserver =
                    view.nestedScrollView.viewTreeObserver
                // loads the next page once the list is scrolled to its bottom
                onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                    // diff is zero exactly when the list's bottom edge meets the bottom of the
                    // visible scroll area, e.g. list bottom 2400 against viewport height 800 plus
                    // scrollY 1600.
                    val diff = view.rvSale.bottom - (view.nestedScrollView.height +
                            view.nestedScrollView.scrollY)
                    if (diff == 0) {
                        if (!isLoading) {
                            // Page count is items divided by pageSize rounded up, so 45
                            // items gives 5 pages.
                            val totalPages = productResponse.items?.plus(pageSize - 1)?.div(pageSize)
                            // With 20 items totalPages is 2, so once page 2 has loaded, the next
                            // bottom scroll takes the else branch instead of requesting page 3.
                            if (page < totalPages!!) {
                                page++
                                isLoading = true
                                ApiProducts.getInstance().getSaleProduct(
                                    getActivity()!!,
                                    pageSize.toString(),
                                    page.toString(),
                                    "sales",
                                    this
                                )
                            } else {
                                // endOfPage is never reset, so the dialog appears at most once per
                                // fragment instance.
                                if (!endOfPage) {
                                    endOfPage = true
                                    DialogUtils.singleButtonDialog(
                                        getActivity()!!,
                                        getActivity()!!.getString(R.string.app_name),
                                        "You have reach the end of the page",
                                        0
                                    )
                                }
                            }
                        }
                    }
                }
                viewTreeObserver?.addOnScrollChangedListener(onScrollChanged)
            } else {
                // Clearing isLoading afterwards lets the scroll listener request the following
                // page.
                salesAdapter.addItems(productResponse.result!!)
                isLoading = false
            }
        } else isLoading = false
    }

    override fun onNewProductClicked(position: Int) {
        // position indexes productList, which holds the rows of every page in the order the
        // adapter received them. The event is sticky, so it stays available to a subscriber that
        // registers after this post.
        EventBus.getDefault().postSticky(
            ProductDetailsEventBus(
                productList[position].id!!
            )
        )
        (getActivity() as LandingActivity).addFragmentInBackStack(ItemDetailFragment())
    }

    override fun onClick(v: View?) {
        if (v == view.toolbar.ivBack) {
            getActivity()!!.onBackPressed()
        }
    }

    override fun onStop() {
        // mainSlider is non-null only after setSliderViews has run.
        if (mainSlider != null) mainSlider!!.stopAutoCycle()
        super.onStop()
    }

    override fun onDestroyView() {
        getActivity()!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
