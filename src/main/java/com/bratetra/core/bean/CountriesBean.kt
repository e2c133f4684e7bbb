package com.bratetra.core.bean

import java.io.Serializable

/**
 * Countries the shop sells to, with the code of the default country.
 */
class CountriesBean : Serializable {

    /**
     * Never null, so callers may search it directly. A reply without the list leaves it empty.
     */
    var countries: List<Countries> = ArrayList()
    var defaultCountryCode: String? = null

    class Countries : Serializable {
        var countryCode: String? = null
        /**
         * The name, icon, phone rule, language and currency are copied into non-null VO fields, so
         * they default to "" instead of null.
         */
        var countryName: String = ""
        var iconUrl: String = ""
        var phoneCode: Int = 0
        var phoneRegExp: String = ""
        var languageCode: String = ""
        var currencyCode: String = ""
        var freeShippingFeeString: String? = null
        var supportedPaymentTypesV2: List<String>? = null
    }
}
