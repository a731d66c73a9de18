/*
 * Runs checkout as a chain of requests over state shared between callbacks. initialize asks for
 * the address book and the cart. The address reply sets shippingAddress and billingAddress, and
 * the cart reply fills the item list and totals. Place Order sends both addresses through
 * addBillingShipping, and its success callback sends the same addresses through sendPayment.
 * Payment success shows wv_payment on the returned URL, and the WebViewClient passes the status on
 * the return URL to CheckoutResultFragment. Both request steps read the address fields, so they
 * need the address reply to have arrived first.
 */
package com.dorbefen.dentalmall.ui.fragment.checkout

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.FragmentCheckoutBinding
import com.dorbefen.dentalmall.model.address.AddressItem
import com.dorbefen.dentalmall.model.address.AddressResponse
import com.dorbefen.dentalmall.model.billingShipping.BillingShippingResponse
import com.dorbefen.dentalmall.model.cart.CartResponse
import com.dorbefen.dentalmall.model.eventbus.CheckoutResponseEventBuss
import com.dorbefen.dentalmall.model.sendPayment.SendPaymentResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.MainCheckoutCartAdapter
import com.dorbefen.dentalmall.view.listeners.CartListener
import org.greenrobot.eventbus.EventBus

/**
 * Order review before payment: the default shipping address, the cart and its totals. Place Order
 * sends the addresses to the cart, asks for a payment and opens the returned payment page in
 * wv_payment. When that page reaches its return URL, the answer goes to CheckoutResultFragment.
 */
class CheckoutFragment : Fragment(), View.OnClickListener, ApiCommon.GetCartCallBack,
    ApiCommon.GetAddressCallBack, ApiCommon.AddBillingShippingCallBack,
    ApiCommon.SendPaymentCallBack, CartListener {

    private lateinit var view: FragmentCheckoutBinding
    private lateinit var landingActivity: LandingActivity
    /**
     * Supplies customer_email, which both request steps unwrap with !!, so it must be stored
     * before Place Order is pressed.
     */
    private lateinit var appPreference: AppPreference
    /**
     * Set from the address book. Billing falls back to the shipping address when no address is
     * the default billing one.
     */
    private var shippingAddress: AddressItem? = null
    /**
     * Non-null whenever shippingAddress is, since it falls back to it; the Place Order branch
     * relies on this for billingAddress!!.
     */
    private var billingAddress: AddressItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentCheckoutBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentCheckoutBinding) {
        // The cast throws if any other activity hosts this fragment. All navigation below goes
        // through LandingActivity's back-stack helpers.
        landingActivity = requireActivity() as LandingActivity
        appPreference = AppPreference.getInstance(requireActivity())

        view.toolbar.tvToolbarTitle.text = getString(R.string.checkout)
        view.toolbar.ivCart.visibility = View.INVISIBLE
        view.toolbar.ivBack.setOnClickListener(this)
        view.tvEditAddress.setOnClickListener(this)
        view.tvPlaceOrder.setOnClickListener(this)

        // Scripts are enabled for the payment page, which is loaded and shown only by
        // onSendPaymentSuccess.
        view.wvPayment.settings.javaScriptEnabled = true
        view.wvPayment.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // The payment page ends by opening its return URL, whose status parameter is the
                // answer. Posted sticky so CheckoutResultFragment reads it when it registers.
                if (url!!.contains("api/paymentReturn.php")) {
                    // The check runs on every page start, so each load of the return URL opens the
                    // result screen again. For example, a URL ending in
                    // api/paymentReturn.php?status=success posts "success", while a return URL
                    // without status makes the !! throw.
                    EventBus.getDefault().postSticky(
                        CheckoutResponseEventBuss(Uri.parse(url).getQueryParameter("status")!!)
                    )
                    landingActivity.addFragmentInBackStack(CheckoutResultFragment())
                }
            }
        }

        // The two replies come back through the callbacks below, and each fills only its own
        // views, so neither depends on the other's order.
        val apiCommon = ApiCommon.getInstance()
        apiCommon.getAddress(requireActivity(), this)
        apiCommon.getCart(requireActivity(), this)
    }

    override fun onGetAddressSuccess(baseObject: String) {
        val addressResponse = AppUtility.gson.fromJson(baseObject, AddressResponse::class.java)
        if (addressResponse.result != null) {
            // Null entries are dropped first. The flags are compared with true, so an entry whose
            // flag is null counts as not default.
            val addressItems = addressResponse.result.filterNotNull()
            shippingAddress = addressItems.find { it.isDefaultShipping == true }
            // For example, if no entry is the default billing address, billing becomes the same
            // object as shipping, and Place Order later sends "true" as the same-address flag.
            billingAddress = addressItems.find { it.isDefaultBilling == true } ?: shippingAddress

            shippingAddress?.let { item ->
                // Same layout of name and city as the address book rows.
                view.tvName.text = item.lastName + " " + item.firstName
                view.tvAddress.text = item.address
                view.tvAddressTwo.text = item.addressTwo
                view.tvCity.text = item.city + ", " + item.provinceName
                view.tvZipcode.text = item.zipCode
                view.tvPhone.text = item.phone
            }
        }
    }

    override fun onGetCartSuccess(baseObject: String) {
        val cartResponse = AppUtility.gson.fromJson(baseObject, CartResponse::class.java)
        if (cartResponse != null) {
            // The status is compared ignoring case, and any other status leaves the list and
            // totals as laid out. On success, result and its items are unwrapped with !!.
            if (cartResponse.status.equals("success", true)) {
                view.rvCheckout.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                view.rvCheckout.adapter = MainCheckoutCartAdapter(cartResponse.result!!.items!!, this)
                view.rvCheckout.isNestedScrollingEnabled = false
                view.rvCheckout.hasFixedSize()

                // Each amount is shown as the currency, a space and the amount: currency "RM" with
                // subtotal "120.00" shows "RM 120.00". The total appears in two places, tvTotal
                // and tvTotalAmount.
                val currency = cartResponse.result.currency
                val total = currency + " " + cartResponse.result.total
                view.tvSubtotal.text = currency + " " + cartResponse.result.subtotal
                view.tvShipping.text = currency + " " + cartResponse.result.shippingRate
                view.tvTotal.text = total
                view.tvPromoSaved.text = "Promo Saved: $currency " + cartResponse.result.discount
                view.tvTotalShipping.text = "Shipping " + currency + " " + cartResponse.result.shippingRate
                view.tvTotalAmount.text = total
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            view.toolbar.ivBack -> {
                requireActivity().onBackPressed()
            }

            view.tvEditAddress -> {
                // Replacing takes this view down, so coming back rebuilds it and reloads the
                // address that was edited.
                landingActivity.changeFragmentInBackStack(CheckoutAddressFragment())
            }

            view.tvPlaceOrder -> {
                // Nothing is sent without a default shipping address. A default billing address
                // alone is not enough, because shipping is still null in that case.
                if (shippingAddress == null) {
                    Toast.makeText(requireActivity(), "Please set a default shipping address", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // These !! hold because billingAddress is set whenever shippingAddress is.
                    // Every address field below is also unwrapped with !!, so a saved address
                    // with, say, no company value throws here instead of being sent.
                    val billing = billingAddress!!
                    val shipping = shippingAddress!!
                    val email = appPreference.getString("customer_email")!!
                    // The flag after the billing fields compares the two addresses as data-class
                    // values, field by field. It is "true" even for two distinct entries with
                    // equal contents.
                    ApiCommon.getInstance().addBillingShipping(
                        requireActivity(),
                        billing.firstName!!,
                        billing.lastName!!,
                        email,
                        billing.phone!!,
                        billing.company!!,
                        billing.address!!,
                        billing.addressTwo!!,
                        billing.countryId!!,
                        billing.provinceName!!,
                        billing.zipCode!!,
                        billing.city!!,
                        (billing == shipping).toString(),
                        shipping.firstName!!,
                        shipping.lastName!!,
                        email,
                        shipping.phone!!,
                        shipping.company!!,
                        shipping.address!!,
                        shipping.addressTwo!!,
                        shipping.countryId!!,
                        shipping.provinceName!!,
                        shipping.zipCode!!,
                        shipping.city!!,
                        this
                    )
                }
            }
        }
    }

    /**
     * The addresses are now on the cart, so the payment is requested with the same ones.
     */
    override fun onAddBillingShippingSuccess(baseObject: String) {
        val billingShippingResponse =
            AppUtility.gson.fromJson(baseObject, BillingShippingResponse::class.java)
        // The addresses are read again from the fields, so whatever the latest address reply set
        // is what goes to the payment request.
        if (billingShippingResponse.status.equals("success", true)) {
            val billing = billingAddress!!
            val shipping = shippingAddress!!
            val email = appPreference.getString("customer_email")!!
            // Sends the same fields in the same order as addBillingShipping, without the
            // same-address flag.
            ApiCommon.getInstance().sendPayment(
                requireActivity(),
                billing.firstName!!,
                billing.lastName!!,
                email,
                billing.phone!!,
                billing.company!!,
                billing.address!!,
                billing.addressTwo!!,
                billing.countryId!!,
                billing.provinceName!!,
                billing.zipCode!!,
                billing.city!!,
                shipping.firstName!!,
                shipping.lastName!!,
                email,
                shipping.phone!!,
                shipping.company!!,
                shipping.address!!,
                shipping.addressTwo!!,
                shipping.countryId!!,
                shipping.provinceName!!,
                shipping.zipCode!!,
                shipping.city!!,
                this
            )
        } else {
            // The server's message is shown as given and no payment is requested.
            Toast.makeText(requireActivity(), billingShippingResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSendPaymentSuccess(baseObject: String) {
        val sendPaymentResponse = AppUtility.gson.fromJson(baseObject, SendPaymentResponse::class.java)
        // Any other status is dropped without a message, which leaves the review on screen. On
        // success, result and url are unwrapped with !!.
        if (sendPaymentResponse.status.equals("success", true)) {
            // The payment page covers the review until it reaches its return URL.
            view.wvPayment.visibility = View.VISIBLE
            view.wvPayment.loadUrl(sendPaymentResponse.result!!.url!!)
        }
    }

    // The review rows are read-only, so the cart callbacks have nothing to do here.
    override fun onCartVendorClicked(vendorId: String) {
    }

    override fun onCartEdit(itemPosition: Int, variantPosition: Int) {
    }

    override fun onCartClicked(itemPosition: Int, variantPosition: Int) {
    }

    override fun onCartUpdate(itemPosition: Int, variantPosition: Int, quantity: Int) {
    }
}
