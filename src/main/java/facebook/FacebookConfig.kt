package facebook

import android.content.Context
import com.facebook.FacebookSdk

/** Starts the Facebook SDK with the app's id. */
class FacebookConfig(val context: Context, val appId: String) {
    init {
        // The app id is set before sdkInitialize, so initialization sees it.
        FacebookSdk.setApplicationId(appId)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context.applicationContext)
    }
}
