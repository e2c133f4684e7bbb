/*
 * Holds a two-level category tree: each category carries its own sub-category list, and every
 * field is null until assigned.
 */
package com.bratetra.main.bean

class QueryCategoriesBean {
    var categories: List<CategoriesBean>? = null

    class CategoriesBean {
        var categoryId: String? = null
        var name: String? = null
        var pictureUrl: String? = null
        var subCategories: List<SubCategoriesBean>? = null
    }

    class SubCategoriesBean {
        var categoryId: String? = null
        var name: String? = null
        var pictureUrl: String? = null
    }
}
