/*
 * An Application subclass that fills static fields when the process starts: onCreate stores the
 * application context and builds the user agent from the package version, the OS release and the
 * device model. appContext and userAgent stay null until onCreate has run, and appInfo reads
 * appContext.
 */
package jp.sytatro.kakari_clinic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;

/**
 * The application (the Hilt root, see {@link Hilt_BaseApplication}). It also keeps the app-wide
 * values the screens and the API clients read statically: the application context, the activity
 * in front, the user agent and the day of the last clinic sync.
 */
public class BaseApplication extends Hilt_BaseApplication {

  /** The application context, set in {@link #onCreate()}. */
  public static Context appContext;

  /** The activity last created or started; BaseActivity sets it. */
  public static Activity currentActivity;

  /** Midnight of the day the clinic list last synced with the server (ClinicListViewModel). */
  public static Calendar date;

  /** The User-Agent of API requests and web views, set in {@link #onCreate()}. */
  public static String userAgent;

  /** Server name shown at the foot of My page; empty for the production server. */
  private static final String SERVER_NAME = "";

  @Override
  public void onCreate() {
    // super.onCreate comes first because Hilt's generated base performs injection there.
    super.onCreate();
    appContext = getApplicationContext();
    // For example, KakariClinic/<version> (Android <release>; <model>); if the version cannot be
    // read, nothing follows the slash.
    userAgent = "KakariClinic/" + versionName(this) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
  }

  public static void setCurrentActivity(Activity activity) {
    currentActivity = activity;
  }

  /**
   * Both getters return the same field, which is null before onCreate.
   */
  public static String getUserAgent() {
    return userAgent;
  }

  public static String userAgent() {
    return userAgent;
  }

  public static String serverName() {
    return SERVER_NAME;
  }

  /** App version, OS version and device, sent with a support request. */
  public static String appInfo() {
    // Builds App <version> / Android <release> (API <sdk>) / <manufacturer> <model>; a null
    // appContext makes versionName throw.
    return "App " + versionName(appContext) + " / Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") / "
        + Build.MANUFACTURER + " " + Build.MODEL;
  }

  private static String versionName(Context context) {
    // The lookup is for this app's own package; a missing entry or a null versionName gives an
    // empty string.
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName != null ? info.versionName : "";
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
