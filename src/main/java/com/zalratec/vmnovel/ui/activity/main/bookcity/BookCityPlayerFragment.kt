/*
 * Hosts a single audio-channel item fragment inside a container padded below the status bar.
 * onCreateView inflates the layout, then onActivityCreated runs initView, which observes
 * channelBeanList and switches between the item fragment and the no-network layout. loadData(true)
 * is called once at start and again on each tvbutton tap.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.vw_book_city_player.*

class BookCityPlayerFragment :BookCityBaseFg() {
    // Holds the newest fragment made by the observer; null until a non-null channelBeanList value
    // arrives.
    var itemFragment: BookCityItemFg? = null

    // Arguments carry the position and isAudioChannel set to true; this class only ever passes 0.
    private fun createFragment(position: Int): BookCityItemFg {
        val itemFragment = BookCityItemFg()
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putBoolean("isAudioChannel",true)
        itemFragment.arguments = bundle
        return itemFragment
    }
    private fun initView() {
        if (FunUtils.isDarkTheme()) {
            flContainerPlayer.setBackgroundColor(getResourceColor(R.color._21272E))
        }
        // Top padding equal to the status bar height keeps the content out from under the status
        // bar.
        flContainerPlayer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Bound to viewLifecycleOwner, so observation stops with the view; each non-null value
        // adds one more item fragment to the container.
        channelBeanList.observe(viewLifecycleOwner) {
            if (it != null) {
                itemFragment = createFragment(0)
                // committed, not run at once: the value can come while the host runs its transactions
                fragmentManager!!.beginTransaction().add(flContainerPlayer.id, itemFragment!!).commitAllowingStateLoss()
            }
            // A null value shows the no-network layout; any other value hides it.
            noNetLayout.visibility = if (it != null) View.GONE else View.VISIBLE
        }
        tvbutton.setOnClickListener {
            loadData(true)
        }
        loadData(true)
    }

    // initView runs here because the synthetic view lookups need the view that onCreateView has
    // already inflated.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.vw_book_city_player, container, false)
    }

}
