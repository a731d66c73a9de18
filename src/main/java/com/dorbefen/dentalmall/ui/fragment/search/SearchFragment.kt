/*
 * Presents a search field that takes focus and forces the soft keyboard up when the view is
 * created. Each text change is stored in query. Submitting the field or tapping tv_search posts
 * the query as a sticky CategoryListingEventBus event, then pushes SearchResultFragment onto the
 * LandingActivity back stack. The back and cart icons leave this screen, and the cart icon's
 * destination depends on login state.
 */
package com.dorbefen.dentalmall.ui.fragment.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.CategoryListingEventBus
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import kotlinx.android.synthetic.main.fragment_search.view.*
import org.greenrobot.eventbus.EventBus

/*
@Desc: Content Search
*/
class SearchFragment : Fragment(), View.OnClickListener ,SearchView.OnQueryTextListener{

    private lateinit var appPreference:AppPreference
    /**
     * Holds the latest text from onQueryTextChange or onQueryTextSubmit. If nothing was typed,
     * tv_search posts an empty string.
     */
    private var query : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        appPreference = AppPreference.getInstance(activity!!)
        view.tv_search.visibility = View.VISIBLE
        view.iv_cart.visibility = View.INVISIBLE
        view.iv_back.setOnClickListener(this)
        view.iv_cart.setOnClickListener(this)
        view.tv_search.setOnClickListener(this)
        view.sv_search.setOnQueryTextListener(this)

        view.sv_search.requestFocus()
        // Bring up the keyboard for the search field
        val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. HIDE_IMPLICIT_ONLY
        // matters only when toggleSoftInput finds the keyboard already shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    override fun onClick(v: View?) {
        // Every branch first clears focus from the search view before leaving this screen.
        if (v == getView()?.iv_back) {
            getView()?.sv_search!!.isFocusable = false
            getView()?.sv_search!!.isIconified = false
            getView()?.sv_search!!.clearFocus()
            activity!!.onBackPressed()
        } else if (v == getView()?.iv_cart) {
            getView()?.sv_search!!.isFocusable = false
            getView()?.sv_search!!.isIconified = false
            getView()?.sv_search!!.clearFocus()
            // The is_logged_in preference picks the destination. When true, CartFragment is added
            // within LandingActivity; otherwise AuthenticationActivity is started.
            if (appPreference.getBoolean("is_logged_in"))
                (activity as LandingActivity).addFragmentInBackStack(CartFragment())
            else
                startActivity(Intent(activity!!, AuthenticationActivity::class.java))
        }else if (v == getView()?.tv_search) {
            getView()?.sv_search!!.isFocusable = false
            getView()?.sv_search!!.isIconified = false
            getView()?.sv_search!!.clearFocus()
            // The event is posted sticky before the result fragment is added. EventBus therefore
            // already holds it when a later subscriber registers.
            EventBus.getDefault()
                .postSticky(CategoryListingEventBus(query,""))
            (activity!! as LandingActivity).addFragmentInBackStack(SearchResultFragment())
        }

    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        getView()?.sv_search!!.isFocusable = false
        getView()?.sv_search!!.isIconified = false
        getView()?.sv_search!!.clearFocus()
        this.query = query!!
        EventBus.getDefault()
            .postSticky(CategoryListingEventBus(this.query, ""))
        (activity!! as LandingActivity).addFragmentInBackStack(SearchResultFragment())

        // Returning true marks the submission as handled, so SearchView takes no default action.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        this.query = newText!!

        // Returning false leaves further handling to SearchView; this method only records the
        // text.
        return false
    }

}
