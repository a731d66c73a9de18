/*
 * Plain holder with the same four fields as MethodsItem but no Gson key annotations.
 */
package com.dorbefen.dentalmall.model.shippingMethod

data class AddShippingMethodProduct(
	val modelId: String?=null,
	val price: String?=null,
	val description: String?=null,
	val currency: String?=null
)
