/*
 * Plain mutable holder of a category's id, title and image string, all nullable.
 */
package com.example.kidslearninggame.model

class Category {
    var id: String? = null
    var title: String? = null
    var img: String? = null
}
