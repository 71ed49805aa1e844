/*
 * Immutable item record with an integer id and nullable string fields.
 */
package com.example.kidslearninggame.model

class ListModel(val id: Int, val categoryId: String?, val name: String?, val raw: String?, val icon: String?)
