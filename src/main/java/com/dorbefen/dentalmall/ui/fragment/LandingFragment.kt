/*
 * Builds the shop's home screen. Once the view is inflated, setupUI wires the click handlers and
 * starts requests for new, sale and most-popular products, partners, banners and, when the user is
 * logged in, the cart. Each request answers through one of the callback methods, which parse the
 * JSON string with Gson, keep the list in a field, and attach a RecyclerView adapter or fill the
 * banner slider. Item clicks read those stored lists by position, post a sticky EventBus event
 * carrying the chosen id, and push the next fragment through LandingActivity. onStart and onStop
 * pair EventBus registration with slider cycling, and a cart-update event triggers a fresh cart
 * request.
 */
package com.dorbefen.dentalmall.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldenix.sdklib.VCCWebActivity
import com.dorbefen.dentalmall.databinding.FragmentLandingBinding
import com.dorbefen.dentalmall.model.banner.BannerResponse
import com.dorbefen.dentalmall.model.cart.CartResponse
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.eventbus.UpdateCartEventBus
import com.dorbefen.dentalmall.model.eventbus.VendorProfileEventBus
import com.dorbefen.dentalmall.model.partners.PartnerResponse
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment
import com.dorbefen.dentalmall.ui.fragment.product.MostPopularFragment
import com.dorbefen.dentalmall.ui.fragment.product.NewProductFragment
import com.dorbefen.dentalmall.ui.fragment.product.SaleFragment
import com.dorbefen.dentalmall.ui.fragment.search.SearchFragment
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.FeaturedPartnersAdapter
import com.dorbefen.dentalmall.view.adapters.MostPopularAdapter
import com.dorbefen.dentalmall.view.adapters.NewProductAdapter
import com.dorbefen.dentalmall.view.adapters.SalesProductAdapter
import com.dorbefen.dentalmall.view.listeners.FeaturedPartnerListener
import com.dorbefen.dentalmall.view.listeners.MostPopularListener
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.dorbefen.dentalmall.view.listeners.SalesProductListener
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.DefaultSliderView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts many listener and callback interfaces, so clicks from each adapter and responses from each
 * API call all come back to this one fragment.
 */
class LandingFragment : Fragment(), FeaturedPartnerListener, NewProductListener,
    ApiProducts.ProductCallBack, SalesProductListener, MostPopularListener, View.OnClickListener,
    ApiCommon.GetCartCallBack, ApiProducts.MostPopularCallBack, ApiProducts.SaleProductCallBack,
    ApiCommon.PartnerCallBack, ApiCommon.BannerCallBack {

    /**
     * Layout binding assigned in onCreateView; every later method reads views through it, so none
     * of them may run before inflation.
     */
    private lateinit var view: FragmentLandingBinding
    /**
     * The three product lists are lateinit and filled only by their success callbacks. The click
     * handlers can index them safely because an adapter, and so a clickable item, exists only
     * after its list has been stored.
     */
    private lateinit var newProductList: List<ProductItem>
    private lateinit var saleProductList: List<ProductItem>
    private lateinit var mostPopularProductList: List<ProductItem>
    private lateinit var appPreference: AppPreference
    private lateinit var partnerResponse: PartnerResponse
    /**
     * Null until the first banner response arrives. The safe calls in onStart and onStop then do
     * nothing on a first start.
     */
    private var mainSlider: SliderLayout? = null
    private lateinit var landingActivity: LandingActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        view = FragmentLandingBinding.inflate(layoutInflater)
        setupUI(view)
        return this.view.root
    }


    private fun setupUI(view: FragmentLandingBinding) {

        // The cast throws ClassCastException unless the fragment is hosted by LandingActivity. All
        // navigation below goes through this reference.
        landingActivity = activity as LandingActivity
        appPreference = AppPreference.getInstance(activity!!)
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.toolbar.svSearch.windowToken, 0
        )
        view.toolbar.ivMenu.setOnClickListener(this)
        view.toolbar.ivCart.setOnClickListener(this)
        view.toolbar.ivVcc.setOnClickListener(this)
        view.ivFeaturedPartner.setOnClickListener(this)
        view.toolbar.svSearch.setOnClickListener(this)
        view.tvLoadMore.setOnClickListener(this)
        view.ivVccBanner.setOnClickListener(this)
        view.ivSale.setOnClickListener(this)
        view.tvViewMoreSale.setOnClickListener(this)
        view.ivNewProduct.setOnClickListener(this)
        view.toolbar.svSearch.clearFocus()

        // Pull-to-refresh repeats the product, partner and cart requests. Banners are requested
        // only once, further down in setup.
        view.swipeRefresh.setOnRefreshListener {
            // The spinner is dismissed at once, before any of the requests below has answered.
            view.swipeRefresh.isRefreshing = false
            ApiProducts.getInstance().getProduct(activity!!, "10", "0", "newest", this)
            ApiProducts.getInstance().getSaleProduct(activity!!, "6", "0", "sales", this)
            ApiProducts.getInstance().getMostPopular(activity!!, "6", "0", "most_viewed", this)
            ApiCommon.getInstance().getPartners(activity!!, this)

            // The cart request is made only for logged-in users, matching the check used for the
            // initial load.
            if (appPreference.getBoolean("is_logged_in")) {
                ApiCommon.getInstance().getCart(activity!!, this)

            }
        }
        // Shows the cached count first, so the badge is right before the cart request returns. A
        // count of zero or less hides the badge.
        if (appPreference.getInt("cart_count") > 0) {
            view.toolbar.tvBadge.visibility = View.VISIBLE
            view.toolbar.tvBadge.text = appPreference.getInt("cart_count").toString()

        } else {
            view.toolbar.tvBadge.visibility = View.GONE
        }


        ApiProducts.getInstance().getProduct(activity!!, "10", "0", "newest", this)
        ApiProducts.getInstance().getSaleProduct(activity!!, "6", "0", "sales", this)
        ApiProducts.getInstance().getMostPopular(activity!!, "6", "0", "most_viewed", this)
        ApiCommon.getInstance().getPartners(activity!!, this)
        ApiCommon.getInstance().getBanner(activity!!, this)

        // Only logged-in users have a server cart; for guests the badge keeps the cached value set
        // above.
        if (appPreference.getBoolean("is_logged_in")) {
            ApiCommon.getInstance().getCart(activity!!, this)

        }
    }

    /**
     * Turns a banner response into slider pages. A non-"success" status hides the slider. A
     * "success" status with a null result throws at the non-null assertion.
     */
    private fun setSliderViews(result: BannerResponse) {
        mainSlider = view.mainSlider

        if (result.status == "success") {
            for (item in result.result!!) {

                val sliderView = DefaultSliderView(context)

                // The height is set once the slider has been laid out, because measuredWidth is
                // zero before the first layout pass. The listener removes itself so the resize
                // runs once per registration.
                mainSlider!!.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mainSlider!!.viewTreeObserver.removeGlobalOnLayoutListener(this)
                        // Keep the slider's height proportional to its measured width
                        val height = mainSlider!!.measuredWidth * .487
                        val params = mainSlider!!.layoutParams
                        // For example, a measured width of 1000 px gives 487.0, and toInt
                        // truncates it to a height of 487 px.
                        params.height = height.toInt()
                        mainSlider!!.layoutParams = params
                    }
                })
                sliderView.image(item.imageUrl)
                // Each slide gets an empty Bundle, so no extra data is attached to the pages.
                sliderView.bundle(Bundle())
                mainSlider?.addSlider(sliderView)

            }
            mainSlider?.setPresetTransformer(SliderLayout.Transformer.Accordion)
            mainSlider?.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            mainSlider?.setCustomAnimation(DescriptionAnimation())
            // The slider is given 5000L milliseconds as its duration. Cycling starts and stops
            // with the lifecycle in onStart and onStop.
            mainSlider?.setDuration(5000L)
            mainSlider?.stopCyclingWhenTouch(false)
        } else {
            mainSlider?.visibility = View.GONE
        }
    }

    override fun onPartnerSuccess(baseObject: String) {
        // The non-null assertion throws if Gson yields null, for example on empty input. The
        // response is kept in a field because onFeaturedPartnerClicked looks up vendor ids in it
        // by position.
        partnerResponse =
            AppUtility.gson.fromJson(baseObject, PartnerResponse::class.java)!!

        view.rvFeaturedPartners.layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
        view.rvFeaturedPartners.adapter =
            FeaturedPartnersAdapter(partnerResponse.partner!!, this)
        view.rvFeaturedPartners.isNestedScrollingEnabled = false
        view.rvFeaturedPartners.hasFixedSize()
    }

    override fun onSaleProductSuccess(baseObject: String) {
        val productResponse =
            AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        // The sale section's header, image, list and "view more" link are made visible only when a
        // result list arrives. Otherwise they keep the visibility set in the layout.
        if (productResponse.result != null) {
            saleProductList = productResponse.result!!
            view.viewSale.visibility = View.VISIBLE
            view.tvSale.visibility = View.VISIBLE
            view.ivSale.visibility = View.VISIBLE
            view.rvSale.visibility = View.VISIBLE
            view.tvViewMoreSale.visibility = View.VISIBLE
            view.rvSale.layoutManager = GridLayoutManager(activity!!, 2)
            view.rvSale.adapter = SalesProductAdapter(saleProductList, this)
            view.rvSale.isNestedScrollingEnabled = false
            view.rvSale.hasFixedSize()
        }
    }

    override fun onProductSuccess(baseObject: String) {
        val productResponse =
            AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        // A null result leaves the list unset and no adapter attached, so no new-product item can
        // be clicked.
        if (productResponse.result != null) {
            newProductList = productResponse.result!!
            view.rvNewProduct.layoutManager =
                LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
            view.rvNewProduct.adapter = NewProductAdapter(newProductList, this)
            view.rvNewProduct.isNestedScrollingEnabled = false
            view.rvNewProduct.hasFixedSize()
        }
    }

    override fun onMostPopularSuccess(baseObject: String) {
        val productResponse =
            AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)
        if (productResponse.result != null) {
            mostPopularProductList = productResponse.result!!
            view.rvMostPopular.layoutManager = GridLayoutManager(activity!!, 2)
            // The adapter takes an ArrayList. Gson builds List fields as ArrayList by default,
            // which is the type this cast expects.
            view.rvMostPopular.adapter = MostPopularAdapter(
                mostPopularProductList as ArrayList<ProductItem>,
                this
            )
            view.rvMostPopular.isNestedScrollingEnabled = false
            view.rvMostPopular.hasFixedSize()
        }
    }

    override fun onGetCartSuccess(baseObject: String) {
        val data =
            AppUtility.gson.fromJson(baseObject, CartResponse::class.java)
        // The status check ignores case. A null parse result or any other status leaves the cached
        // count and the badge unchanged.
        if (data != null && data.status.equals("success", true)) {
            // The server count is cached first, so the next setupUI shows it before its own cart
            // request returns. The badge then reads the count back from the preference.
            appPreference.putInt("cart_count", data.items!!)
            if (data.items > 0) {
                view.toolbar.tvBadge.visibility = View.VISIBLE
                view.toolbar.tvBadge.text = appPreference.getInt("cart_count").toString()
            } else {
                view.toolbar.tvBadge.visibility = View.GONE
            }
        }
    }


    /**
     * Clicks are told apart by comparing the view against the bound views. Cart and both VCC
     * entries need a login and otherwise open AuthenticationActivity, while the other targets push
     * a fragment.
     */
    override fun onClick(v: View?) {
        if (v == view.toolbar.ivMenu) {
            landingActivity.addFragmentInBackStack(MenuFragment())
        } else if (v == view.toolbar.ivCart) {
            if (appPreference.getBoolean("is_logged_in")) {
                landingActivity.addFragmentInBackStack(CartFragment())
            } else {
                startActivity(Intent(activity!!, AuthenticationActivity::class.java))
            }
        } else if (v == view.ivVccBanner) {
            if (appPreference.getBoolean("is_logged_in")) {
                startSDK()
            } else {
                startActivity(Intent(activity!!, AuthenticationActivity::class.java))
            }
        } else if (v == view.toolbar.ivVcc) {
            if (appPreference.getBoolean("is_logged_in")) {
                startSDK()
            } else {
                startActivity(Intent(activity!!, AuthenticationActivity::class.java))
            }
        } else if (v == view.ivSale) {
            landingActivity.addFragmentInBackStack(SaleFragment())
        } else if (v == view.tvViewMoreSale) {
            landingActivity.addFragmentInBackStack(SaleFragment())
        } else if (v == view.tvLoadMore) {
            landingActivity.addFragmentInBackStack(MostPopularFragment())
        } else if (v == view.toolbar.svSearch) {
            landingActivity.addFragmentInBackStack(SearchFragment())
        } else if (v == view.ivFeaturedPartner) {
            landingActivity.addFragmentInBackStack(PartnerFragment())
        } else if (v == view.ivNewProduct) {
            landingActivity.addFragmentInBackStack(NewProductFragment())
        }
    }

    override fun onFeaturedPartnerClicked(position: Int) {
        // The event is posted sticky before the fragment is added. The new fragment therefore
        // still receives the vendor id when it registers later. A null vendorId throws at the
        // assertion.
        EventBus.getDefault()
            .postSticky(VendorProfileEventBus(partnerResponse.partner!![position].vendorId!!))

        landingActivity.addFragmentInBackStack(VendorProfileFragment())

    }

    override fun onNewProductClicked(position: Int) {
        // This follows the same sticky-event pattern as the partner click. The product id at this
        // position in the stored list is handed to ItemDetailFragment. Both sale and most-popular
        // clicks use it too.
        EventBus.getDefault()
            .postSticky(ProductDetailsEventBus(newProductList[position].id!!))

        landingActivity.addFragmentInBackStack(ItemDetailFragment())

    }

    override fun onSalesProductClicked(position: Int) {
        EventBus.getDefault()
            .postSticky(ProductDetailsEventBus(saleProductList[position].id!!))

        landingActivity.addFragmentInBackStack(ItemDetailFragment())

    }

    override fun onMostPopularClicked(position: Int) {
        EventBus.getDefault()
            .postSticky(ProductDetailsEventBus(mostPopularProductList[position].id!!))

        landingActivity.addFragmentInBackStack(ItemDetailFragment())

    }

    //region EventBus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(updateCartEventBus: UpdateCartEventBus) {
        // Because the subscription is sticky, registering in onStart delivers the last posted
        // update again, so a cart refresh can also happen on every start.
        if (appPreference.getBoolean("is_logged_in")) {
            ApiCommon.getInstance().getCart(activity!!, this)
        }
    }

    override fun onStart() {
        // Registration here and unregistration in onStop keep event delivery limited to the time
        // the fragment is started.
        EventBus.getDefault().register(this)
        // This resumes banner cycling once a slider exists from an earlier banner response.
        mainSlider?.startAutoCycle()
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        // Stops banner auto-cycling while the fragment is not visible; onStart starts it again.
        mainSlider?.stopAutoCycle()
        super.onStop()
    }
    //endregion

    override fun onBannerSuccess(baseObject: String) {
        val bannerResponse: BannerResponse =
            AppUtility.gson.fromJson(baseObject, BannerResponse::class.java)
        setSliderViews(bannerResponse)
    }

    /**
     * Opens VCCWebActivity with connection extras and the customer id stored in preferences. The
     * assertion throws if "customer_id" is absent, although the callers only reach this when
     * logged in.
     */
    private fun startSDK() {
        val intent = Intent(activity!!, VCCWebActivity::class.java)
        intent.putExtra("vccHost", "sandbox.lifestylebanking.io")
        intent.putExtra("apiKey", "YOUR_API_KEY")
        intent.putExtra("partnerKey", "YOUR_PARTNER_KEY")
        intent.putExtra("icNo", "")
        intent.putExtra("partnerProfileId", appPreference.getString("customer_id")!!)
        // The activity is launched through the host activity, so the result with request code 101
        // goes to that activity's onActivityResult, not to this fragment's.
        activity!!.startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This only defers to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data)

    }
}
