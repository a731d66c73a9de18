/*
 * Displays the outcome of a checkout and offers two ways out of it. onCreateView builds the
 * binding and wires the back and return-home clicks. The result itself arrives only after onStart
 * registers the fragment, so the binding already exists when onEvent fills in the icon, title and
 * description. The fragment stays subscribed only between onStart and onStop.
 */
package com.dorbefen.dentalmall.ui.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.FragmentCheckoutResultBinding
import com.dorbefen.dentalmall.model.eventbus.CheckoutResponseEventBuss
import com.dorbefen.dentalmall.model.eventbus.UpdateCartEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the payment page's answer, delivered by a sticky CheckoutResponseEventBuss. Only the status
 * "success" counts as paid.
 */
class CheckoutResultFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read by onClick and onEvent, so neither may run before the view is
     * created.
     */
    private lateinit var view: FragmentCheckoutResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // root.
        view = FragmentCheckoutResultBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentCheckoutResultBinding) {
        view.toolbar.tvToolbarTitle.text = getString(R.string.checkout)
        view.toolbar.ivCart.visibility = View.INVISIBLE
        view.toolbar.ivBack.setOnClickListener(this)
        view.tvReturnHome.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares view references, so only the exact back icon or return-home text matches.
        if (v == view.toolbar.ivBack) {
            requireActivity().onBackPressed()
        } else if (v == view.tvReturnHome) {
            // The order may have emptied the cart, so the home screen reloads its badge when it
            // starts again.
            EventBus.getDefault().postSticky(UpdateCartEventBus(0))
            // Pops every screen added on top of the home fragment, which was added without a back
            // stack entry.
            requireActivity().supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * A sticky event is kept by EventBus after posting, so it is delivered again on every onStart
     * registration and the screen is refilled each time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(checkoutResponseEventBuss: CheckoutResponseEventBuss) {
        // Any status other than "success", including an empty one, takes the failure branch; a
        // status of "failed" shows "(status: failed)".
        if (checkoutResponseEventBuss.status == "success") {
            view.ivPaymentStatus.setImageResource(R.drawable.ic_payment_success)
            view.tvPaymentTitle.text = "Payment Successful"
            view.tvPaymentDesc.text = "Thank you! Your order has been placed."
        } else {
            view.ivPaymentStatus.setImageResource(R.drawable.ic_payment_failed)
            view.tvPaymentTitle.text = "Payment Unsuccessful"
            view.tvPaymentDesc.text =
                "Your order has not been paid (status: ${checkoutResponseEventBuss.status})."
        }
    }

    override fun onStart() {
        // Registration here delivers the pending sticky result at once on the main thread.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        // Unregistering stops updates to a view that is no longer visible.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
