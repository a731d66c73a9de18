/*
 * Drives the landing screen: it wires the toolbar actions, fetches banners into an auto-cycling
 * image slider, and turns a scanned QR code into a dentist-service list. onCreateView sets up
 * click handling and asks ApiCommon for banners, and the JSON text comes back through
 * onBannerSuccess, which parses it with Gson and fills the slider. The QR button starts a scan,
 * onActivityResult sends the scanned text to ApiProducts, and onDentistServiceSuccess parses the
 * reply into the dentistServiceResponse field and a RecyclerView. A row tap then posts that stored
 * response, with the row position, as a sticky EventBus event before opening
 * DentistServiceFragment.
 */
package com.dorbefen.dentalmall.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldenix.sdklib.VCCWebActivity
import com.dorbefen.dentalmall.databinding.FragmentUserLandingBinding
import com.dorbefen.dentalmall.model.banner.BannerResponse
import com.dorbefen.dentalmall.model.dentistService.DentistServiceResponse
import com.dorbefen.dentalmall.model.eventbus.DentistServiceEventBus
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.dentistService.DentistServiceFragment
import com.dorbefen.dentalmall.ui.fragment.search.SearchFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.DentistServiceAdapter
import com.dorbefen.dentalmall.view.listeners.DentistServiceListener
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.google.zxing.integration.android.IntentIntegrator

import org.greenrobot.eventbus.EventBus

class UserLandingFragment : Fragment(), View.OnClickListener, ApiCommon.BannerCallBack,
    ApiProducts.DentistServiceCallBack, DentistServiceListener {

    /**
     * Layout binding created in onCreateView; every click handler and API callback reads its views
     * through it.
     */
    private lateinit var view: FragmentUserLandingBinding
    private lateinit var appPreference: AppPreference
    private lateinit var landingActivity: LandingActivity
    /**
     * Null until setSliderViews runs after the banner reply, so onStart and onStop do nothing with
     * it before then.
     */
    private var mainSlider: SliderLayout? = null
    /**
     * Set only in onDentistServiceSuccess and read in onDentistServiceClicked; rows can only be
     * tapped after the adapter built from this same response is attached.
     */
    private lateinit var dentistServiceResponse: DentistServiceResponse

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is returned unattached for the fragment
        // manager to add.
        view = FragmentUserLandingBinding.inflate(layoutInflater)
        setupUI(view)
        return view.root
    }

    private fun setupUI(view: FragmentUserLandingBinding) {
        (activity as LandingActivity).also { landingActivity = it }
        appPreference = AppPreference.getInstance(activity!!)

        // Hides the soft keyboard and, below, clears the search view's focus, so the search box
        // acts as a button that opens SearchFragment rather than taking typed input here.
        val imm: InputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.toolbar.svSearch.windowToken, 0)

        view.toolbar.ivMenu.setOnClickListener(this)
        view.toolbar.ivQrCode.setOnClickListener(this)
        view.toolbar.svSearch.setOnClickListener(this)
        view.toolbar.ivVcc.setOnClickListener(this)
        view.ivVccBanner.setOnClickListener(this)

        view.toolbar.svSearch.clearFocus()

        // Pulling down only clears the refresh indicator at once; no request is made.
        view.swipeRefresh.setOnRefreshListener {
            view.swipeRefresh.isRefreshing = false
        }
        // The banner reply arrives through onBannerSuccess, with this fragment passed as the
        // callback.
        ApiCommon.getInstance().getBanner(activity!!, this)
    }

    override fun onClick(v: View?) {
        // The when compares the clicked view against each bound view, so only the five views
        // registered in setupUI reach a branch.
        when (v) {
            view.toolbar.ivMenu -> {
                landingActivity.addFragmentInBackStack(MenuFragment())
            }
            view.ivVccBanner -> {
                // Logged-in users open the web SDK screen and all others go to
                // AuthenticationActivity; the toolbar icon below follows the same rule.
                if (appPreference.getBoolean("is_logged_in")) {
                    startSDK()
                } else {
                    startActivity(Intent(activity!!, AuthenticationActivity::class.java))
                }
            }
            view.toolbar.ivVcc -> {
                if (appPreference.getBoolean("is_logged_in")) {
                    startSDK()
                } else {
                    startActivity(Intent(activity!!, AuthenticationActivity::class.java))
                }
            }
            view.toolbar.svSearch -> {
                landingActivity.addFragmentInBackStack(SearchFragment())
            }
            view.toolbar.ivQrCode -> {
                // Starts a QR-only scan with unlocked orientation and no beep; the result returns
                // through onActivityResult.
                var integrator = IntentIntegrator.forSupportFragment(this)
                integrator.setOrientationLocked(false)
                integrator.setPrompt("Scan QR code")
                integrator.setBeepEnabled(false)
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                integrator.initiateScan()
            }
        }
    }

    private fun setSliderViews(bannerResponse: BannerResponse) {
        mainSlider = view.mainSlider
        // Any status other than "success" hides the slider instead of adding slides; on success, a
        // null result list throws at the !!.
        if(bannerResponse.status == "success"){
            for (item in bannerResponse.result!!) {
                val sliderView = DefaultSliderView(context)
                // One layout listener is added per banner item; each removes itself on its first
                // layout pass, and all of them set the same height.
                mainSlider!!.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mainSlider!!.viewTreeObserver.removeGlobalOnLayoutListener(this)
                        // Slider height follows its measured width
                        val height = (mainSlider!!.measuredWidth * 0.487).toInt()
                        // For example, a measured width of 1000 px gives (1000 * 0.487).toInt() =
                        // 487 px of height.
                        val layoutParams = mainSlider!!.layoutParams
                        layoutParams.height = height
                        mainSlider!!.layoutParams = layoutParams
                    }
                })
                sliderView.image(item.imageUrl)
                sliderView.bundle(Bundle())
                if (mainSlider != null) {
                    mainSlider!!.addSlider(sliderView)
                }
            }

            mainSlider?.setPresetTransformer(SliderLayout.Transformer.Accordion)
            mainSlider?.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            mainSlider?.setCustomAnimation(DescriptionAnimation())
            mainSlider?.setDuration(5000)
            mainSlider?.stopCyclingWhenTouch(false)
        }else{
            mainSlider?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first start the slider is still null, so cycling only begins here on a later
        // onStart.
        mainSlider?.startAutoCycle()
    }

    /**
     * Auto-cycling stops while the fragment is not visible; onStart starts it again.
     */
    override fun onStop() {
        if (mainSlider != null) {
            mainSlider!!.stopAutoCycle()
        }
        super.onStop()
    }

    override fun onDentistServiceSuccess(baseObject: String) {
        // A successful lookup swaps the QR prompt and notice texts for the service list.
        view.rvDentistService.visibility = View.VISIBLE
        view.viewQrCode.visibility = View.GONE
        view.ivDentistNotice.visibility = View.GONE
        view.tvDentistNotice1.visibility = View.GONE
        view.tvDentistNotice2.visibility = View.GONE
        view.tvDentistNotice3.visibility = View.GONE
        dentistServiceResponse = AppUtility.gson.fromJson(baseObject, DentistServiceResponse::class.java)
        view.rvDentistService.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        // services is forced non-null, so a reply without result or services throws here; row taps
        // come back to this fragment through onDentistServiceClicked.
        view.rvDentistService.adapter = DentistServiceAdapter(dentistServiceResponse.result!!.services!!, this)
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        view.rvDentistService.isNestedScrollingEnabled = false
        view.rvDentistService.setHasFixedSize(true)
    }

    override fun onBannerSuccess(baseObject: String) {
        // The callback hands over raw JSON text, which Gson maps to BannerResponse before the
        // slider is built.
        val bannerResponse = AppUtility.gson.fromJson(
            baseObject,
            BannerResponse::class.java
        )
        setSliderViews(bannerResponse)
    }

    /**
     * Passes the stored customer_id as the partner profile id, throwing if none is saved, and
     * starts the SDK screen from the host activity with request code 101.
     */
    private fun startSDK() {
        val intent = Intent(activity!!, VCCWebActivity::class.java)
        intent.putExtra("vccHost", "sandbox.lifestylebanking.io")
        intent.putExtra("apiKey", "YOUR_API_KEY")
        intent.putExtra("partnerKey", "YOUR_PARTNER_KEY")
        intent.putExtra("icNo", "")
        intent.putExtra("partnerProfileId", appPreference.getString("customer_id")!!)
        activity!!.startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for results that are not from the scanner, so other
        // requests pass through; null contents means the scan was backed out of.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(context, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                // The scanned text is sent as the lookup key; the reply comes back through
                // onDentistServiceSuccess.
                ApiProducts.getInstance().getDentistService(activity!!, result.contents, this)
            }
        }
    }

    override fun onDentistServiceClicked(position: Int) {
        // Posted sticky so a subscriber that registers after this post still receives the response
        // and the tapped position.
        EventBus.getDefault().postSticky(
            DentistServiceEventBus(
                dentistServiceResponse,
                position
            )
        )
        landingActivity.addFragmentInBackStack(DentistServiceFragment())
    }
}
