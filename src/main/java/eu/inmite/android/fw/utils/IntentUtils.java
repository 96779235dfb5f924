package eu.inmite.android.fw.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand the user over to another app.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the place at the given coordinates in a maps app, to navigate there.
     */
    public static void openMap(final Context context, final double latitude, final double longitude) {
        final String place = latitude + "," + longitude;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place + "?q=" + place));
        context.startActivity(intent);
    }
}
