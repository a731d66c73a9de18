/*
 * Shows a paged list of products fetched with the "most_viewed" sort and loads more pages as the
 * user scrolls to the bottom. onCreateView inflates the layout, and initialize sends the request
 * for page 1. onMostPopularSuccess builds the adapter and the scroll listener from that first
 * response, then appends the rows of every later page. The page, isLoading and endOfPage fields
 * are shared by the scroll listener and the callback, so a new request goes out only after the
 * previous one has been answered. A row click posts the chosen product's id as a sticky event and
 * then opens the detail screen.
 */
package com.dorbefen.dentalmall.ui.fragment.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.RequestOptions
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.product.ProductResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.SaleAdapter
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.DefaultSliderView

import kotlinx.android.synthetic.main.fragment_most_popular.*
import kotlinx.android.synthetic.main.fragment_most_popular.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Serves as its own API callback, row listener and click listener, so every request and adapter is
 * given this.
 */
class MostPopularFragment : Fragment(), NewProductListener, View.OnClickListener,
    ApiProducts.MostPopularCallBack {

    private var mainSlider: SliderLayout? = null
    private lateinit var bannerImageList: ArrayList<Int>
    private lateinit var appPreference: AppPreference
    private lateinit var productResponse: ProductResponse
    // the first page's response: the adapter appends later pages to its list, so clicks index it
    private lateinit var firstPage: ProductResponse
    private lateinit var salesAdapter: SaleAdapter
    /**
     * Sent as the page size with each request.
     */
    private var pageSize: Int = 10
    /**
     * Page number sent with the next request. It starts at 1, and the scroll listener raises it
     * just before each later request.
     */
    private var page: Int = 1
    /**
     * Set once the end dialog has been shown, so the dialog appears a single time.
     */
    private var endOfPage = false
    /**
     * True while a later-page request is pending. It blocks further requests until a response, or
     * an empty one, clears it.
     */
    private var isLoading = false
    // kept so onDestroyView can take it off the window's observer, which outlives this view
    private var onScrollChanged: ViewTreeObserver.OnScrollChangedListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_most_popular, container, false)

        initialize(view)

        return view
    }

    private fun initialize(view: View) {
        // activity!! throws if the fragment is not attached, so this must run from onCreateView
        // while the fragment is attached.
        appPreference = AppPreference.getInstance(activity!!)
        view.iv_back.setOnClickListener(this)
        view.tv_toolbar_title.text = getString(R.string.most_popular)
        view.iv_cart.visibility = View.INVISIBLE


        // The first request uses page 1, so its response takes the page==1 branch of
        // onMostPopularSuccess.
        ApiProducts.getInstance().getMostPopular(activity!!,pageSize.toString(),page.toString(),"most_viewed", this)
    }

    /**
     * Fills the slider with three drawables shown center-cropped, cycling every 5000 ms. The given
     * view must contain main_slider.
     */
    private fun setSliderViews(view: View?) {
        mainSlider = view?.findViewById(R.id.main_slider)
        bannerImageList = ArrayList()
        bannerImageList.add(R.drawable.ic_dummy_banner)
        bannerImageList.add(R.drawable.ic_dummy_banner2)
        bannerImageList.add(R.drawable.ic_dummy_banner3)

        for (imageUrl in bannerImageList) {
            val sliderView = DefaultSliderView(context)

            sliderView.setRequestOption(RequestOptions.centerCropTransform()).image(imageUrl)


            sliderView.bundle(Bundle())

            mainSlider?.addSlider(sliderView)
        }

        mainSlider?.setPresetTransformer(SliderLayout.Transformer.Accordion)
        mainSlider?.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        mainSlider?.setCustomAnimation(DescriptionAnimation())
        mainSlider?.setDuration(5000)
        mainSlider?.stopCyclingWhenTouch(false)


    }
    /**
     * Receives the raw JSON of one page. The page field decides whether to build the list or
     * append to it.
     */
    override fun onMostPopularSuccess(baseObject: String) {
        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)

        // A view gone before the response arrives (the screen was left) takes no rows.
        if (productResponse.result != null && view != null) {
            // page is still 1 only for the first response, because the scroll listener raises it
            // before asking for any later page.
            if(page==1){
                salesAdapter = SaleAdapter(productResponse.result!!, this)
                firstPage = productResponse
                rv_most_popular.layoutManager =
                    LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                rv_most_popular.adapter = salesAdapter

                rv_most_popular.isNestedScrollingEnabled = false
                rv_most_popular.setHasFixedSize(true)


                // Load the next page once the list is scrolled to its bottom
                val vto = nestedScrollView.getViewTreeObserver()
                onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
                    val recyclerView = rv_most_popular
                    if (recyclerView != null) {
                        // diff is how far the list's bottom lies below the visible bottom of the
                        // scroll view. For example, a list bottom at 2400 px in a 1600 px view
                        // scrolled 800 px gives 0, the only value that triggers loading.
                        val diff = (recyclerView.getBottom() - (nestedScrollView.getHeight()
                                + nestedScrollView.getScrollY()))

                        if(diff==0){
                            if (!isLoading) {
                                // Rounds the page count up. With 45 items, (45 + 9)
                                // / 10 = 5, so pages 2 to 5 are requested and the dialog shows at
                                // the next bottom reach after page 5.
                                if (page < productResponse.items?.plus(pageSize - 1)?.div(pageSize)!!) {
                                    page++
                                    isLoading = true
                                    ApiProducts.getInstance().getMostPopular(activity!!,pageSize.toString(),page.toString(),"most_viewed", this)
                                } else {
                                    if (!endOfPage) {
                                        endOfPage = true
                                        DialogUtils.singleButtonDialog(
                                            activity!!,
                                            activity!!.getString(R.string.app_name),
                                            "You have reach the end of the page", 0
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
                vto?.addOnScrollChangedListener(onScrollChanged)
            }else{
                // Later pages go into the adapter created for page 1, so rows accumulate rather
                // than replace each other.
                salesAdapter.addItems(productResponse.result!!)
                isLoading=false
            }


        } else isLoading = false
    }

    /**
     * position is used as an index into firstPage.result.
     */
    override fun onNewProductClicked(position: Int) {
        EventBus.getDefault().postSticky(
            ProductDetailsEventBus(
                firstPage.result!![position].id!!
            )
        )
        (activity as LandingActivity).addFragmentInBackStack(
            ItemDetailFragment()
        )
    }

    override fun onClick(v: View?) {
        // The back arrow is the only view registered with this listener, in initialize.
        when (v) {
            iv_back -> activity!!.onBackPressed()
        }
    }

    override fun onStop() {
        // Stops the slider from cycling while the fragment is not visible.
        mainSlider?.stopAutoCycle()
        super.onStop()
    }

    override fun onDestroyView() {
        activity!!.window.decorView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        super.onDestroyView()
    }
}
