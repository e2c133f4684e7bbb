package com.bratetra.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.fastjson.JSONObject
import com.bratetra.AppTest
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.http.HttpParamsManager
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.http.CoreHttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Core's jobs run on plain screens of the app; routes of packages outside the build get a stand-in target. */
abstract class CoreTest : AppTest() {
    private val testRoutes = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun warehouse(field: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        .getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<String, Any>

    @After
    fun dropTestRoutes() {
        warehouse("routes").keys.removeAll(testRoutes)
    }

    /** A plain screen of the app to show popups and views on. */
    fun screen(): AppCompatActivity = open(AppCompatActivity::class.java)

    /** An anonymous user of the stand-in, whose token the app sends. */
    fun signIn(): JSONObject {
        val user = server.state.newUser()
        SpUtils.saveDataString("token", user.getString("userToken"))
        HttpParamsManager.resetHttpHeaders()
        return user
    }

    /** A product as the stand-in serves it to the popups' callers. */
    fun product(id: String): QueryProductBean {
        var product: QueryProductBean? = null
        CoreHttpManager.queryProduct(id, object : CommonCallback<QueryProductBean>() {
            override fun onSuccess(data: QueryProductBean?) {
                product = data
            }
        })
        waitFor("product $id") { product != null }
        return product!!
    }

    /** A finger's tap: unlike performClick, a view that is not clickable takes none. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view under root whose text is exactly text. */
    fun textView(root: View, text: String): TextView = find(root) { it is TextView && it.text.toString() == text } as TextView

    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Runs action and returns the intent of the activity it opened through ARouter's path. A path of a package
     * outside this build leads to a test target; a path in the build leads to its own activity.
     */
    fun navigatedTo(path: String, action: () -> Unit): Intent {
        val routes = warehouse("routes")
        val group = path.split("/")[1]
        if (!routes.containsKey(path) && !warehouse("groupsIndex").containsKey(group)) {
            routes[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, group, null, -1, Int.MIN_VALUE)
            testRoutes += path
        }
        action()
        val intent = nextStarted()
        assertEquals((routes[path] as RouteMeta).destination.name, intent.component!!.className)
        return intent
    }
}
