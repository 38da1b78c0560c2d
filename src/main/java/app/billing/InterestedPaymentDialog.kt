/*
 * Shows a dialog that holds the signed-in user's phone number. On submit it turns the given
 * InterestedPaymentModel into JSON, adds that phone under "phone" and posts it through the API
 * client. ResponseCallback handles the reply. On success it reloads ApiDataSource and shows a
 * confirmation bottom sheet, and otherwise it toasts the server's message or a network notice. The
 * dialog closes as soon as the request is queued, so the callback works from the outer object's
 * context.
 */
package app.billing

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.tornevo.core.Appx
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.InterestedPaymentModel
import app.utils.AppUtils
import a4.UserSessionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rv.manushi.study.R
import app.binding.DialogInterestedPaymentBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterestedPaymentDialog(val context: Context) {
    val sessionManager: UserSessionManager = UserSessionManager(context)
    val preferences: SharedPreferences = AppUtils.getAppPreferences(context)
    var userPhone: String? = AppUtils.getUserPhone()

    fun showDialog(`object`: InterestedPaymentModel) {
        val dialog = Dialog(context)
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.interested_in_payment_dialog_layout, null, false)
        // Look up each required view in order; the first missing one aborts with its resource name
        val changeNumber = view.findViewById<TextView>(R.id.change_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_number))
        val close = view.findViewById<ImageView>(R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
        val header = view.findViewById<RelativeLayout>(R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val phoneNumber = view.findViewById<EditText>(R.id.phone_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phone_number))
        val submit = view.findViewById<Button>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.submit))
        // The binding takes the inflated root as a LinearLayout, so a layout with any other root
        // type fails here with a ClassCastException.
        val binding = DialogInterestedPaymentBinding(view as LinearLayout, changeNumber, close, header, phoneNumber, submit)
        dialog.setContentView(binding.root)
        // The window is asserted non-null, and its background is made transparent so only the
        // inflated layout is drawn.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        phoneNumber.setText(sessionManager.userPhone)
        // The field is disabled, so the user cannot edit the number here; changeNumber only
        // dismisses the dialog.
        phoneNumber.isEnabled = false

        changeNumber.setOnClickListener { v: View? -> dialog.dismiss() }
        submit.setOnClickListener { v: View? ->
            if (binding.phoneNumber.getText().toString().isEmpty()) {
                Toast.makeText(
                    context,
                    "Phone number is invalid",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The model's fields are copied into a Gson JsonObject, and addProperty replaces any
            // existing "phone" member rather than adding a second one.
            val request = com.google.gson.Gson().toJsonTree(`object`).asJsonObject
            request.addProperty("phone", binding.phoneNumber.getText().toString())
            // The call runs asynchronously, and ResponseCallback gets this instance so it can
            // reach the context after the dialog is gone.
            com.tornevo.core.network.ApiClient.getApi(context).postInterested(request).enqueue(ResponseCallback(this))
            dialog.dismiss()
        }

        close.setOnClickListener { v: View? -> dialog.dismiss() }

        dialog.show()
    }

    class ResponseCallback(val view: InterestedPaymentDialog) : Callback<CustomResponse> {
        override fun onResponse(call: Call<CustomResponse>, response: Response<CustomResponse>) {
            if (response.isSuccessful) {
                // A successful post triggers a reload from the app-wide context before the
                // confirmation is shown.
                ApiDataSource(Appx.getContext()).load()
                val sheetView = LayoutInflater.from(
                    view.context
                ).inflate(R.layout.interested_flow_confirmation_layout, null, false)
                val ok = sheetView.findViewById<Button>(R.id.ok)
                    ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(R.id.ok))
                val layout = sheetView as LinearLayout
                val dialog = BottomSheetDialog(view.context, R.style.SheetDialog)
                dialog.setContentView(layout)
                // Tapping outside the sheet also dismisses it, just as the ok button does.
                dialog.setCanceledOnTouchOutside(true)
                ok.setOnClickListener { v: View? -> dialog.dismiss() }
                dialog.show()
            } else {
                // For a non-2xx reply, the error body is read once and parsed as CustomResponse,
                // and its message becomes the toast text. A missing body gives Gson null input and
                // so a null message.
                Toast.makeText(
                    view.context,
                    com.google.gson.Gson().fromJson(response.errorBody()?.string(), CustomResponse::class.java)?.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        /**
         * Retrofit calls this only when no HTTP response arrived, such as a connection error or
         * timeout.
         */
        override fun onFailure(call: Call<CustomResponse>, t: Throwable) {
            Toast.makeText(view.context, "Network issue", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
