package com.dorbefen.dentalmall.model.product

import com.google.gson.annotations.SerializedName

/**
 * One buyable variation. qty is its stock, as a string. isSelected is screen state only: it is
 * never read from or written to JSON and starts false.
 */
data class VariationsItem(

	@field:SerializedName("variation_id")
	val variationId: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("qty")
	val qty: String? = null
) {

	@Transient
	private var selected: Boolean = false

	val isSelected: Boolean
		get() = selected

	fun setSelected(selected: Boolean) {
		this.selected = selected
	}
}
