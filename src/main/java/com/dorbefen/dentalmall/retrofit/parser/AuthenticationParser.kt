/*
 * Builds JSON request bodies as strings for authentication and registration calls. Each companion
 * function creates a fresh JSONObject, puts its arguments under fixed keys and returns the
 * serialized text. The functions share no state, so they can be called in any order. A
 * JSONException from put is printed and swallowed, so the caller still gets a string holding
 * whatever keys were added before the failure.
 */
package com.dorbefen.dentalmall.retrofit.parser

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class AuthenticationParser {
    companion object {
        fun registrationRequest(
            fname: String,
            lname: String,
            email: String,
            phone: String,
            password: String,
            dob: String,
            gender: String
        ): String {
            val jsonObject = JSONObject()

            try {

                jsonObject.put("fname", fname)
                jsonObject.put("lname", lname)
                jsonObject.put("email", email)
                jsonObject.put("phone", phone)
                // The password is stored under "pass" here, while loginRequest uses "password";
                // each key must match what its own endpoint reads.
                jsonObject.put("pass", password)
                jsonObject.put("dob", dob)
                // Gender is sent under "sex", whereas registerDoctorRequest sends the same kind of
                // value under "gender".
                jsonObject.put("sex", gender)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        fun loginRequest(email: String, password: String): String {
            val jsonObject = JSONObject()

            try {
                jsonObject.put("email", email)
                jsonObject.put("password", password)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        fun addDeviceTokenRequest(deviceToken: String, custId: Int): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("device_token", deviceToken)
                // custId is put as an Int, so it serializes as a JSON number rather than a string,
                // e.g. {"device_token":"abc","custid":42}.
                jsonObject.put("custid", custId)
                // Writes the full body, including the device token, to the debug log before
                // returning it.
                Log.d("addDeviceTokenRequest", jsonObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }

        /**
         * Shorter sign-up body holding only names, email and password; unlike registrationRequest
         * it carries no phone, dob or sex.
         */
        fun registerUserRequest(
            fname: String,
            lname: String,
            email: String,
            pass: String
        ): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("fname", fname)
                jsonObject.put("lname", lname)
                jsonObject.put("email", email)
                jsonObject.put("pass", pass)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }

        fun registerDoctorRequest(
            fname: String,
            lname: String,
            email: String,
            phone: String,
            pass: String,
            dob: String,
            gender: String,
            telephone: String,
            streetAdd: String,
            streetAdd2: String,
            country: String,
            state: String,
            postcode: String,
            city: String,
            company: String,
            foreigner: String,
            dentistNo: String,
            dentistRegCert: String
        ): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("fname", fname)
                jsonObject.put("lname", lname)
                jsonObject.put("email", email)
                jsonObject.put("phone", phone)
                jsonObject.put("pass", pass)
                jsonObject.put("dob", dob)
                jsonObject.put("gender", gender)
                jsonObject.put("telephone", telephone)
                jsonObject.put("street_address", streetAdd)
                jsonObject.put("street_address2", streetAdd2)
                jsonObject.put("country", country)
                jsonObject.put("state", state)
                jsonObject.put("postcode", postcode)
                jsonObject.put("city", city)
                jsonObject.put("company", company)
                jsonObject.put("foreigner", foreigner)
                jsonObject.put("dentistno", dentistNo)
                // Adds a data-URI header to the base64 payload, so callers must pass raw base64
                // only: "R0lG..." becomes "data:image/gif;base64,R0lG...". The type is always gif,
                // whatever the encoded image is.
                jsonObject.put("dentist_registration_cert", "data:image/gif;base64,$dentistRegCert")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }

        /**
         * pic is put exactly as given, with no data-URI header added as in registerDoctorRequest,
         * so any such prefix must already be in the string.
         */
        fun uploadDocRequest(pic: String, token: String): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("token", token)
                jsonObject.put("pic", pic)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }
    }
}
