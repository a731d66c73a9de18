/*
 * Inflates the sign-in layout and, once the view exists, fetches the shared AppPreference instance
 * for the host activity. Nothing is read from it or shown.
 */
package com.dorbefen.dentalmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.utilites.AppPreference

class Sample : Fragment() {
	private lateinit var appPreference: AppPreference

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
		initialize(view)
		return view
	}


	private fun initialize(view: View) {
		// activity!! throws if the fragment is not attached when this runs.
		appPreference = AppPreference.getInstance(activity!!)
	}
}
