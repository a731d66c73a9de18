package com.dorbefen.dentalmall.ui.fragment.vendor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.FragmentVendorProfileBinding
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.eventbus.VendorProfileEventBus
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.model.vendor.VendorProfileResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.MostPopularAdapter
import com.dorbefen.dentalmall.view.listeners.MostPopularListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Profile of the vendor delivered by a sticky VendorProfileEventBus, with its products in a
 * two-column grid. Further pages load as the grid is scrolled to its bottom.
 */
class VendorProfileFragment : Fragment(), View.OnClickListener, ApiCommon.VendorProfileCallBack,
    ApiProducts.ProductCallBack, MostPopularListener {

    private lateinit var view: FragmentVendorProfileBinding
    private lateinit var productResponse: ProductResponse
    private lateinit var rvAdapter: MostPopularAdapter
    // all products loaded so far, in the order shown by the adapter
    private val productList = ArrayList<ProductItem>()
    private var vendorID = ""
    private var pageSize = 10
    private var page = 1
    private var isLoading = false
    private var endOfPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentVendorProfileBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentVendorProfileBinding) {
        view.toolbar.ivBack.setOnClickListener(this)
        view.toolbar.ivCart.visibility = View.INVISIBLE
        // A view recreated from the back stack loads the vendor it showed before; the first view
        // waits for the event.
        if (vendorID.isNotEmpty()) {
            loadVendor()
        }
    }

    /**
     * Requests the profile and the first page of products, starting the product list afresh.
     */
    private fun loadVendor() {
        page = 1
        isLoading = false
        endOfPage = false
        productList.clear()
        ApiCommon.getInstance().getVendorProfile(requireActivity(), vendorID, this)
        ApiProducts.getInstance().getVendorProduct(
            requireActivity(), "", "", "", "",
            pageSize.toString(), page.toString(), vendorID, this
        )
    }

    override fun onVendorProfileSuccess(baseObject: String) {
        val vendor =
            AppUtility.gson.fromJson(baseObject, VendorProfileResponse::class.java).result
        if (vendor != null) {
            view.toolbar.tvToolbarTitle.text = vendor.vendorName
            view.tvVendorName.text = vendor.vendorName
            view.tvVendorContactInfo.text = vendor.contactInfo

            Glide.with(requireActivity())
                .load(vendor.vendorLogo)
                .placeholder(R.drawable.ic_vendor_default_profile)
                .into(view.ivProfileImage)
        }
    }

    override fun onProductSuccess(baseObject: String) {
        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        if (productResponse.result != null) {
            if (page == 1) {
                // A vendor without products shows the empty notice instead of the grid.
                if (productResponse.result!!.isEmpty()) {
                    view.ivNoProduct.visibility = View.VISIBLE
                    view.tvNoProduct.visibility = View.VISIBLE
                    return
                }
                // The adapter appends later pages to productList itself, so clicks index it.
                productList.addAll(productResponse.result!!)
                rvAdapter = MostPopularAdapter(productList, this)
                view.rvProducts.layoutManager = GridLayoutManager(requireActivity(), 2)
                view.rvProducts.adapter = rvAdapter
                view.rvProducts.isNestedScrollingEnabled = false
                view.rvProducts.hasFixedSize()

                // Loads the next page once the page is scrolled to its bottom. The listener sits on
                // this view's scroll view, so it goes away with the view.
                view.swipeRefresh.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, _, _, _ ->
                    if (!scrollView.canScrollVertically(1) && !isLoading) {
                        // items counts the vendor's products over all pages: 25 items give 3 pages.
                        if (page < (productResponse.items!! + pageSize - 1) / pageSize) {
                            page++
                            isLoading = true
                            ApiProducts.getInstance().getVendorProduct(
                                requireActivity(), "", "", "", "",
                                pageSize.toString(), page.toString(), vendorID, this
                            )
                        } else {
                            if (!endOfPage) {
                                endOfPage = true
                                DialogUtils.singleButtonDialog(
                                    requireActivity(),
                                    requireActivity().getString(R.string.app_name),
                                    "You have reach the end of the page",
                                    0
                                )
                            }
                        }
                    }
                })
            } else {
                rvAdapter.addItems(productResponse.result!!)
                isLoading = false
            }
        }
    }

    override fun onMostPopularClicked(position: Int) {
        // Posted sticky so ItemDetailFragment still receives the id when it registers after this
        // post.
        EventBus.getDefault().postSticky(ProductDetailsEventBus(productList[position].id!!))
        (requireActivity() as LandingActivity).addFragmentInBackStack(ItemDetailFragment())
    }

    override fun onClick(v: View?) {
        if (v == view.toolbar.ivBack) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Sticky, so the vendor posted before this fragment was added is delivered when onStart
     * registers it. Only the first delivery is used: later ones come from a restart or from
     * another vendor being opened above this one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(vendorProfileEventBus: VendorProfileEventBus) {
        if (vendorID.isEmpty()) {
            vendorID = vendorProfileEventBus.vendorID
            loadVendor()
        }
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
