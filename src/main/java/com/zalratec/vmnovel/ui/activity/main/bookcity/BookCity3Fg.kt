/*
 * Shows a book city page built on the channel loading in BookCityBaseFg. When the inherited
 * channelBeanList gets a list, the observer adds a BookCityItemFg for position 0 into flContainer
 * and gives it a hot word from the stored search hots. When the value is null, the no-network
 * layout is shown instead. The first setup and the retry button both call loadData, which is what
 * fills channelBeanList.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.vw_book_city_3.*

class BookCity3Fg : BookCityBaseFg() {
    // Holds the page most recently created by the observer; null until a channel list first
    // arrives.
    var fragment: BookCityItemFg? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vw_book_city_3, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    // Passes the index in the arguments Bundle under the key "position" rather than through a
    // constructor parameter.
    private fun createFragment(position: Int): BookCityItemFg {
        val fragment = BookCityItemFg()
        val args = Bundle()
        args.putInt("position", position)
        fragment.arguments = args
        return fragment
    }


    private fun initView() {

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // only when the fragment is.
        channelBeanList.observe(viewLifecycleOwner) {
            if (it != null) {
                fragment = createFragment(0)
                // committed, not run at once: the value can come while the host runs its transactions
                fragmentManager!!.beginTransaction().add(flContainer.id, fragment!!).commitAllowingStateLoss()

                // Preset a random hot search word for the new page
                val searchHots = PrefsManager.getSearchHots()
                if (searchHots != null && searchHots.result != null) {
                    val size = FunUtils.randomIndex(searchHots.result!!.size)
                    fragment?.setHotWord(searchHots.result!![size])
                }
            }
            // Runs for every value, so a null (failed load with no cache) shows the no-network
            // layout and any list hides it.
            noNetLayout.visibility = if (it != null) View.GONE else View.VISIBLE
        }

        tvbutton.setOnClickListener { loadData() }
        loadData()
    }

}
