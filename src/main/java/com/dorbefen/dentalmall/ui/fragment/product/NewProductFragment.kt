/*
 * Shows the products from one request with the "newest" sort, in the reverse of the server's
 * order, below a banner slider. initialize sets the toolbar and heading text, sends the request
 * and fills the slider. onProductSuccess then binds the reversed list to a SaleAdapter. A row
 * click reverses productResponse.result again so that each displayed position maps to the same
 * product, and it posts that product's id as a sticky event before opening the detail screen.
 */
package com.dorbefen.dentalmall.ui.fragment.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.dorbefen.dentalmall.view.adapters.SaleAdapter
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.DefaultSliderView

import kotlinx.android.synthetic.main.fragment_most_popular.*
import kotlinx.android.synthetic.main.fragment_most_popular.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Reuses the most-popular layout, so ids such as rv_most_popular and tv_most_popular hold this
 * screen's list and heading.
 */
class NewProductFragment : Fragment(), ApiProducts.ProductCallBack, NewProductListener,
    View.OnClickListener {

    private var mainSlider: SliderLayout? = null
    private lateinit var bannerImageList: ArrayList<Int>
    private lateinit var appPreference: AppPreference
    /**
     * Holds the latest response. onNewProductClicked reads it, so a click assumes a response has
     * already arrived.
     */
    private lateinit var productResponse: ProductResponse



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view  = inflater.inflate(R.layout.fragment_most_popular, container, false)

        initialize(view)

        return view
    }

    private fun initialize(view: View) {
        appPreference = AppPreference.getInstance(activity!!)
        view.iv_back.setOnClickListener(this)
        view.tv_toolbar_title.text = getString(R.string.new_on_racks)
        // The section heading is relabelled because the layout is shared with the most-popular
        // screen.
        view.tv_most_popular.text = getString(R.string.new_on_racks)
        view.iv_cart.visibility = View.INVISIBLE

        // The page size is sent empty and only page 1 is requested. This screen loads no further
        // pages.
        ApiProducts.getInstance().getProduct(activity!!,"","1","newest", this)
        // The slider is filled right away, without waiting for the response.
        setSliderViews(view)

    }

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
    override fun onProductSuccess(baseObject: String) {

        productResponse = AppUtility.gson.fromJson(baseObject, ProductResponse::class.java)

        // A view gone before the response arrives (the screen was left) takes no rows.
        if (productResponse.result != null && view != null) {
            rv_most_popular.layoutManager =
                LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
            // reversed() returns a new list, so productResponse.result keeps the server order. For
            // example, server order [A, B, C] is shown as C, B, A.
            rv_most_popular.adapter = SaleAdapter(
                ArrayList(productResponse.result!!.reversed()),
                this
            )
            rv_most_popular.isNestedScrollingEnabled = false
            rv_most_popular.setHasFixedSize(true)
        }
    }

    override fun onNewProductClicked(position: Int) {
        EventBus.getDefault().postSticky(
            ProductDetailsEventBus(
                (productResponse.result!!.reversed())[position].id!!
            )
        )
        (activity as LandingActivity).addFragmentInBackStack(
            ItemDetailFragment()
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> activity!!.onBackPressed()
        }
    }

    override fun onStop() {
        // Pauses slider cycling once the screen is no longer visible.
        mainSlider?.stopAutoCycle()
        super.onStop()
    }
}
