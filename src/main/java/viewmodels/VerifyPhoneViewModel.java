/*
 * Posts the email and the entered code to the server as one JSON object and handles the answer in
 * a Retrofit callback. A 2xx answer sends the activity on to the main screen. Any other status
 * toasts the server's own message, or a general string when none can be read. A call that gets no
 * answer at all toasts a different string.
 */
package viewmodels;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.logical.science.R;
import com.tornevo.core.activity.VerifyPhoneNumberActivity;

import java.io.IOException;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the texted code with the server for the user of that email.
 */
public class VerifyPhoneViewModel extends ViewModel {

    /** A right code goes on to the main screen; otherwise the server's message shows. */
    public void verifyOtp(VerifyPhoneNumberActivity activity, String email, String otp) {
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("otp", otp);
        ApiClient.getInstance().getApi().verifyPhone(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    activity.navigateToMain();
                    return;
                }
                // Set first, so any failure while reading the error body leaves this general text
                // in place.
                String message = activity.getString(R.string.no_response_from_server);
                try {
                    // A null error body, a body that isn't JSON, or one without a string "message"
                    // all end in a runtime exception, which is caught below.
                    message = JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
                } catch (IOException | RuntimeException ignored) {
                    // No message of the server's: the general one stays.
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
