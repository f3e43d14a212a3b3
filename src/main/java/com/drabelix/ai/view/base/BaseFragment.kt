/*
 * Gives fragments a shared base that stores the host context when attached, along with typed
 * references when the host is a BaseActivity or NavigationActivity. It also keeps the created view
 * as rootView. The snackbar helpers forward to the BaseActivity host, so they do nothing before
 * onAttach or under any other host. The variant without a view also relies on onViewCreated having
 * set rootView.
 */
package com.drabelix.ai.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    var mContext: Context? = null
    var base: BaseActivity? = null
    var navigation: NavigationActivity? = null
    var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // need to enable to support options menu
        setHasOptionsMenu(true)
    }

    /**
     * Allows all fragments to set a root view to show snack bar error messages
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        // Each type check is separate, so a host that is both types fills both fields.
        if (context is BaseActivity)
            base = context

        if (context is NavigationActivity)
            navigation = context
    }

    fun hideKeybaord(v: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager?
        imm!!.hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }


    fun showSnackBar(view: View?, message: String?) {
        if (base != null) {
            base?.let {
                base?.showSnackBar(view, message)
            }
        }
    }

    fun showSnackBar(message: String?) {
        if (base != null) {
            base?.let {
                base?.showSnackBar(rootView, message)
            }
        }

    }


    /**
     * Builds placeholder strings; for example, length 3 gives test 0, test 1 and test 2, while
     * zero or a negative length gives an empty list.
     */
    fun getDummyList(length: Int): MutableList<String> {
        val list = mutableListOf<String>()
        for (n in 0 until length) {
            list += "test $n"
        }
        return list
    }

}
