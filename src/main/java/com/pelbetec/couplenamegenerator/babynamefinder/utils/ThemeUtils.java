package com.pelbetec.couplenamegenerator.babynamefinder.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.pelbetec.couplenamegenerator.babynamefinder.R;

/**
 * Helpers every screen shares: the night-mode check, sharing the app, and the USB debugging
 * warning.
 */
public class ThemeUtils {

    /**
     * True when the configuration is in night mode.
     */
    public static boolean isDarkTheme(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Opens the share chooser with the app's store link.
     */
    public static void shareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.sharing)));
    }

    /**
     * While USB debugging is on, asks the user to turn it off; turn off opens the developer
     * settings. Otherwise it does nothing.
     */
    public static void checkDeveloperOptions(Activity activity) {
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 1) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_usb_mode);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            }
        });
        dialog.show();
    }
}
