/*
 * A bottom sheet where the user picks a product variation and a quantity, then adds them to the
 * cart. Product data and a result listener arrive in a sticky EventBus event once onStart has
 * registered the fragment, and onEvent then fills the image, price and variation row. Variation
 * taps come back through onVariationClicked, which moves the selection and updates the labels. The
 * plus and minus buttons and the text watcher keep quantity in step with the edit field. Confirm
 * sends selectedVariantId and quantity to ApiProducts, and on success the listener receives true
 * and the sheet closes.
 */
package com.dorbefen.dentalmall.ui.fragment.product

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
import com.dorbefen.dentalmall.model.eventbus.ItemCheckoutEventBus
import com.dorbefen.dentalmall.model.product.ItemDetailResponse
import com.dorbefen.dentalmall.model.product.VariationsItem
import com.dorbefen.dentalmall.retrofit.calls.ApiProducts
import com.dorbefen.dentalmall.view.adapters.VariantAdapter
import com.dorbefen.dentalmall.view.listeners.VariationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemCheckoutFragment : BottomSheetDialogFragment(), VariationListener, View.OnClickListener, ApiProducts.AddToCartCallBack {

    interface ItemCheckoutListener {
        fun onItemCheckoutClick(status: Boolean)
    }

    private lateinit var itemCheckoutListener: ItemCheckoutListener
    private lateinit var itemDetailResponse: ItemDetailResponse
    private lateinit var variantList: List<VariationsItem>

    private lateinit var variantAdapter: VariantAdapter
    private var productDefaultPrice = "0.00"
    /**
     * Set to the first variation in onEvent and replaced on each variation tap; this is the id
     * that confirm sends.
     */
    private lateinit var selectedVariantId: String
    /**
     * The minus button will not lower it below 1, and an emptied field resets it to 1.
     */
    private var quantity = 1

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
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Calling setText from here fires this method again. The second pass sees "1", parses
            // it and stops, so it does not loop.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    quantity = 1
                    requireView().findViewById<EditText>(R.id.et_quantity).setText("1")
                } else {
                    // Reads the typed number straight into quantity; for example, typing "12" sets
                    // quantity to 12.
                    quantity = requireView().findViewById<EditText>(R.id.et_quantity).text.toString().toInt()
                }
            }

        })

        return view
    }

    /**
     * Because the event is sticky, one posted before the sheet opens is still delivered when
     * onStart registers. MAIN delivery is needed because the handler touches views, which exist by
     * then since onCreateView runs before onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(itemCheckoutEventBus: ItemCheckoutEventBus) {
        itemDetailResponse = itemCheckoutEventBus.itemDetailResponse
        itemCheckoutListener = itemCheckoutEventBus.itemListener

        Glide.with(activity!!)
            .load(itemCheckoutEventBus.itemDetailResponse.images!![0])
            .into(requireView().findViewById<ImageView>(R.id.iv_product_image))

        // This raw price is shown first. When variations exist, it is replaced with "RM " plus the
        // first variation's price.
        productDefaultPrice = itemCheckoutEventBus.itemDetailResponse.price!!
        requireView().findViewById<TextView>(R.id.tv_product_price).text = productDefaultPrice

        if (itemDetailResponse.variations != null) {
            variantList = itemDetailResponse.variations!!
            selectedVariantId = variantList[0].variationId!!
            requireView().findViewById<TextView>(R.id.tv_selected_variant).text =
                "Selected: " + variantList[0].title!!
            requireView().findViewById<TextView>(R.id.tv_product_price).text =
                "RM " + itemDetailResponse.variations!![0].price
            requireView().findViewById<TextView>(R.id.tv_product_quantity).text =
                "Qty: " + itemDetailResponse.variations!![0].qty

            // Flags the first variation so the adapter highlights the same entry that
            // selectedVariantId points to.
            itemDetailResponse.variations!![0].setSelected(true)
            variantAdapter = VariantAdapter(itemDetailResponse.variations!!, this)
            requireView().findViewById<RecyclerView>(R.id.rv_variant).layoutManager =
                LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_variant).adapter = variantAdapter
            requireView().findViewById<RecyclerView>(R.id.rv_variant).hasFixedSize()
            requireView().findViewById<RecyclerView>(R.id.rv_variant).isNestedScrollingEnabled = false
        }
    }

    /**
     * Unregistering here pairs with the registration in onStart, so events are handled only while
     * the sheet is started.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onVariationClicked(
        position: Int,
        variantID: String,
        variantName: String,
        variantPrice: String
    ) {
        requireView().findViewById<TextView>(R.id.tv_selected_variant).text = "Selected: $variantName"
        requireView().findViewById<TextView>(R.id.tv_product_price).text = "RM $variantPrice"
        selectedVariantId = variantID
        // Clears every flag and sets only the tapped one. For example, tapping position 2 of 4
        // leaves only index 2 selected, and notifyDataSetChanged then redraws all rows.
        for (index in 0..itemDetailResponse.variations!!.size - 1) {
            itemDetailResponse.variations!![index].setSelected(false)
            if (position == index) {
                itemDetailResponse.variations!![index].setSelected(true)
            }
        }
        variantAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // v is compared with each view looked up by id, and the first branch that matches runs.
        when (v) {
            view?.findViewById<View>(R.id.tv_cancel) -> {
                dismiss()
            }
            view?.findViewById<View>(R.id.tv_confirm) -> {
                // The quantity is sent as text, and the result returns through onAddToCartSuccess.
                ApiProducts.getInstance().addToCart(activity!!, selectedVariantId, quantity.toString(), this)
            }
            view?.findViewById<View>(R.id.iv_add) -> {
                quantity += 1
                // setText also fires the watcher, which parses the same number back into quantity.
                requireView().findViewById<EditText>(R.id.et_quantity).setText(quantity.toString())
            }
            view?.findViewById<View>(R.id.iv_minus) -> {
                if (quantity > 1) {
                    quantity -= 1
                    requireView().findViewById<EditText>(R.id.et_quantity).setText(quantity.toString())
                }
            }
        }
    }

    override fun onAddToCartSuccess(baseObject: String) {
        // Reports success to the listener taken from the event before the sheet closes.
        itemCheckoutListener.onItemCheckoutClick(true)
        dismiss()
    }
}
