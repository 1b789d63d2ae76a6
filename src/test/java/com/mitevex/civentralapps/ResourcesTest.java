/*
 * Robolectric tests check the app's compiled resources against the generated R class. One test
 * maps every R id back to its qualified name. Another checks that the manifest's application entry
 * uses the expected label, icons and theme. The rest check the splash theme's attributes and fixed
 * string and integer values. All tests read through one application context and its Resources, set
 * up as instance fields.
 */
package com.mitevex.civentralapps;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style fields have underscores where the resource name has dots, so the field
        // Theme_App_SplashScreen is checked against the name Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        // getInt(null) reads the static id, and getResourceName gives package:type/name, such as
        // com.mitevex.civentralapps:string/app_name.
        assertEquals("com.mitevex.civentralapps:" + type.getSimpleName() + "/" + name,
            resources.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void applicationTakesItsIdentityFromTheManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeExtendsAppTheme() {
    int[] attrs = {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground,
        android.R.attr.windowSplashScreenAnimatedIcon};
    // TypedArray indices follow the order of attrs, so index 0 is colorPrimary, 1 the splash
    // background and 2 the animated icon.
    TypedArray splash = context.obtainStyledAttributes(R.style.Theme_App_SplashScreen, attrs);
    // A getResourceId default of 0 fails the check if the theme leaves the attribute unset.
    assertEquals(R.color.colorPrimary, splash.getResourceId(0, 0));
    assertEquals(R.color.splashscreen_background, splash.getResourceId(1, 0));
    assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(2, 0));
    splash.recycle();
  }

  @Test
  public void expoSettings() {
    assertEquals("1.0.0", resources.getString(R.string.expo_runtime_version));
    assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("automatic", resources.getString(R.string.expo_system_ui_user_interface_style));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }
}
