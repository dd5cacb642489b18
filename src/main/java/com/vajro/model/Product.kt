/*
 * A product that the analytics calls copy into the events they post.
 */
package com.vajro.model

data class Product(val productID: String, val name: String, val handle: String)
