/*
 * Loads the shopping cart from the server, shows its items grouped by vendor in a list, and fills
 * in the total, promo saving, shipping and checkout count. The get, update and delete calls each
 * answer as a JSON string that is parsed into CartResponse and acted on only when the status is
 * "success". The update and delete replies then rebuild the adapter from the new items and post a
 * sticky UpdateCartEventBus. A global delete flag in AppUtility, flipped by the toolbar icon,
 * decides whether tapping a variant asks to remove it or opens its details. Details, vendor
 * profile and edit screens get their data from sticky EventBus posts made just before they are
 * shown.
 */
package com.dorbefen.dentalmall.ui.fragment.checkout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.model.cart.CartResponse
import com.dorbefen.dentalmall.model.eventbus.EditCartEventBus
import com.dorbefen.dentalmall.model.eventbus.ProductDetailsEventBus
import com.dorbefen.dentalmall.model.eventbus.UpdateCartEventBus
import com.dorbefen.dentalmall.model.eventbus.VendorProfileEventBus
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.MainCartAdapter
import com.dorbefen.dentalmall.view.listeners.CartListener
import com.dorbefen.dentalmall.view.listeners.DeleteDialogListener
import org.greenrobot.eventbus.EventBus

class CartFragment : Fragment(),
    ApiCommon.GetCartCallBack, CartListener, View.OnClickListener,
    ApiCommon.UpdateCartCallBack, ApiCommon.DeleteCartCallBack,
    CartEditFragment.EditCartListener, DeleteDialogListener {

    private lateinit var landingActivity: LandingActivity
    /**
     * The list sorted by vendorId. Positions from adapter callbacks index into it, so it must stay
     * the same list the current adapter was built from.
     */
    private lateinit var cartItems: List<CartItem>
    private lateinit var cartAdapter: MainCartAdapter
    private lateinit var appPreference: AppPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cart, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        // The flag is global, so it is cleared on every view creation. Tapping a variant therefore
        // opens its details until delete mode is switched on again.
        AppUtility.deleteCart = false
        landingActivity = requireActivity() as LandingActivity
        appPreference = AppPreference.getInstance(requireActivity())

        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_checkout).setOnClickListener(this)

        view.findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.shopping_cart)
        // The toolbar cart icon is shown as a delete icon here, and tapping it toggles delete mode
        // in onClick.
        view.findViewById<ImageView>(R.id.iv_cart).setImageDrawable(resources.getDrawable(R.drawable.ic_delete))

        // The result arrives in onGetCartSuccess, which only acts on a "success" status, ignoring
        // case.
        ApiCommon.getInstance().getCart(requireActivity(), this)
    }

    override fun onGetCartSuccess(baseObject: String) {
        val cartResponse = AppUtility.getGson().fromJson(baseObject, CartResponse::class.java)
        if (cartResponse != null) {
            if (cartResponse.status.equals("success", true)) {
                // An empty cart leaves the screen by going back instead of showing an empty list.
                if (cartResponse.items == 0) {
                    requireActivity().onBackPressed()
                    return
                }
                AppUtility.cartVendor = ""
                // Sorting by vendorId places items of one vendor next to each other, so vendor ids
                // b, a, b come out as a, b, b. A success reply without result or items throws at
                // the !! casts.
                cartItems = cartResponse.result!!.items!!.sortedWith(compareBy { it.vendorId })
                cartAdapter = MainCartAdapter(cartItems, this)
                requireView().findViewById<RecyclerView>(R.id.rv_cart).layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.rv_cart).adapter = cartAdapter
                requireView().findViewById<RecyclerView>(R.id.rv_cart).isNestedScrollingEnabled = false
                requireView().findViewById<RecyclerView>(R.id.rv_cart).setHasFixedSize(true)

                // The count comes from the response's items field, so a value of 3 gives "Check
                // Out (3)".
                val checkout = "Check Out (" + cartResponse.items + ")"
                val price = cartResponse.result.currency + " " + cartResponse.result.total
                val promo = "Promo Saved: ${cartResponse.result.currency} " + cartResponse.result.discount
                val shipping = "Shipping " + cartResponse.result.currency + " " + cartResponse.result.shippingRate

                requireView().findViewById<TextView>(R.id.tv_total_amount).text = price
                requireView().findViewById<TextView>(R.id.tv_promo_saved).text = promo
                requireView().findViewById<TextView>(R.id.tv_total_shipping).text = shipping

                requireView().findViewById<TextView>(R.id.tv_checkout).text = checkout
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch matches when the clicked view equals the view found by that id.
        when (v) {
            requireView().findViewById<View>(R.id.iv_back) -> {
                requireActivity().onBackPressed()
            }

            requireView().findViewById<View>(R.id.iv_cart) -> {
                // Toggle delete mode and rebind the list so items reflect it
                AppUtility.deleteCart = !AppUtility.deleteCart
                // A fresh adapter is built from the same cartItems so every row is bound again
                // under the new flag value.
                cartAdapter = MainCartAdapter(cartItems, this)
                requireView().findViewById<RecyclerView>(R.id.rv_cart)?.adapter = cartAdapter
                cartAdapter.notifyDataSetChanged()
            }

            requireView().findViewById<View>(R.id.tv_checkout) -> {
                landingActivity.addFragmentInBackStack(CheckoutFragment())
            }
        }
    }

    /**
     * itemPosition indexes cartItems, and variantPosition indexes that item's variations.
     */
    override fun onCartClicked(itemPosition: Int, variantPosition: Int) {
        if (AppUtility.deleteCart) {
            DialogUtils.deleteConfirmationDialog(
                requireActivity(),
                itemPosition,
                variantPosition,
                "Please confirm to remove from cart",
                this
            )
        } else {
            // Posting sticky lets ItemDetailFragment, created on the next line, still receive the
            // variant id after it subscribes.
            EventBus.getDefault()
                .postSticky(ProductDetailsEventBus(cartItems[itemPosition].variations!![variantPosition].variantId!!))

            landingActivity.addFragmentInBackStack(ItemDetailFragment())
        }
    }

    /**
     * The status argument is not read. The row is removed by the model id of the chosen variant,
     * and the reply comes to onDeleteCartSuccess.
     */
    override fun onConfirmDelete(status: Boolean, itemPosition: Int, variantPosition: Int) {
        ApiCommon.getInstance().deleteCart(
            requireActivity(),
            cartItems[itemPosition].variations!![variantPosition].modelId!!,
            this
        )
    }

    /**
     * Handles the reply like onGetCartSuccess, with two differences: a cart that is now empty
     * stays on screen, and the layout manager set at first load is kept.
     */
    override fun onDeleteCartSuccess(baseObject: String) {
        val cartResponse = AppUtility.getGson().fromJson(baseObject, CartResponse::class.java)
        if (cartResponse != null) {
            if (cartResponse.status.equals("success", true)) {
                cartItems = cartResponse.result!!.items!!.sortedWith(compareBy { it.vendorId })
                cartAdapter = MainCartAdapter(cartItems, this)
                requireView().findViewById<RecyclerView>(R.id.rv_cart)?.adapter = cartAdapter
                cartAdapter.notifyDataSetChanged()

                val checkout = "Check Out (" + cartResponse.items + ")"
                val price = cartResponse.result.currency + " " + cartResponse.result.total

                requireView().findViewById<TextView>(R.id.tv_total_amount).text = price
                requireView().findViewById<TextView>(R.id.tv_promo_saved).text =
                    "Promo Saved: ${cartResponse.result.currency} " + cartResponse.result.discount
                requireView().findViewById<TextView>(R.id.tv_total_shipping).text =
                    "Shipping " + cartResponse.result.currency + " " + cartResponse.result.shippingRate
                requireView().findViewById<TextView>(R.id.tv_checkout).text = checkout

                // The event is posted sticky so a subscriber that registers later still gets the
                // last cart update.
                EventBus.getDefault().postSticky(UpdateCartEventBus(0))
            }
        }
    }

    /**
     * The copy keeps every other field of the CartItem but holds only the tapped variant.
     */
    override fun onCartEdit(itemPosition: Int, variantPosition: Int) {
        // The CartItem is posted sticky with only the tapped variant, which the dialog reads as its
        // first. The chosen quantity returns through onEditCartListener.
        EventBus.getDefault().postSticky(EditCartEventBus(cartItems[itemPosition].copy(
            variations = listOf(cartItems[itemPosition].variations!![variantPosition]))))
        val fragment = CartEditFragment()
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * A quantity of 0 is sent as a deletion. Any other quantity goes to updateCart as a string,
     * and its reply comes to onUpdateCartSuccess.
     */
    override fun onCartUpdate(itemPosition: Int, variantPosition: Int, quantity: Int) {
        Log.d("Quantity ", quantity.toString())
        if (quantity == 0) {
            ApiCommon.getInstance().deleteCart(
                requireActivity(),
                cartItems[itemPosition].variations!![variantPosition].modelId!!,
                this
            )

        } else {
            ApiCommon.getInstance().updateCart(
                requireActivity(),
                cartItems[itemPosition].variations!![variantPosition].modelId!!,
                quantity.toString(),
                this
            )
        }
    }

    /**
     * Rebuilds the list and totals the same way as onDeleteCartSuccess, then posts the same sticky
     * update event.
     */
    override fun onUpdateCartSuccess(baseObject: String) {
        val cartResponse = AppUtility.getGson().fromJson(baseObject, CartResponse::class.java)
        if (cartResponse != null) {
            if (cartResponse.status.equals("success", true)) {
                cartItems = cartResponse.result!!.items!!.sortedWith(compareBy { it.vendorId })
                cartAdapter = MainCartAdapter(cartItems, this)
                requireView().findViewById<RecyclerView>(R.id.rv_cart)?.adapter = cartAdapter
                cartAdapter.notifyDataSetChanged()

                val checkout = "Check Out (" + cartResponse.items + ")"
                val price = cartResponse.result.currency + " " + cartResponse.result.total

                requireView().findViewById<TextView>(R.id.tv_total_amount).text = price
                requireView().findViewById<TextView>(R.id.tv_promo_saved).text =
                    "Promo Saved: ${cartResponse.result.currency} " + cartResponse.result.discount
                requireView().findViewById<TextView>(R.id.tv_total_shipping).text =
                    "Shipping " + cartResponse.result.currency + " " + cartResponse.result.shippingRate
                requireView().findViewById<TextView>(R.id.tv_checkout).text = checkout

                EventBus.getDefault().postSticky(UpdateCartEventBus(0))
            }
        }
    }

    /**
     * Takes the model id from the edit dialog rather than from cartItems, and the status is not
     * read. Unlike onCartUpdate, a quantity of 0 is still sent as an update.
     */
    override fun onEditCartListener(status: Boolean, modelID: String, quantity: Int) {
        ApiCommon.getInstance().updateCart(requireActivity(), modelID, quantity.toString(), this)
    }

    /**
     * The vendor id is posted sticky before VendorProfileFragment is added, so the fragment can
     * read it once it subscribes.
     */
    override fun onCartVendorClicked(vendorId: String) {
        EventBus.getDefault().postSticky(VendorProfileEventBus(vendorId))
        (requireActivity() as LandingActivity).addFragmentInBackStack(VendorProfileFragment())
    }


}
