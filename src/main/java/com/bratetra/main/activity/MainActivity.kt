/*
 * Runs the main screen, where a bottom menu picks fragments from MainViewModel. Each fragment is
 * added once into fl_parent and after that is only hidden or shown. currentFragment holds the
 * visible fragment and lastIndex holds its view-model index; both are saved on state save and read
 * back in initParameters before initListener reselects the tab. EventBus MainEvent messages switch
 * tabs, pass data to CategoryFragment and open or close the start drawer. Back closes an open
 * drawer first; otherwise it needs two presses within two seconds to finish every collected
 * activity.
 */
package com.bratetra.main.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.common.ActivityCollector
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.core.event.MainEvent
import com.bratetra.main.R
import com.bratetra.main.databinding.MainActivityMainBinding
import com.bratetra.main.fragment.CategoryFragment
import com.bratetra.main.viewmodel.MainViewModel
import com.bratetra.main.widget.DrawerLayoutStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : VMActivity<MainActivityMainBinding, MainViewModel>() {

    /**
     * View-model index of the shown tab, set only through switchFragment to 0, 2 or 3 and restored
     * from the saved bundle.
     */
    private var lastIndex = 0
    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.main_activity_main
    override fun getViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LwzLogUtil.d(TAG, "onSaveInstanceState()")
        if (currentFragment != null) {
            // Stores a fragment reference under "currentFragment", which initParameters reads back
            // after recreation.
            supportFragmentManager.putFragment(outState, "currentFragment", currentFragment!!)
        }
        outState.putInt("lastIndex", lastIndex)
    }

    override fun initParameters(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // initListener selects this tab again.
            lastIndex = savedInstanceState.getInt("lastIndex")
            //隐藏恢复出来的Fragment
            val savedFragment: Fragment? =
                supportFragmentManager.getFragment(savedInstanceState, "currentFragment")
            // After recreation currentFragment starts as null, so switchFragment would not hide
            // this restored fragment; hiding it here keeps it from staying visible under the newly
            // selected one.
            if (savedFragment != null) {
                supportFragmentManager.beginTransaction()
                    .hide(savedFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarAlpha(0f)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
        viewModel.initFragmentList()
    }

    override fun initListener() {
        // Menu items map to view-model indices 0, 2 and 3, and any other item falls back to 0;
        // returning true keeps the item shown as selected.
        dataBinding.rvMenu.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.item_home -> switchFragment(0)
                R.id.item_category -> switchFragment(2)
                R.id.item_me -> switchFragment(3)
                else -> switchFragment(0)
            }
            LwzLogUtil.d(TAG, "setOnItemSelectedListener()," + it)
            true
        }
        // This is set after the listener is attached, so selecting the tab runs switchFragment and
        // shows its fragment: home on a first start, the tab shown before after a recreation.
        dataBinding.rvMenu.selectedItemId = when (lastIndex) {
            2 -> R.id.item_category
            3 -> R.id.item_me
            else -> R.id.item_home
        }

        dataBinding.dlView.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                dataBinding.dlsStart.onDrawerOpened()
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })

        dataBinding.dlsStart.setCallback(object : DrawerLayoutStart.Callback {
            override fun onClickCountry() {
            }
        })

    }

    /**
     * Builds one transaction that hides the current fragment and then either adds the chosen one,
     * tagged with its class's simple name, or shows it if it was added before. Using hide and show
     * instead of replace keeps each fragment's views and state alive between tabs.
     * commitAllowingStateLoss lets the switch go through even after state has been saved.
     */
    private fun switchFragment(index: Int) {
        LwzLogUtil.d(TAG, "switchFragment(),index: $index")
        val fragment = viewModel.getFragment(index)
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            currentFragment?.run { transaction.hide(this) }
            if (!it.isAdded) {
                transaction
                    .add(R.id.fl_parent, it, it::class.simpleName)
                    .commitAllowingStateLoss()
            } else {
                transaction
                    .show(it)
                    .commitAllowingStateLoss()
            }

            currentFragment = fragment
        }
        // lastIndex is updated even when getFragment returns null, so the saved tab can differ
        // from the fragment actually on screen.
        if (lastIndex != index) {
            lastIndex = index
        }
    }

    private fun openDrawer() {
        dataBinding.dlView.openDrawer(Gravity.START)
    }

    private fun closeDrawer() {
        dataBinding.dlView.closeDrawer(Gravity.START)
    }

    /**
     * EventBus接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(messageEvent: MessageEvent) {
        super.onMessageEvent(messageEvent)
        if (messageEvent is MainEvent) {
            val event = messageEvent
            if (event.type == MainEvent.REPLACE_FRAGMENT) {
                closeDrawer()
                when (event.index) {
                    0 -> dataBinding.rvMenu.selectedItemId = R.id.item_home
                    2 -> dataBinding.rvMenu.selectedItemId = R.id.item_category
                    3 -> dataBinding.rvMenu.selectedItemId = R.id.item_me
                    else -> dataBinding.rvMenu.selectedItemId = R.id.item_home
                }
                // This check runs after the menu selection above, so the event data reaches the
                // category fragment only when that fragment is current at this point.
                if (currentFragment is CategoryFragment) {
                    val fragment = currentFragment as CategoryFragment?
                    fragment!!.setData(event.data)
                }
            } else if (event.type == MainEvent.OPEN_DRAWER) {
                openDrawer()
            } else if (event.type == MainEvent.CLOSE_DRAWER) {
                closeDrawer()
            }
        }
    }

    private var backPressTime: Long = 0
    override fun onBackPressed() {
        if (dataBinding.dlView.isDrawerOpen(Gravity.START)) {
            //抽屉打开时只关闭抽屉
            dataBinding.dlView.closeDrawer(Gravity.START)
        } else {
            val backPressTimeCur = System.currentTimeMillis()
            // backPressTime starts at 0, so the first press always shows the tip. For example, a
            // press at 10000 ms shows the tip; a second press at 11500 ms is 1500 ms later and
            // exits, while one at 12500 ms is 2500 ms later and only shows the tip again.
            if (backPressTimeCur - backPressTime > 2000) {
                showToast(getString(R.string.main_exit_tip))
                backPressTime = backPressTimeCur
            } else {
                exitApp()
                super.onBackPressed()
            }
        }
    }

    private fun exitApp() {
        LwzLogUtil.d(TAG, "onBackPressed(),应用退出曝光上报")
        // Finishes all collected activities before super.onBackPressed handles this one.
        ActivityCollector.finishAll()
    }


}
