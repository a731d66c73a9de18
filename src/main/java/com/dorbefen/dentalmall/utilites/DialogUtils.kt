/*
 * Builds and shows the app's modal dialogs: a plain message, profile edits for name, email and
 * phone, a password change, a QR image, and delete and logout confirmations. Each function
 * inflates its own layout, wraps it in a new AlertDialog, wires the buttons and posts show() to
 * the UI thread, but only while the activity is not finishing. Input dialogs check their fields
 * first and report the first problem in a toast while staying open. Only valid input reaches the
 * listener, after which the dialog dismisses itself.
 */
package com.dorbefen.dentalmall.utilites

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.view.listeners.ChangePasswordListener
import com.dorbefen.dentalmall.view.listeners.DeleteDialogListener
import com.dorbefen.dentalmall.view.listeners.EditProfileListener
import com.dorbefen.dentalmall.view.listeners.LogoutDialogListener

/**
 * Holds no state; every function is reached through the companion object and builds a fresh dialog
 * on each call.
 */
class DialogUtils {
    companion object {

        /**
         * Shows a title and a message with one OK button. The dialog is not cancellable by back
         * press or outside touch, so OK is the only way to close it.
         */
        fun singleButtonDialog(
            activity: Activity,
            title: String,
            message: String,
            operation: Int
        ) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_single_button, null)
            val dialog = AlertDialog.Builder(activity).create()
            dialogView.findViewById<TextView>(R.id.tv_title).text = title
            dialogView.findViewById<TextView>(R.id.tv_dialog_description).text = message
            dialogView.findViewById<TextView>(R.id.ok_btn).setOnClickListener {
                // operation 1 closes the whole app, anything else only the dialog
                if (operation == 1) {
                    dialog.dismiss()
                    // finishAffinity finishes this activity and the ones below it in the task that
                    // share its affinity, which is how operation 1 closes the app.
                    activity.finishAffinity()
                } else {
                    // Dismissal is posted to the UI thread and skipped if the activity is already
                    // finishing.
                    activity.runOnUiThread {
                        if (!activity.isFinishing)
                            dialog.dismiss()
                    }
                }
            }
            dialog.setView(dialogView)
            dialog.setCancelable(false)
            // Showing is posted to the UI thread and skipped when the activity is finishing,
            // because a dialog cannot be attached to a window that is being torn down.
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Pre-fills the first name. The last-name field is made visible and filled only when
         * lastName is non-empty; otherwise it keeps the state the layout gives it.
         */
        fun changeNameDialog(
            activity: Activity,
            firstName: String,
            lastName: String,
            listener: EditProfileListener
        ) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_edit_name, null)
            val dialog = AlertDialog.Builder(activity).create()
            dialogView.findViewById<EditText>(R.id.et_edit_name).setText(firstName)
            if (lastName.isNotEmpty()) {
                dialogView.findViewById<EditText>(R.id.et_edit_last_name).visibility = View.VISIBLE
                dialogView.findViewById<EditText>(R.id.et_edit_last_name).setText(lastName)
            }
            dialogView.findViewById<TextView>(R.id.btn_name_submit).setOnClickListener {
                val firstEdit = dialogView.findViewById<EditText>(R.id.et_edit_name).text.toString()
                val lastEdit =
                    dialogView.findViewById<EditText>(R.id.et_edit_last_name).text.toString()

                // First name is checked before last name, so when both are empty only the
                // first-name toast appears, and the dialog stays open after either failure.
                if (firstEdit.isEmpty())
                    Toast.makeText(activity, "First Name cannot be empty", Toast.LENGTH_SHORT)
                        .show()
                else if (lastEdit.isEmpty())
                    Toast.makeText(activity, "Last Name cannot be empty", Toast.LENGTH_SHORT).show()
                else {
                    // The listener takes positional values: the kind first, then first and last
                    // name, with the email and phone slots empty, e.g. ("Name", "first", "last",
                    // "", "").
                    listener.onEditProfile("Name", firstEdit, lastEdit, "", "")
                    dialog.dismiss()
                }
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Collects the current, new and confirmation passwords, and passes only the current and
         * new ones to the listener once every check passes.
         */
        fun changePasswordDialog(activity: Activity, listener: ChangePasswordListener) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_change_password, null)
            val dialog = AlertDialog.Builder(activity).create()

            dialogView.findViewById<TextView>(R.id.btn_password_submit).setOnClickListener {
                val currentPassword =
                    dialogView.findViewById<EditText>(R.id.et_current_password).text.toString()
                val newPassword =
                    dialogView.findViewById<EditText>(R.id.et_new_password).text.toString()
                val confPassword =
                    dialogView.findViewById<EditText>(R.id.et_confirm_new_password).text.toString()

                // Checks run in order and stop at the first failure: empty current, empty new,
                // empty confirmation, then mismatch. For current "x", new "ab" and confirmation
                // "ac", only the mismatch toast shows and the dialog stays open.
                if (currentPassword.isEmpty())
                    Toast.makeText(
                        activity,
                        "Please enter your current password",
                        Toast.LENGTH_SHORT
                    ).show()
                else if (newPassword.isEmpty())
                    Toast.makeText(activity, "Please enter your new password", Toast.LENGTH_SHORT)
                        .show()
                else if (confPassword.isEmpty())
                    Toast.makeText(
                        activity,
                        "Please re-enter your current password",
                        Toast.LENGTH_SHORT
                    ).show()
                else if (newPassword != confPassword)
                    Toast.makeText(activity, "New password does not match", Toast.LENGTH_SHORT)
                        .show()
                else /* validation successful*/ {
                    listener.onChangePassword(currentPassword, newPassword)
                    dialog.dismiss()
                }
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        fun showQRDialog(activity: Activity, qrImage: String) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_show_qr, null)
            val dialog = AlertDialog.Builder(activity).create()
            // A null or empty qrImage skips loading, so the image view keeps whatever the layout
            // gives it, and the dialog is shown either way.
            if (ValidationUtils.validateString(qrImage)) {
                // Glide.with(view) ties the request to the Activity or Fragment that hosts the
                // view.
                Glide.with(dialogView).load(qrImage)
                    .into(dialogView.findViewById<ImageView>(R.id.iv_qr_code))
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Pre-fills the current email and accepts any non-empty text, because only emptiness is
         * checked here.
         */
        fun changeEmailDialog(activity: Activity, email: String, listener: EditProfileListener) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_edit_email, null)
            val dialog = AlertDialog.Builder(activity).create()

            dialogView.findViewById<EditText>(R.id.et_edit_email).setText(email)

            dialogView.findViewById<TextView>(R.id.btn_email_submit).setOnClickListener {
                val emailEdit = dialogView.findViewById<EditText>(R.id.et_edit_email).text.toString()

                if (emailEdit.isEmpty())
                    Toast.makeText(activity, "Email cannot be empty", Toast.LENGTH_SHORT).show()
                else {
                    listener.onEditProfile("Email", "", "", emailEdit, "")
                    dialog.dismiss()
                }
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Follows the same flow as the email dialog, but for the phone number, which only has to
         * be non-empty.
         */
        fun changePhoneDialog(activity: Activity, phone: String, listener: EditProfileListener) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_edit_phone, null)
            val dialog = AlertDialog.Builder(activity).create()

            dialogView.findViewById<EditText>(R.id.et_edit_phone).setText(phone)

            dialogView.findViewById<TextView>(R.id.btn_phone_submit).setOnClickListener {
                val phoneEdit = dialogView.findViewById<EditText>(R.id.et_edit_phone).text.toString()

                if (phoneEdit.isEmpty())
                    Toast.makeText(activity, "Phone cannot be empty", Toast.LENGTH_SHORT).show()
                else {
                    // The phone number goes in the fifth and last slot of onEditProfile.
                    listener.onEditProfile("Phone", "", "", "", phoneEdit)
                    dialog.dismiss()
                }
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Asks the user to confirm deleting the item described by deleteDesc. position and
         * variantPosition are not used here; they are handed back unchanged so the caller knows
         * which entry to remove.
         */
        fun deleteConfirmationDialog(
            activity: Activity,
            position: Int,
            variantPosition: Int,
            deleteDesc: String,
            listener: DeleteDialogListener
        ) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_delete_confirmation, null)
            val dialog = AlertDialog.Builder(activity).create()

            dialogView.findViewById<TextView>(R.id.tv_delete_desc).text = deleteDesc

            dialogView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
                // The flag passed is always true. Cancelling never calls the listener and only
                // closes the dialog.
                listener.onConfirmDelete(true, position, variantPosition)
                dialog.dismiss()
            }

            dialogView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }

        /**
         * Works like the delete dialog: confirm reports true to the listener and closes, while
         * cancel only closes.
         */
        fun logoutConfirmationDialog(activity: Activity, listener: LogoutDialogListener) {
            val mInflater = LayoutInflater.from(activity)
            val dialogView = mInflater.inflate(R.layout.dialog_logout_confirmation, null)
            val dialog = AlertDialog.Builder(activity).create()

            dialogView.findViewById<TextView>(R.id.btn_logout_confirm).setOnClickListener {
                listener.onConfirmLogout(true)
                dialog.dismiss()
            }

            dialogView.findViewById<TextView>(R.id.btn_logout_cancel).setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(dialogView)
            dialog.setCancelable(true)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    dialog.show()
            }
        }
    }
}
