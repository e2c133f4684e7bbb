/*
 * Follows the first start from the splash screen into the country picker. Its rows must match the
 * server's country names in order. The test then taps the second country. It checks that the
 * country's code and details are saved, that the language header ends with that code, that home
 * starts and that the picker finishes.
 */
package com.bratetra.main

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.inshop.activity.SplashActivity
import com.bratetra.main.activity.SelectCountryActivity
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectCountryTest : MainAppTest() {
    @Test
    fun onTheFirstStartATappedCountryIsStoredAndHomeOpens() {
        open<SplashActivity>(SplashActivity::class.java)
        val screen = open<SelectCountryActivity>(nextStarted("/main/activity/select/country"))
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        val names = server.state.list("countries").map { (it as JSONObject).getString("countryName") }
        // Each row should hold only its country name, so every name is wrapped as a one-item list.
        assertEquals(names.map { listOf(it) }, rowTexts(list, names.size))

        // The second country in the server's list is the one expected to have code AE.
        tap(rows(list)[1])
        assertEquals("AE", SpUtils.getDataString("country_code", ""))
        assertEquals("United Arab Emirates", JSONObject.parseObject(SpUtils.getDataString("country_info", "")).getString("countryName"))
        assertTrue(EasyHttp.getInstance().commonHeaders.get("Accept-Language").endsWith("-AE"))
        nextStarted("/main/activity/home")
        assertTrue(screen.isFinishing)
    }
}
