/*
 * Shows the partner list fetched from the server and opens a vendor profile when a partner is
 * tapped. initialize sets up the toolbar and starts the partner request, with this fragment as the
 * callback. onPartnerSuccess then parses the JSON and binds the RecyclerView. A tap reaches
 * onFeaturedPartnerClicked, which posts that partner's vendor id as a sticky event and then pushes
 * VendorProfileFragment.
 */
package com.dorbefen.dentalmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.VendorProfileEventBus
import com.dorbefen.dentalmall.model.partners.PartnerResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.PartnerAdapter
import com.dorbefen.dentalmall.view.listeners.FeaturedPartnerListener

import org.greenrobot.eventbus.EventBus

class PartnerFragment : Fragment(), View.OnClickListener, ApiCommon.PartnerCallBack, FeaturedPartnerListener {
	private lateinit var appPreference: AppPreference
	private lateinit var landingActivity: LandingActivity
	/**
	 * Set only in onPartnerSuccess, so as a lateinit it throws if it is read before a successful
	 * response.
	 */
	private lateinit var partnerResponse: PartnerResponse
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_partner, container, false)
		initialize(view)
		return view
	}

	private fun initialize(view: View) {
		landingActivity = activity as LandingActivity
		appPreference = AppPreference.getInstance(activity!!)
		view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
		view.findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.partners)
		view.findViewById<ImageView>(R.id.iv_cart).visibility = View.INVISIBLE
		ApiCommon.getInstance().getPartners(activity!!, this)
	}

	override fun onPartnerSuccess(baseObject: String) {
		partnerResponse = AppUtility.gson.fromJson(baseObject, PartnerResponse::class.java)
		// The status match ignores case, so "SUCCESS" also binds. Any other status leaves the list
		// without an adapter and shows no message.
		if (partnerResponse.status.equals("Success", ignoreCase = true)) {
			view?.findViewById<RecyclerView>(R.id.rv_partner)!!.layoutManager =
				LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
			view?.findViewById<RecyclerView>(R.id.rv_partner)!!.adapter =
				PartnerAdapter(partnerResponse.partner!!, this)
			view?.findViewById<RecyclerView>(R.id.rv_partner)!!.isNestedScrollingEnabled = false
			view?.findViewById<RecyclerView>(R.id.rv_partner)!!.setHasFixedSize(true)
		}
	}

	override fun onClick(v: View?) {
		when (v) {
			// Compares the clicked view with the back icon found in this fragment's own view.
			view?.findViewById<ImageView>(R.id.iv_back) -> {
				activity!!.onBackPressed()
			}
		}
	}

	override fun onFeaturedPartnerClicked(position: Int) {
		// Posting sticky keeps the event after delivery, so a subscriber that registers later in
		// the new fragment still gets the id. position indexes the same list that was given to the
		// adapter.
		EventBus.getDefault()
			.postSticky(VendorProfileEventBus(partnerResponse.partner!![position].vendorId!!))
		landingActivity.addFragmentInBackStack(VendorProfileFragment())
	}
}
