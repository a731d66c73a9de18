/*
 * Shows the side menu: a list filled from the server, account links and a login or logout entry.
 * The stored role picks the request at setup: dentist history for patients and categories for
 * everyone else. Both success callbacks fill the same RecyclerView, and only if the view still
 * exists. Tapping a category posts a sticky event with the chosen subcategory before opening
 * CategoryFragment. The profile and order links open screens inside LandingActivity for logged-in
 * users and send other users to AuthenticationActivity.
 */
package com.dorbefen.dentalmall.ui.fragment

import android.content.Intent
import android.net.Uri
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
import com.dorbefen.dentalmall.model.category.CategoryItem
import com.dorbefen.dentalmall.model.category.CategoryResponse
import com.dorbefen.dentalmall.model.dentistHistory.DentistHistoryItem
import com.dorbefen.dentalmall.model.dentistHistory.DentistHistoryResponse
import com.dorbefen.dentalmall.model.eventbus.CategoryListingEventBus
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderHistoryFragment
import com.dorbefen.dentalmall.ui.fragment.product.CategoryFragment
import com.dorbefen.dentalmall.ui.fragment.profile.ProfileFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.adapters.CategoryAdapter
import com.dorbefen.dentalmall.view.adapters.DentistHistoryAdapter
import com.dorbefen.dentalmall.view.listeners.CategoryListener
import com.dorbefen.dentalmall.view.listeners.DentistHistoryListener
import com.dorbefen.dentalmall.view.listeners.LogoutDialogListener
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_menu.*
import org.greenrobot.eventbus.EventBus

class MenuFragment : Fragment(), View.OnClickListener, ApiCommon.CategoryCallBack, CategoryListener, LogoutDialogListener, ApiCommon.DentistHistoryCallBack, DentistHistoryListener {
    private lateinit var appPreference: AppPreference
    /**
     * Set only when a non-empty category list arrives. onCategoryClicked reads it, and that can
     * only happen after the adapter built from it is shown.
     */
    private lateinit var categoryItem:List<CategoryItem>
    private lateinit var dentistHistoryItem:List<DentistHistoryItem>
    private var isPatient:Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView=inflater.inflate(R.layout.fragment_menu, container, false)
        setupUI(contentView)
        return contentView
    }

    private fun setupUI(view: View) {
        appPreference = AppPreference.getInstance(activity!!)
        // Case is ignored, and a missing role counts as not a patient.
        isPatient = (appPreference.getString("role")?.toLowerCase(Locale.ROOT) == "patient")

        if(isPatient)
            ApiCommon.getInstance().getDentistHistory(activity!!, this)
        else
            ApiCommon.getInstance().getCategory(activity!!, this)

        view.findViewById<TextView>(R.id.tv_my_profile).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_my_orders).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_contact_us).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_login).setOnClickListener(this)

        // Without a login, the title and the tv_login label keep their layout text.
        if (appPreference.getBoolean("is_logged_in")) {
            // Shown as last name then first name, for example Smith John.
            val name = """${appPreference.getString("last_name")} ${appPreference.getString("first_name")}"""
            view.findViewById<TextView>(R.id.tv_toolbar_title).text = name
            view.findViewById<TextView>(R.id.tv_login).text = getString(R.string.logout)
        }

    }

    override fun onClick(v: View?) {
        when (v) {
            // Each branch compares the clicked view by reference with the view found by that id in
            // this fragment's layout.
            iv_back -> activity!!.onBackPressed()

            // This branch and tv_my_orders need LandingActivity as host, because the cast throws
            // otherwise.
            tv_my_profile -> {
                if (appPreference.getBoolean("is_logged_in")) {
                    (activity as LandingActivity).addFragmentInBackStack(
                        ProfileFragment()
                    )
                } else {
                    startActivity(Intent(activity!!, AuthenticationActivity::class.java))
                }

            }

            tv_my_orders -> {
                if (appPreference.getBoolean("is_logged_in")) {
                    (activity as LandingActivity).addFragmentInBackStack(
                        OrderHistoryFragment()
                    )
                } else {
                    startActivity(Intent(activity!!, AuthenticationActivity::class.java))
                }
            }

            tv_contact_us -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://store.example/contact")
                startActivity(intent)
            }

            tv_login -> {
                if (appPreference.getBoolean("is_logged_in")) {
                   // Logout asks for confirmation first, and the dialog reports back through
                   // onConfirmLogout.
                   DialogUtils.logoutConfirmationDialog(activity!!, this)
                }
                else
                    startActivity(Intent(activity!!, AuthenticationActivity::class.java))
            }

        }
    }

    override fun onCategorySuccess(baseObject: String) {
        val categoryResponse = AppUtility.getGson().fromJson(baseObject, CategoryResponse::class.java)
        // A null or empty result leaves the list unchanged. The view lookup is null-safe because
        // the response can arrive after the fragment's view is gone.
        if (categoryResponse.result != null && categoryResponse.result.isNotEmpty()) {
            categoryItem = categoryResponse.result
            view?.findViewById<RecyclerView>(R.id.rv_category)?.let { rvCategory->
                rvCategory.layoutManager =
                    LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                rvCategory.adapter = CategoryAdapter(categoryItem, this)
                rvCategory.isNestedScrollingEnabled = false
                rvCategory.setHasFixedSize(true)
            }
        }
    }

    override fun onCategoryClicked(parentPosition: Int, position: Int) {
        // The event is sticky, so CategoryFragment receives it when it subscribes after being
        // added. parentPosition picks the category and position picks its subcategory: 1 and 0
        // give the first subcategory of the second category. A null subcategory list, name or id
        // throws.
        EventBus.getDefault().postSticky(
            CategoryListingEventBus(
                categoryItem[parentPosition].subCategory!![position].name!!,
                categoryItem[parentPosition].subCategory!![position].id!!
            )
        )
        (activity as LandingActivity).addFragmentInBackStack(
            CategoryFragment()
        )
    }

    override fun onConfirmLogout(status: Boolean) {
        if(status){
            // Clearing preferences removes every stored value, including the login flag and
            // tokens, before AuthenticationActivity opens. finishAffinity then closes this
            // activity and those below it in the task. A false status does nothing.
            appPreference.clear()
            startActivity(Intent(activity!!, AuthenticationActivity::class.java))
            activity!!.finishAffinity()
        }
    }

    override fun onDentistHistorySuccess(baseObject: String) {
        val dentistHistoryResponse = AppUtility.getGson().fromJson(baseObject, DentistHistoryResponse::class.java)
        // Unlike categories, an empty dentist list is still shown. A null dentists field throws at
        // the !! check.
        if (dentistHistoryResponse.result != null) {
            dentistHistoryItem = dentistHistoryResponse.result.dentists!!
            view?.findViewById<RecyclerView>(R.id.rv_category)?.let {
                it.layoutManager =
                        LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                it.adapter = DentistHistoryAdapter(dentistHistoryItem, this)
                it.isNestedScrollingEnabled = false
                it.setHasFixedSize(true)
            }
        }
    }

    override fun onDentistHistoryClicked(parentPosition: Int, position: Int) {

    }

}
