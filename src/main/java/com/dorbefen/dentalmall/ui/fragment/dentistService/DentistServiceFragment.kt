/*
 * Displays the title, price and HTML description of a single dentist service. A sticky event
 * carries the whole service response plus the index of the service to show, and onEvent picks that
 * entry once onStart registers the fragment. The back icon simply returns to the previous screen.
 */
package com.dorbefen.dentalmall.ui.fragment.dentistService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.databinding.FragmentDentistServiceBinding
import com.dorbefen.dentalmall.model.eventbus.DentistServiceEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one of the scanned dentist's services, chosen by the index in a sticky
 * DentistServiceEventBus.
 */
class DentistServiceFragment : Fragment(), View.OnClickListener {
    /**
     * Created in onCreateView before onStart registers, so onEvent can use it.
     */
    private lateinit var view: FragmentDentistServiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentDentistServiceBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentDentistServiceBinding) {
        view.toolbar.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == view.toolbar.ivBack) {
            requireActivity().onBackPressed()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(dentistServiceEventBus: DentistServiceEventBus) {
        // result and services must be non-null and index within the list, or this throws; index 2
        // needs at least three services.
        val service =
            dentistServiceEventBus.dentistServiceResponse.result!!.services!![dentistServiceEventBus.index]
        view.tvProductName.text = service.title
        view.tvProductPrice.text = service.price
        // The description is rendered as HTML with an empty base URL, so it must be non-null.
        view.wvProductDesc.loadDataWithBaseURL(
            "", service.description!!, "text/html",
            "UTF-8", ""
        )
    }

    override fun onStart() {
        // Registering delivers the stored sticky event on the main thread.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
