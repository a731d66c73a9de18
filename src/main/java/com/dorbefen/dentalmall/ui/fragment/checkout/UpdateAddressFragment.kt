/*
 * A form screen that creates a new address or edits an existing one, then returns to the address
 * list through LandingActivity. initialize wires the buttons and a state spinner whose selection
 * rebuilds the city spinner through setupCitySpinner. When the fragment registers with EventBus in
 * onStart, a sticky AddressEventBuss is delivered to onEvent, which fills the form, stores
 * addressItem and switches the screen to edit mode. On save, whether addressItem is initialized
 * decides between updateAddress and createAddress. Every ApiCommon success callback calls
 * replaceAddressFragment, and onStop clears the sticky event and unregisters.
 */
package com.dorbefen.dentalmall.ui.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.address.AddressItem
import com.dorbefen.dentalmall.model.eventbus.AddressEventBuss
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.listeners.DeleteDialogListener

import kotlinx.android.synthetic.main.fragment_update_address.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateAddressFragment : Fragment(), View.OnClickListener, ApiCommon.UpdateAddressCallBack,
    ApiCommon.CreateAddressCallBack, ApiCommon.DeleteAddressCallBack, DeleteDialogListener {
    private lateinit var appPreference: AppPreference
    private var state = "Johor"
    private var city = "Batu Pahat"
    /**
     * Set only in onEvent, so it stays uninitialized in add mode; onClick checks this to choose
     * between update and create, and onConfirmDelete reads its modelId.
     */
    private lateinit var addressItem: AddressItem
    private lateinit var landingActivity: LandingActivity
    // skips the first state selection after an address has been loaded
    private var firstLoad: Boolean = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_update_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        // activity!! requires the fragment to be attached, which holds here because this runs from
        // onViewCreated.
        appPreference = AppPreference.getInstance(activity!!)
        // The cast throws ClassCastException unless the host activity is a LandingActivity, which
        // the success callbacks rely on to navigate.
        landingActivity = activity as LandingActivity
        iv_add.visibility = View.GONE
        tv_delete.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        // The screen starts in add mode; onEvent later switches the title to edit_address and
        // shows the delete button.
        tv_toolbar_title.text = getString(R.string.add_address)
        et_country.setText(getString(R.string.malaysia_code))

        // Choosing a country in the picker overwrites the default country text with that country's
        // name code.
        phone_country_picker.setOnCountryChangeListener {
            et_country.setText(phone_country_picker.selectedCountryNameCode)
        }
        val stateList = resources.getStringArray(R.array.state_malaysia)

        val adapterState = ArrayAdapter<String>(
            activity!!,
            R.layout.custom_spinner_address,
            stateList
        )

        adapterState.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        sp_state.adapter = adapterState

        // A Spinner also reports its initial selection once it is laid out, so position 0 fills
        // the city spinner with the first state's cities without user action.
        sp_state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The order of state_malaysia must match the position mapping in setupCitySpinner,
                // or a state would get another state's cities.
                state = resources.getStringArray(R.array.state_malaysia)[position].toString()
                setupCitySpinner(position, 0)

                et_state.setText(state)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Maps a state_malaysia position to its city array, builds a fresh city adapter and selects
     * city number index. For example, position 12 loads selangor_state and index 0 selects its
     * first city. Any position outside 0 to 13 falls back to johor_state.
     */
    private fun setupCitySpinner(position: Int, index: Int) {

        var cityArray = R.array.johor_state

        when (position) {

            0 -> {
                cityArray = R.array.johor_state
            }
            1 -> {
                cityArray = R.array.kedah_state
            }
            2 -> {
                cityArray = R.array.kelantan_state
            }

            3 -> {
                cityArray = R.array.wilayanh_persekutuan_state
            }
            4 -> {
                cityArray = R.array.melaka_state
            }
            5 -> {
                cityArray = R.array.negeri_sembilan_state
            }
            6 -> {
                cityArray = R.array.pahang_state
            }
            7 -> {
                cityArray = R.array.penang_state
            }
            8 -> {
                cityArray = R.array.perak_state
            }
            9 -> {
                cityArray = R.array.perlis_state
            }
            10 -> {
                cityArray = R.array.sabah_state
            }
            11 -> {
                cityArray = R.array.sarawak_state
            }
            12 -> {
                cityArray = R.array.selangor_state
            }
            13 -> {
                cityArray = R.array.terengganu_state
            }

        }
        var stateCity = resources.getStringArray(cityArray)

        val adapterCity = ArrayAdapter<String>(
            activity!!,
            R.layout.custom_spinner_address,
            stateCity
        )
        adapterCity.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        sp_city.adapter = adapterCity

        // The listener captures cityArray, so it reads names from the same array the adapter shows
        // and keeps et_city in step with the spinner.
        sp_city.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                city = resources.getStringArray(cityArray)[position].toString()
                et_city.setText(city)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Selecting index triggers the listener above, which writes that city into et_city.
        sp_city.setSelection(index)
    }

    override fun onClick(v: View?) {

        if (v == iv_back) {
            activity!!.onBackPressed()
        } else if (v == tv_delete) {
            // Both zeros fill the item and variant positions, which onConfirmDelete does not use;
            // the dialog calls back into this fragment.
            DialogUtils.deleteConfirmationDialog(
                activity!!,
                0,
                0,
                "Confirm to delete address",
                this
            )
        } else if (v == tv_save) {

            val first_name = et_firstName.text.toString()
            val last_name = et_lastName.text.toString()
            val address = et_address.text.toString()
            val addressTwo = et_addressTwo.text.toString()

            // The dialing code comes from the picker and is stored as part of the number. For
            // example, "+60" plus "123456789" gives "+60123456789".
            val countryCode = phone_country_picker.selectedCountryCodeWithPlus

            val phone = countryCode + et_phone.text
            // These locals shadow the state and city fields, so save uses the text fields, which
            // the user can also edit directly.
            val state = et_state.text.toString()
            val city = et_city.text.toString()
            val postcode = et_postcode.text.toString()
            val country = et_country.text.toString()
            val company = et_company.text.toString()
            val default_billing = cb_biling_address.isChecked
            val default_shipping = cb_default_address.isChecked

            // Checks run in a fixed order and only the first failure is shown as a toast. Address
            // line two is the only text field that is not checked. The raw et_phone text is
            // checked because phone always carries the country code and is never empty.
            if (first_name.isEmpty()) {
                Toast.makeText(activity!!, "First Name cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            } else if (last_name.isEmpty()) {
                Toast.makeText(activity!!, "Last Name cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_phone.text.toString().isEmpty()) {
                Toast.makeText(
                    activity!!,
                    "Phone Number cannot be empty",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (state.isEmpty()) {
                Toast.makeText(activity!!, "State cannot be empty", Toast.LENGTH_SHORT).show()
            } else if (city.isEmpty()) {
                Toast.makeText(activity!!, "City cannot be empty", Toast.LENGTH_SHORT).show()
            } else if (postcode.isEmpty()) {
                Toast.makeText(activity!!, "Postcode cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            } else if (country.isEmpty()) {
                Toast.makeText(activity!!, "Country cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            } else if (company.isEmpty()) {
                Toast.makeText(activity!!, "Company cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            }  else if (address.isEmpty()) {
                Toast.makeText(activity!!, "Address cannot be empty", Toast.LENGTH_SHORT)
                    .show()
            }
            else {

                // An address loaded through onEvent is updated by its modelId; otherwise a new one
                // is created. Both checkbox states are sent as the strings "true" or "false".
                if (::addressItem.isInitialized) {
                    ApiCommon.getInstance()
                        .updateAddress(
                            activity!!,
                            addressItem.modelId!!,
                            first_name,
                            last_name,
                            phone,
                            address,
                            addressTwo,
                            country,
                            company,
                            state,
                            postcode,
                            city,
                            default_shipping.toString(),
                            default_billing.toString(),
                            this
                        )
                } else {
                    ApiCommon.getInstance()
                        .createAddress(
                            activity!!,
                            first_name,
                            last_name,
                            phone,
                            address,
                            addressTwo,
                            country,
                            company,
                            state,
                            postcode,
                            city,
                            default_shipping.toString(),
                            default_billing.toString(),
                            this
                        )
                }

            }
        }

    }

    /**
     * Runs once the user confirms in the dialog and ignores status and the positions. It needs
     * addressItem to have been set by onEvent and its modelId to be non-null, or it throws.
     */
    override fun onConfirmDelete(status: Boolean, itemPosition: Int, variantPosition: Int) {

        val addressId = addressItem.modelId

        ApiCommon.getInstance().deleteAddress(activity!!, addressId!!, this)
    }

    /**
     * On success, navigates to the address list, the same as after an update or a create.
     */
    override fun onDeleteAddressSuccess(baseObject: String) {
        landingActivity.replaceAddressFragment()
    }


    /**
     * Because the subscription is sticky, an event posted before this fragment existed is still
     * delivered when onStart registers it. The MAIN thread mode lets it update views safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(addressEventBuss: AddressEventBuss) {

        addressItem = addressEventBuss.addressItem
        tv_delete.visibility = View.VISIBLE
        tv_toolbar_title.text = getString(R.string.edit_address)

        // The picker takes the saved number's country and its code is cut off, matching how save
        // prepends the picker code. Example: "+6591234567" gives +65 and "91234567".
        phone_country_picker.setFullNumber(addressItem.phone)
        val phoneNumber = addressItem.phone!!.replace(phone_country_picker.selectedCountryCodeWithPlus, "")

        et_firstName.setText(addressItem.firstName)
        et_lastName.setText(addressItem.lastName)
        et_phone.setText(phoneNumber)
        et_state.setText(addressItem.provinceName)
        et_address.setText(addressItem.address)
        et_addressTwo.setText(addressItem.addressTwo)
        et_city.setText(addressItem.city)
        et_postcode.setText(addressItem.zipCode)
        et_country.setText(addressItem.countryId)
        et_company.setText(addressItem.company)

        // Both flags are unwrapped with !!, so a missing value throws.
        cb_biling_address.isChecked = addressItem.isDefaultBilling!!


        cb_default_address.isChecked = addressItem.isDefaultShipping!!

        // Replaces the adapter and listener that initialize set, so state changes from now on
        // respect firstLoad.
        val stateList = resources.getStringArray(R.array.state_malaysia)

        val adapterState = ArrayAdapter<String>(
            activity!!,
            R.layout.custom_spinner_address,
            stateList
        )

        adapterState.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        sp_state.adapter = adapterState

        sp_state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                state = resources.getStringArray(R.array.state_malaysia)[position].toString()

                // The first callback is the programmatic selection made below. Skipping it keeps
                // the spinner from resetting the city to index 0 and from overwriting the saved
                // state and city text.
                if (firstLoad) {
                    firstLoad = false
                } else {
                    setupCitySpinner(position, 0)
                    et_state.setText(state)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // A linear search for the saved province name. For example, if "Perak" is at index 8, the
        // spinner selects 8. With no match, the position stays 0 and the spinner selection is left
        // unchanged.
        var positionStateSpinner = 0
        // The fixed range 0 to 13 matches the 14 branches of the mapping and assumes
        // state_malaysia has at least 14 entries.
        for (i in 0..13) {
            val provinceName = resources.getStringArray(R.array.state_malaysia)[i]

            if (provinceName == addressItem.provinceName) {
                sp_state.setSelection(i)

                positionStateSpinner = i
                break
            } else {
                positionStateSpinner = 0
            }
        }

        // Repeats the state-to-city mapping from setupCitySpinner so the saved city can be found
        // in the right array.
        var cityArray = R.array.johor_state

        when (positionStateSpinner) {

            0 -> {
                cityArray = R.array.johor_state
            }
            1 -> {
                cityArray = R.array.kedah_state
            }
            2 -> {
                cityArray = R.array.kelantan_state
            }

            3 -> {
                cityArray = R.array.wilayanh_persekutuan_state
            }
            4 -> {
                cityArray = R.array.melaka_state
            }
            5 -> {
                cityArray = R.array.negeri_sembilan_state
            }
            6 -> {
                cityArray = R.array.pahang_state
            }
            7 -> {
                cityArray = R.array.penang_state
            }
            8 -> {
                cityArray = R.array.perak_state
            }
            9 -> {
                cityArray = R.array.perlis_state
            }
            10 -> {
                cityArray = R.array.sabah_state
            }
            11 -> {
                cityArray = R.array.sarawak_state
            }
            12 -> {
                cityArray = R.array.selangor_state
            }
            13 -> {
                cityArray = R.array.terengganu_state
            }
        }


        // Looks for the saved city in that state's array and, if found, rebuilds the city spinner
        // with it selected. If it is not found, the city spinner is left as it was and et_city
        // keeps the saved text.
        val size = resources.getStringArray(cityArray).size
        for (i in 0 until size) {
            var city = resources.getStringArray(cityArray)[i]

            if (city == addressItem.city) {
                setupCitySpinner(positionStateSpinner, i)

                break
            }
        }

    }

    /**
     * Removing the sticky event stops a later visit from opening in edit mode with a stale
     * address. Unregistering pairs with the register call in onStart.
     */
    override fun onStop() {
        val stickyEventBus =
            EventBus.getDefault().getStickyEvent(AddressEventBuss::class.java)
        //remove it if it's not null
        if (stickyEventBus != null) {
            EventBus.getDefault().removeStickyEvent(stickyEventBus)
        }
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        // Registering delivers any pending sticky AddressEventBuss to onEvent. Views already exist
        // at this point because onViewCreated ran earlier.
        EventBus.getDefault().register(this)
        super.onStart()

    }

    /**
     * Returns to the address list after the server accepts the update.
     */
    override fun onUpdateAddressSuccess(baseObject: String) {
        landingActivity.replaceAddressFragment()
    }

    /**
     * Returns to the address list after the server creates the address.
     */
    override fun onCreateAddressSuccess(baseObject: String) {
        landingActivity.replaceAddressFragment()
    }


}
