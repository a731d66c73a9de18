/*
 * Immutable pair of category name and ID strings, compared field by field for equality.
 */
package com.dorbefen.dentalmall.model.eventbus

data class CategoryListingEventBus(val categoryName : String, val categoryID : String)
