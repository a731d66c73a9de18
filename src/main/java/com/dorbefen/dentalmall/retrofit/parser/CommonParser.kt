/*
 * Builds the JSON request bodies, as strings, that the app's API calls send. Each companion
 * function creates a fresh JSONObject, puts its string arguments under fixed key names and returns
 * the object's text. The functions share no state, so they can be called in any order and from any
 * caller. Builders that include a token log their body through withoutToken, which drops the
 * "token" key from the printed copy only. The change-password and token-only builders log nothing,
 * and all of them return the body even when a put fails.
 */
package com.dorbefen.dentalmall.retrofit.parser

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no instance state: every builder sits in the companion object and is called as
 * CommonParser.name(...) without creating an instance.
 */
class CommonParser {

    companion object {

        /*Returns the json text with the token removed so that it can be logged*/
        private fun withoutToken(jsonObject: JSONObject): String {
            // Re-parsing the text gives an independent object, so removing the token below leaves
            // the caller's object untouched. The caller still returns its body with the token. For
            // example, a cart body with variation_id, quantity and token logs only variation_id
            // and quantity.
            val copy = JSONObject(jsonObject.toString())
            // remove returns null when the key is absent, so a body without "token" is logged
            // unchanged instead of failing.
            copy.remove("token")
            return copy.toString()
        }

        /*This function used to create the String Parser to get the product detail from API*/
        fun getProductDetailRequest(proid: String): String {
            var jsonObject = JSONObject()

            try {
                // The catch below only prints the stack trace. If a put ever throws, the function
                // still returns the keys put before the failure, possibly just "{}", and the
                // caller gets no error signal.
                jsonObject.put("productid", proid)

                // Logs the whole body as is, because it carries no token.
                Log.d("ProductDetail Parser", jsonObject.toString())

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to create the String parser to get the similar product from API*/
        fun getSimilarProduct(proid: String): String {

            var jsonObject = JSONObject()

            try {
                // Produces exactly the same body as getProductDetailRequest, {"productid": proid}.
                // Only the log tag differs, so the endpoint the caller posts to decides which
                // result comes back.
                jsonObject.put("productid", proid)

                Log.d("Similar Prod Parser", jsonObject.toString())
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This function used to create the String parser to add to cart*/
        fun addToCartParser(variationID: String, quantity: String, token: String): String {

            var jsonObject = JSONObject()

            try {
                // All three values are put as strings, so quantity is sent quoted, e.g.
                // "quantity":"2", not as a JSON number.
                jsonObject.put("variation_id", variationID)
                jsonObject.put("quantity", quantity)
                jsonObject.put("token", token)

                // Logs the redacted copy. The returned text below still contains the token.
                Log.d("AddToCart Parser", withoutToken(jsonObject))
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This function used to create the string parser that only holds the token*/
        fun getTokenParser(token: String): String {
            var jsonObject = JSONObject()

            try {
                // The body is only {"token": token}, for calls that need nothing but the session
                // token. Nothing is logged.
                jsonObject.put("token", token)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This function used to create json parser to update the cart*/
        fun updateCartParser(modelID: String, quantity: String, token: String): String {
            var jsonObject = JSONObject()

            try {
                // The cart line is keyed "model_id" here, while deleteCartParser uses "modelId",
                // so the two builders cannot share key constants.
                jsonObject.put("model_id", modelID)
                jsonObject.put("quantity", quantity)
                jsonObject.put("token", token)

                Log.d("UpdateCart Parser", withoutToken(jsonObject))
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This function used to create json parser to delete the cart*/
        fun deleteCartParser(modelID: String, token: String): String {

            var jsonObject = JSONObject()

            try {
                // Camel-case key, unlike the "model_id" key sent by updateCartParser.
                jsonObject.put("modelId", modelID)
                jsonObject.put("token", token)

                Log.d("DeleteCart Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to create the json to update the profile*/
        fun updateProfileParser(
            email: String,
            firstName: String,
            lastName: String,
            phone: String,
            token: String
        ): String {
            var jsonObject = JSONObject()

            try {
                jsonObject.put("email", email)
                jsonObject.put("fname", firstName)
                jsonObject.put("lname", lastName)
                jsonObject.put("phone", phone)
                // Token goes last, after the profile fields. All five values are sent every call,
                // so a partial update still sends every field as given.
                jsonObject.put("token", token)

                Log.d("UpdateCart Parser", withoutToken(jsonObject))
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This function used to create the json to change the password*/
        fun changePasswordParser(currentPassword: String, newPassword: String, token: String): String {
            var jsonObject = JSONObject()

            try {
                // The current and new passwords go under "oldpass" and "newpass". This builder has
                // no Log call, so neither the passwords nor the token reach the log.
                jsonObject.put("oldpass", currentPassword)
                jsonObject.put("newpass", newPassword)
                jsonObject.put("token", token)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()
        }

        /*This functioned used to create the json to update the address*/
        fun updateAddressParser(
            addressID: String,
            firstName: String,
            lastName: String,
            phone: String,
            address: String,
            addressTwo: String,
            country: String,
            company: String,
            state: String,
            postcode: String,
            city: String,
            isShip: String,
            isBill: String,
            token: String
        ): String {
            var jsonObject = JSONObject()

            try {
                // address_id picks which stored address the other fields apply to. Apart from this
                // key, the body matches createAddressParser.
                jsonObject.put("address_id", addressID)
                jsonObject.put("fname", firstName)
                jsonObject.put("lname", lastName)
                jsonObject.put("phone", phone)
                jsonObject.put("address", address)
                jsonObject.put("address_two", addressTwo)
                jsonObject.put("country", country)
                jsonObject.put("company", company)
                jsonObject.put("state", state)
                jsonObject.put("postcode", postcode)
                jsonObject.put("city", city)
                // isShip and isBill are passed through as the caller's strings, with no conversion
                // to JSON booleans or numbers.
                jsonObject.put("isShip", isShip)
                jsonObject.put("isBill", isBill)
                jsonObject.put("token", token)

                Log.d("UpdateAddress Parser", withoutToken(jsonObject))
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()

        }

        /*This functioned used to create the json to create the address*/
        fun createAddressParser(
            firstName: String,
            lastName: String,
            phone: String,
            address: String,
            addressTwo: String,
            country: String,
            company: String,
            state: String,
            postcode: String,
            city: String,
            isShip: String,
            isBill: String,
            token: String
        ): String {
            var jsonObject = JSONObject()

            try {

                // Same keys as updateAddressParser minus address_id, because a new address has no
                // id yet.
                jsonObject.put("fname", firstName)
                jsonObject.put("lname", lastName)
                jsonObject.put("phone", phone)
                jsonObject.put("address", address)
                jsonObject.put("address_two", addressTwo)
                jsonObject.put("country", country)
                jsonObject.put("company", company)
                jsonObject.put("state", state)
                jsonObject.put("postcode", postcode)
                jsonObject.put("city", city)

                jsonObject.put("isShip", isShip)
                jsonObject.put("isBill", isBill)
                jsonObject.put("token", token)

                Log.d("Create Address Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            return jsonObject.toString()

        }

        /*This function used to create delete address json parser*/
        fun deleteAddressParser(addressID: String, token: String): String {

            var jsonObject = JSONObject()

            try {
                jsonObject.put("address_id", addressID)
                // The body is just the address id and the token. The redacted log below omits the
                // token.
                jsonObject.put("token", token)

                Log.d("DeleteCart Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to create the json parser to get the product sales*/
        fun getSalesParser(pageSize: String, page: String, sortBy: String): String {
            var jsonObject = JSONObject()

            try {
                // pagesize and page are strings, so they serialize quoted, e.g.
                // "pagesize":"20","page":"1".
                jsonObject.put("pagesize", pageSize)
                jsonObject.put("page", page)
                // Hard-coded integer flags: gift_discount 0 and sales_discount 1 are written as
                // unquoted JSON numbers. Callers cannot change them, which is all that sets this
                // body apart from getMostPopularParser.
                jsonObject.put("gift_discount", 0)
                jsonObject.put("sales_discount", 1)
                jsonObject.put("sort_by", sortBy)

                Log.d("Product Parser", jsonObject.toString())

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /**
         * Builds the same paging and sort body as getSalesParser but without the two discount
         * flags.
         */
        fun getMostPopularParser(pageSize: String, page: String, sortBy: String): String {
            var jsonObject = JSONObject()

            try {
                jsonObject.put("pagesize", pageSize)
                jsonObject.put("page", page)

                jsonObject.put("sort_by", sortBy)

                Log.d("Product Parser", jsonObject.toString())

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /**
         * Parameters come in the order page then pageSize, the reverse of getSalesParser and
         * getMostPopularParser. A positional call copied from those would send the page size as
         * the page number.
         */
        fun searchProductParser(
            categoryID: String,
            query: String,
            page: String,
            pageSize: String,
            minPrice: String,
            maxPrice: String
        ): String {

            var jsonObject = JSONObject()

            try {
                jsonObject.put("category_id", categoryID)
                // The search text is sent under the key "name", not "query".
                jsonObject.put("name", query)
                jsonObject.put("pagesize", pageSize)
                jsonObject.put("page", page)
                // Price bounds are forwarded as strings with no check that minPrice is at most
                // maxPrice.
                jsonObject.put("minPrice", minPrice)
                jsonObject.put("maxPrice", maxPrice)

                Log.d("SearchProduct Parser", jsonObject.toString())
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to create billing shipping json object*/
        fun addBillingShippingParser(
            firstName: String,
            lastName: String,
            email: String,
            phone: String,
            company: String,
            address: String,
            addressTwo: String,
            country: String,
            state: String,
            postcode: String,
            city: String,
            shipequalbill: String,
            s_firstName: String,
            s_lastName: String,
            s_email: String,
            s_phone: String,
            s_company: String,
            s_address: String,
            s_addressTwo: String,
            s_country: String,
            s_state: String,
            s_postcode: String,
            s_city: String,
            token: String
        ): String {

            // Billing fields use plain keys (fname, address, ...), and shipping fields use the
            // same keys with an "s_" prefix.
            var jsonObject = JSONObject()

            try {
                jsonObject.put("fname", firstName)
                jsonObject.put("lname", lastName)
                jsonObject.put("email", email)
                jsonObject.put("phone", phone)
                jsonObject.put("company", company)
                jsonObject.put("address", address)
                jsonObject.put("address_two", addressTwo)
                jsonObject.put("country", country)
                jsonObject.put("state", state)
                jsonObject.put("postcode", postcode)
                jsonObject.put("city", city)
                // shipequalbill is sent as the caller's string. The shipping fields below are put
                // whatever its value, so the caller decides what they hold when shipping equals
                // billing.
                jsonObject.put("shipequalbill", shipequalbill)

                // The shipping block mirrors the billing block key for key, prefixed with "s_".
                jsonObject.put("s_fname", s_firstName)
                jsonObject.put("s_lname", s_lastName)
                jsonObject.put("s_email", s_email)
                jsonObject.put("s_phone", s_phone)
                jsonObject.put("s_company", s_company)
                jsonObject.put("s_address", s_address)
                jsonObject.put("s_address_two", s_addressTwo)
                jsonObject.put("s_country", s_country)
                jsonObject.put("s_state", s_state)
                jsonObject.put("s_postcode", s_postcode)
                jsonObject.put("s_city", s_city)
                jsonObject.put("token", token)

                // Redacted log: the logged copy carries every address field except the token.
                Log.d("BillingShipping Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()

        }

        /*This function used to create order history*/
        fun orderHistoryParser(
            token: String,
            pagesize: String,
            page: String,
            orderStatus: String,
            orderID: String
        ): String {
            var jsonObject = JSONObject()

            try {
                // Unlike the other builders, the token is put first. The order has no effect on
                // reading the body by key, and withoutToken still strips it from the log.
                jsonObject.put("token", token)
                jsonObject.put("pagesize", pagesize)
                jsonObject.put("page", page)
                // order_status and order_id are put on every call with whatever strings the caller
                // passes, so filtering by status or a single order depends on those values.
                jsonObject.put("order_status", orderStatus)
                jsonObject.put("order_id", orderID)

                Log.d("OrderHistory Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to create send payment to the server*/
        fun sendPaymentParser(
            firstName: String,
            lastName: String,
            email: String,
            phone: String,
            company: String,
            address: String,
            addressTwo: String,
            country: String,
            state: String,
            postcode: String,
            city: String,
            s_firstName: String,
            s_lastName: String,
            s_email: String,
            s_phone: String,
            s_company: String,
            s_address: String,
            s_addressTwo: String,
            s_country: String,
            s_state: String,
            s_postcode: String,
            s_city: String,
            token: String
        ): String {

            var jsonObject = JSONObject()

            try {
                // Takes the same inputs as addBillingShippingParser, but keys them with "billing_"
                // and "shipping_" prefixes and sends no shipequalbill flag. Values cannot be
                // copied between the two bodies without renaming keys.
                jsonObject.put("billing_fname", firstName)
                jsonObject.put("billing_lname", lastName)
                jsonObject.put("billing_email", email)
                jsonObject.put("billing_phone", phone)
                jsonObject.put("billing_company", company)
                jsonObject.put("billing_address", address)
                jsonObject.put("billing_address_two", addressTwo)
                jsonObject.put("billing_country", country)
                jsonObject.put("billing_state", state)
                jsonObject.put("billing_postcode", postcode)
                jsonObject.put("billing_city", city)

                // Shipping block. Every shipping key is sent even when it matches its billing
                // counterpart.
                jsonObject.put("shipping_fname", s_firstName)
                jsonObject.put("shipping_lname", s_lastName)
                jsonObject.put("shipping_email", s_email)
                jsonObject.put("shipping_phone", s_phone)
                jsonObject.put("shipping_company", s_company)
                jsonObject.put("shipping_address", s_address)
                jsonObject.put("shipping_address_two", s_addressTwo)
                jsonObject.put("shipping_country", s_country)
                jsonObject.put("shipping_state", s_state)
                jsonObject.put("shipping_postcode", s_postcode)
                jsonObject.put("shipping_city", s_city)
                jsonObject.put("token", token)

                // Logs through withoutToken, so the payment log shows both addresses but not the
                // token.
                Log.d("SendPaymentParser Parser", withoutToken(jsonObject))

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()

        }

        /*This function used to get the profile data of vendor*/
        fun getVendorProfileParser(vendorID: String): String {
            val jsonObject = JSONObject()

            try {
                // Keyed "vendorid" with no underscore, while getVendorProduct uses "vendor_id".
                jsonObject.put("vendorid", vendorID)

                Log.d("Vendor Profile Parser", jsonObject.toString())
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

        /*This function used to get the products of vendor*/
        fun getVendorProduct(
            vendorID: String,
            page: String,
            pageSize: String,
            categoryID: String,
            query: String,
            minPrice: String,
            maxPrice: String
        ): String {
            // Carries the same filter and paging keys as searchProductParser plus vendor_id. Its
            // parameter order (vendorID, page, pageSize, categoryID, query, minPrice, maxPrice)
            // differs from that function, so positional arguments cannot be reused between them.
            val jsonObject = JSONObject()

            try {
                jsonObject.put("category_id", categoryID)
                jsonObject.put("name", query)
                jsonObject.put("minPrice", minPrice)
                jsonObject.put("maxPrice", maxPrice)
                jsonObject.put("pagesize", pageSize)
                jsonObject.put("page", page)
                // Restricts the listing to one vendor. All other keys match the general product
                // search body.
                jsonObject.put("vendor_id", vendorID)

                Log.d("Vendor Profile Parser", jsonObject.toString())
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            return jsonObject.toString()
        }

    }
}
