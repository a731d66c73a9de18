/*
 * Shows one product's details, loading them when a sticky ProductDetailsEventBus with a non-empty
 * ID reaches the fragment after onStart registers it. That event starts two requests, detail and
 * similar products, whose callbacks parse the JSON with Gson and fill the screen. The parsed
 * results stay in fields: onClick and onThumbnailClick read productDetailsResponse, and
 * onNewProductClicked reads productResponse, so a detail must have loaded before those taps. The
 * cart count is cached in AppPreference under "cart_count", shown as a badge at setup and
 * refreshed on resume and after checkout.
 */
package com.dorbefen.dentalmall.ui.fragment.product

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartResponse
import com.dorbefen.dentalmall.model.eventbus.ItemCheckoutEventBus
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.eventbus.UpdateCartEventBus
import com.dorbefen.dentalmall.model.eventbus.VendorProfileEventBus
import com.dorbefen.dentalmall.model.product.ItemDetailResponse
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.NewProductAdapter
import com.dorbefen.dentalmall.view.adapters.PriceTierAdapter
import com.dorbefen.dentalmall.view.adapters.ThumbnailAdapter
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.dorbefen.dentalmall.view.listeners.ThumbnailListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every API callback hands over a raw JSON string, which is parsed here. Clicks, thumbnail taps,
 * similar-product taps and the checkout result all come back to this one instance.
 */
class ItemDetailFragment : Fragment(), ApiProducts.ProductDetailCallBack, View.OnClickListener,
    ApiCommon.GetCartCallBack, ItemCheckoutFragment.ItemCheckoutListener,
    ApiProducts.SimilarProductCallBack, ThumbnailListener, NewProductListener {
    private lateinit var appPreference: AppPreference
    /**
     * Replaced on every detail response; buy now and thumbnail taps read it, and a lateinit read
     * throws if no detail has arrived yet.
     */
    private lateinit var productDetailsResponse: ItemDetailResponse
    /**
     * Kept so a tap on a similar product can be mapped back to its product ID.
     */
    private lateinit var productResponse: ProductResponse
    /**
     * Empty until the first detail arrives; a vendor tap posts whatever value it holds then.
     */
    private var vendorID = ""
    /**
     * Nothing here assigns it, so the first thumbnail always starts as the selected one.
     */
    private var index: Int = 0
    /**
     * Rebuilt on each thumbnail tap, with the tapped position as the selection.
     */
    private lateinit var thumbnailAdapter: ThumbnailAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_item_detail, container, false)
        setupUI(view)
        return view
    }

    /**
     * Runs before any product data exists, so it sets only the cached cart badge and the click
     * routing to onClick.
     */
    private fun setupUI(view: View) {
        appPreference = AppPreference.getInstance(requireActivity())

        // The badge is made visible only for a positive cached count; otherwise the layout's own
        // visibility is left as it is.
        if (appPreference.getInt("cart_count") > 0) {
            view.findViewById<TextView>(R.id.tv_badge).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_badge).text =
                appPreference.getInt("cart_count")
                    .toString()
        }

        view.findViewById<TextView>(R.id.tv_buy_now).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_product_supplied).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
    }

    /**
     * The field is assigned before the view check, so a late response still updates the data that
     * clicks read.
     */
    override fun onProductDetailSuccess(baseObject: String) {
        productDetailsResponse =
            AppUtility.gson.fromJson(baseObject, ItemDetailResponse::class.java)
        // The product may arrive after the fragment's view is gone.
        if (view == null) return

        // The detail needs at least one image; an empty or null list throws here.
        Glide.with(requireActivity()).load(productDetailsResponse.images!![0])
            .into(requireView().findViewById<ImageView>(R.id.iv_product_image))

        // The thumbnail strip is only set up when there is more than one image; otherwise the strip of
        // a product shown before is cleared. The first image is always the one shown initially.
        if (productDetailsResponse.images!!.size > 1) {
            thumbnailAdapter =
                ThumbnailAdapter(productDetailsResponse.images!!, index, this)
            requireView().findViewById<RecyclerView>(R.id.rv_thumbnail).layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
            requireView().findViewById<RecyclerView>(R.id.rv_thumbnail).adapter = thumbnailAdapter
            requireView().findViewById<RecyclerView>(R.id.rv_thumbnail).setHasFixedSize(true)
        } else
            requireView().findViewById<RecyclerView>(R.id.rv_thumbnail).adapter = null

        // Only logged-in users see prices; others see a login hint in the price slot.
        if (appPreference.getBoolean("is_logged_in")) {
            requireView().findViewById<TextView>(R.id.tv_product_price).text =
                productDetailsResponse.price
            // A reloaded product starts without the struck price of the one shown before.
            requireView().findViewById<TextView>(R.id.tv_product_original_price).visibility = View.GONE
            // Plain string comparison: for price "10.00" and originalPrice "12.00", "12.00" is
            // shown struck through; equal strings keep it hidden.
            if (productDetailsResponse.price != productDetailsResponse.originalPrice) {
                requireView().findViewById<TextView>(R.id.tv_product_original_price).visibility =
                    View.VISIBLE
                // SPANNABLE buffer type makes the text returned below castable to Spannable, so
                // the span can be applied in place.
                requireView().findViewById<TextView>(R.id.tv_product_original_price).setText(
                    productDetailsResponse.originalPrice,
                    TextView.BufferType.SPANNABLE
                )

                val spannable =
                    requireView().findViewById<TextView>(R.id.tv_product_original_price).text as Spannable
                // The span runs from 0 to the full length, striking through the whole original
                // price.
                spannable.setSpan(
                    StrikethroughSpan(), 0,
                    productDetailsResponse.originalPrice!!.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_product_price).text =
                getString(R.string.please_login_hint)
        }

        // Stock is judged only by the first variation: qty "0" hides buy now and shows the
        // no-stock label. A non-numeric qty makes toInt throw.
        if (productDetailsResponse.variations!![0].qty!!.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tv_no_stock).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_buy_now).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_stock).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_buy_now).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_toolbar_title).text =
            productDetailsResponse.name

        requireView().findViewById<TextView>(R.id.tv_product_name).text =
            productDetailsResponse.name

        requireView().findViewById<TextView>(R.id.tv_product_supplied).text =
            productDetailsResponse.vendor

        // Saved for the supplier tap, which posts it to the vendor profile.
        vendorID = productDetailsResponse.vendorid!!

        // The description is HTML, so it is rendered in a WebView with an empty base URL.
        requireView().findViewById<WebView>(R.id.wv_product_desc).loadDataWithBaseURL(
            "", productDetailsResponse.description!!, "text/html",
            "UTF-8", ""
        )

        requireView().findViewById<WebView>(R.id.wv_product_short_desc).loadDataWithBaseURL(
            "", productDetailsResponse.shortDescription!!, "text/html",
            "UTF-8", ""
        )

        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling for the
        // tier list.
        requireView().findViewById<RecyclerView>(R.id.rv_price_tier).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_price_tier).adapter =
            PriceTierAdapter(productDetailsResponse.priceTier!!)
        requireView().findViewById<RecyclerView>(R.id.rv_price_tier).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_price_tier).setHasFixedSize(true)
    }

    /**
     * Same late-response guard as the detail callback: the parsed list is kept even when the view
     * is gone.
     */
    override fun onProductSuccess(baseObject: String) {
        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        if (view == null) return

        // A null or empty result only shows the no-similar message; any adapter set earlier stays
        // in place.
        if (productResponse.result != null && !productResponse.result!!.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_no_similar_product).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_recommended).layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            // Shown reversed: a result [A, B, C] appears as C, B, A.
            requireView().findViewById<RecyclerView>(R.id.rv_recommended).adapter =
                NewProductAdapter(productResponse.result!!.reversed(), this)
            requireView().findViewById<RecyclerView>(R.id.rv_recommended).isNestedScrollingEnabled =
                false
            requireView().findViewById<RecyclerView>(R.id.rv_recommended).setHasFixedSize(true)
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_similar_product).visibility =
                View.VISIBLE
        }
    }

    /**
     * Example: with result [A, B, C], tapping position 0 posts C's ID.
     */
    override fun onNewProductClicked(position: Int) {
        // Similar products are shown in reverse order, so the position maps into the reversed list.
        // Posted sticky, so the tapped product's details and similar products load now and again
        // on a later onStart.
        EventBus.getDefault().postSticky(
            ProductDetailsEventBus(productResponse.result!!.reversed()[position].id!!)
        )
        // Back to the top so the newly loaded product is in view.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
    }

    /**
     * The status is compared ignoring case; the count is cached before the badge is touched, so
     * setupUI can reuse it later.
     */
    override fun onGetCartSuccess(baseObject: String) {
        val cartResponse = AppUtility.gson.fromJson(baseObject, CartResponse::class.java)

        if (cartResponse != null) {
            if (cartResponse.status.equals("success", true)) {
                appPreference.putInt("cart_count", cartResponse.items!!)
                if (cartResponse.items > 0) {
                    // The view may be gone when the cart response arrives, so the badge is updated
                    // only when it can be found.
                    if (view?.findViewById<TextView>(R.id.tv_badge) !=
                        null)
                    {
                        requireView().findViewById<TextView>(R.id.tv_badge).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_badge).text =
                            appPreference.getInt("cart_count")
                                .toString()
                    }
                } else
                    view?.findViewById<TextView>(R.id.tv_badge)?.visibility = View.GONE
            }

        }
    }

    /**
     * Each branch compares v with the view found in the current layout, so only the four listeners
     * set in setupUI match.
     */
    override fun onClick(v: View?) {
        if (v == view?.findViewById<TextView>(R.id.tv_buy_now)) {
            if (appPreference.getBoolean("is_logged_in")) {
                // The event carries the loaded detail and this fragment as its
                // ItemCheckoutListener; it is posted before the sheet is created and shown.
                EventBus.getDefault().postSticky(
                    ItemCheckoutEventBus(
                        productDetailsResponse, this
                    )
                )
                val itemCheckoutFragment: ItemCheckoutFragment = ItemCheckoutFragment()
                itemCheckoutFragment.show(childFragmentManager, itemCheckoutFragment.tag)
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        AuthenticationActivity::class.java
                    )
                )
            }
        } else if (v == view?.findViewById<ImageView>(R.id.iv_back)) {
            requireActivity().onBackPressed()
        } else if (v == view?.findViewById<ImageView>(R.id.iv_cart)) {
            // Opening the cart, like buying, sends logged-out users to the authentication screen.
            if (appPreference.getBoolean("is_logged_in")) {
                (requireActivity() as LandingActivity).changeFragmentInBackStack(CartFragment())
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        AuthenticationActivity::class.java
                    )
                )
            }
        } else if (v == view?.findViewById<TextView>(R.id.tv_product_supplied)) {
            // The vendor ID is posted sticky before the profile fragment is added.
            EventBus.getDefault().postSticky(VendorProfileEventBus(vendorID))
            (requireActivity() as LandingActivity).addFragmentInBackStack(VendorProfileFragment())
        }
    }

    /**
     * Example: tapping position 2 loads images[2] into the main image and rebuilds the strip with
     * item 2 selected.
     */
    override fun onThumbnailClick(position: Int) {
        Glide.with(requireActivity()).load(productDetailsResponse.images!![position])
            .into(requireView().findViewById<ImageView>(R.id.iv_product_image))

        thumbnailAdapter =
            ThumbnailAdapter(productDetailsResponse.images!!, position, this)
        requireView().findViewById<RecyclerView>(R.id.rv_thumbnail).adapter = thumbnailAdapter
        // Runs after the fresh adapter is attached.
        thumbnailAdapter.notifyDataSetChanged()
    }

    /**
     * Only a successful checkout refetches the cart for the badge; UpdateCartEventBus(0) is posted
     * whatever the status.
     */
    override fun onItemCheckoutClick(status: Boolean) {
        if (status) {
            ApiCommon.getInstance().getCart(requireActivity(), this)
        }
        EventBus.getDefault().postSticky(UpdateCartEventBus(0))
    }

    /**
     * Being sticky, the last posted event is delivered again at every registration in onStart, so
     * the product reloads each time the fragment starts. Both requests run at once and their
     * callbacks may arrive in either order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(productDetailsEventBus: ProductDetailsEventBus) {
        // An empty ID starts no request and leaves the screen as it is.
        if (productDetailsEventBus.productID.length > 0) {
            ApiProducts.getInstance().getProductDetail(
                requireActivity(), productDetailsEventBus.productID,
                this
            )
            ApiProducts.getInstance()
                .getSimilarProduct(requireActivity(), productDetailsEventBus.productID, this)
        }
    }

    override fun onStop() {
        // Unregistering while stopped keeps events posted meanwhile sticky, and they are delivered
        // on the next onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onResume() {
        // The cart count is refreshed on every resume, but only for logged-in users.
        if (AppUtility.isLoggedIn(requireActivity()))
            ApiCommon.getInstance().getCart(requireActivity(), this)
        super.onResume()
    }
}
