package com.teldevia.renrendaipai.net2;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;

/**
 * The text shown to the user for a failed request, by the kind of failure.
 */
public class ErrorMessages {

    public static String getMessage(VolleyError error, Context context) {
        if (error instanceof TimeoutError) {
            return context.getString(R.string.net_error_timeout);
        }
        if (error instanceof NetworkError) {
            return context.getString(R.string.net_error1);
        }
        if (error instanceof AuthFailureError) {
            return context.getString(R.string.net_error_auth);
        }
        if (error instanceof ServerError) {
            return context.getString(R.string.net_error_server);
        }
        if (error instanceof ParseError) {
            return context.getString(R.string.net_error3);
        }
        return context.getString(R.string.net_error2);
    }

    public static String getErrorMessage(VolleyError error, Context context) {
        return getMessage(error, context);
    }

    public static String describe(VolleyError error, Context context) {
        return getMessage(error, context);
    }
}
