/*
 * Mutable holder of one item's fields, each a nullable string, tied to its category by categoryID.
 */
package com.example.kidslearninggame.model

class Items {
    var id: String? = null
    var categoryID: String? = null
    var name: String? = null
    var raw: String? = null
    var icon: String? = null
}
