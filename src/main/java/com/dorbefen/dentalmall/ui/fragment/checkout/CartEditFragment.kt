/*
 * Bottom sheet that edits one cart entry's variant and quantity and reports the choice to its
 * parent fragment. It receives its data only through a sticky EditCartEventBus event, delivered on
 * the main thread once onStart registers with EventBus. onEvent seeds the quantity, variation id,
 * image, price and label from the entry's first variation, then requests the product detail from
 * ApiProducts. onProductDetailSuccess fills the horizontal variant list, and clicks on that list
 * update variationID through onVariationClicked. Confirm passes variationID and quantity to the
 * parent's EditCartListener and then dismisses the sheet.
 */
package com.dorbefen.dentalmall.ui.fragment.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.model.cart.Variations
import com.dorbefen.dentalmall.model.eventbus.EditCartEventBus
import com.dorbefen.dentalmall.model.product.ItemDetailResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.VariantAdapter
import com.dorbefen.dentalmall.view.listeners.VariationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartEditFragment(
) : BottomSheetDialogFragment(), VariationListener, View.OnClickListener,
    ApiProducts.ProductDetailCallBack {

    /**
     * Taken from parentFragment in onEvent; it is null when the parent does not implement
     * EditCartListener.
     */
    private var editCartListener: EditCartListener? = null
    private lateinit var cartItem: CartItem
    /**
     * The edited cart variation's model id until a variant is clicked.
     */
    private var variationID: String = ""
    /**
     * Mirrors the number in et_quantity: the buttons change it and rewrite the field, and the text
     * watcher parses the field back into it.
     */
    private var quantity: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_checkout, container, false)

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        view.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_minus).setOnClickListener(this)

        view.findViewById<EditText>(R.id.et_quantity).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An emptied field is reset to 1. That setText re-enters this method with "1", which
            // takes the parse branch and sets quantity to 1 again. Every setText from the buttons
            // or onEvent also passes through here and parses the same number back.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    this@CartEditFragment.quantity = 1
                    requireView().findViewById<EditText>(R.id.et_quantity).setText("1")
                } else {
                    this@CartEditFragment.quantity =
                        requireView().findViewById<EditText>(R.id.et_quantity).getText().toString()
                            .toInt()
                }
            }

        })

        return view
    }

    /**
     * Reached through the VariationListener given to VariantAdapter. Only the id is kept for
     * confirm, the price label gets the "RM " prefix, and the quantity is left as it was.
     */
    override fun onVariationClicked(
        position: Int,
        variantID: String,
        variantName: String,
        variantPrice: String
    ) {


        requireView().findViewById<TextView>(R.id.tv_selected_variant).setText(
            "Selected: $variantName"
        )

        requireView().findViewById<TextView>(R.id.tv_product_price).setText(
            "RM $variantPrice"
        )

        this.variationID = variantID
    }

    /**
     * Each branch looks the widget up again in the current view to tell which one was clicked.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<TextView>(R.id.tv_cancel)) {
            this.dismiss()
        } else if (v == requireView().findViewById<TextView>(R.id.tv_confirm)) {
            // Always sends status true with the current variationID and quantity; editCartListener
            // is assigned only in onEvent.
            editCartListener!!.onEditCartListener(true, variationID, quantity)
            this.dismiss()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_add)) {
            this.quantity++
            requireView().findViewById<EditText>(R.id.et_quantity).setText(quantity.toString())
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_minus)) {
            // Minus stops at 0, so it can lower 1 to 0 but never below; plus has no upper bound.
            if (quantity > 0) {
                this.quantity--
                requireView().findViewById<EditText>(R.id.et_quantity).setText(
                    quantity.toString()
                )
            }
        }
    }


    /**
     * Handles the reply to the detail request made in onEvent. The lookup through the nullable
     * view skips every UI update if the sheet's view is already gone; otherwise the label switches
     * to the first variation's title, replacing the name set in onEvent.
     */
    override fun onProductDetailSuccess(baseObject: String) {
        val itemDetail: ItemDetailResponse = AppUtility.gson.fromJson(
            baseObject, ItemDetailResponse::class.java
        )

        if (view?.findViewById<RecyclerView>(R.id.rv_variant) != null) {
            requireView().findViewById<TextView>(R.id.tv_selected_variant).setText(
                "Selected: " + itemDetail.variations!![0].title
            )
            requireView().findViewById<RecyclerView>(R.id.rv_variant).layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_variant).adapter = VariantAdapter(
                itemDetail.variations,
                this
            )
            requireView().findViewById<RecyclerView>(R.id.rv_variant).hasFixedSize()
            requireView().findViewById<RecyclerView>(R.id.rv_variant).isNestedScrollingEnabled =
                false
        }
    }


    /**
     * Because the event is sticky, one posted before this sheet registers in onStart is still
     * delivered on registration. onStart follows onCreateView, so requireView() here finds the
     * inflated layout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(editCartEventBus: EditCartEventBus) {

        this.cartItem = editCartEventBus.cartItem
        editCartListener = parentFragment as? EditCartListener
        // The cart item's first variation supplies the starting quantity, id, image, price and
        // label.
        val variations: Variations = cartItem.variations!!.get(0)
        this.quantity = variations.quantity!!
        this.variationID = variations.modelId!!


        // Writing the quantity fires the text watcher, which parses it straight back into
        // quantity.
        requireView().findViewById<EditText>(R.id.et_quantity).setText(quantity.toString())

        Glide.with(requireActivity())
            .load(variations.imageUrl)
            .into(requireView().findViewById<ImageView>(R.id.iv_product_image))

        requireView().findViewById<TextView>(R.id.tv_product_price).setText(variations.price)


        // The reply arrives later in onProductDetailSuccess, after the label below has already
        // been set to the variation name.
        ApiProducts.getInstance()
            .getProductDetail(requireActivity(), cartItem.productId!!, this)

        requireView().findViewById<TextView>(R.id.tv_selected_variant).setText(variations.name)
    }

    /**
     * Unregistering here pairs with registering in onStart. Unless the sticky event has been
     * removed, each restart delivers it again and onEvent reseeds every field.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    /**
     * Implemented by the parent fragment; the only call shown, in onClick, always passes status
     * true.
     */
    interface EditCartListener {
        fun onEditCartListener(status: Boolean, modelID: String, quantity: Int)
    }
}
