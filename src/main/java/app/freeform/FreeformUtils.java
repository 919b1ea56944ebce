/*
 * Builds launch options that ask the system to open an activity in a floating window, and reports
 * how far the device supports this. getActivityOptions calls getSupportInfo, which combines a
 * platform check (a system feature or global settings) with ROM detection from RomUtils and the
 * reflective isHarmonyOs probe. From these it picks a windowing-mode flag and a description. The
 * flag goes into the options bundle under the windowing-mode key, plus an extra boolean on one
 * vendor's ROM. Exceptions are printed and turned into a null bundle.
 */
package app.freeform;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import app.text.ResourceStrings;

import com.blankj.utilcode.util.RomUtils;
import com.brisarex.magicnotice.R;

public class FreeformUtils
{

  /**
   * Returns null below API 23 or when any step throws, so callers must accept a missing options
   * bundle.
   */
  public static Bundle getActivityOptions( Context context )
  {
    try
    {
      FreeformUtils.SupportInfo support = FreeformUtils.getSupportInfo( context );
      int version = Build.VERSION.SDK_INT;
      Log.i("DDDD", "getActivityOptions " + "Have " + version + " >>> " + support);
      // The flag from SupportInfo is written whenever the API level is 23 or higher, even when
      // isSupported() is false.
      if (version >= 23)
      {
        Bundle bundle = ActivityOptions.makeBasic().toBundle();
        bundle.putInt("android.activity.windowingMode", support.getFlag());
        if ( RomUtils.isXiaomi())
        {
          bundle.putBoolean("extra_miui_freeform_mode", true);
        } // end if

        return bundle;
      } // end if
    }
    catch (Exception e)
    {
      e.printStackTrace();
    } // end try

    Log.i("DDDD", "getActivityOptions " + "Null");
    return null;
  } // end getActivityOptions ()


  public static FreeformUtils.SupportInfo getSupportInfo(Context context) {
    // Platform support holds if the freeform window feature is declared or the
    // enable_freeform_support global setting is nonzero. On API 25 and below, a nonzero
    // force_resizable_activities setting also counts.
    boolean support = context.getPackageManager().hasSystemFeature("android.software.freeform_window_management") || Settings.Global.getInt(context.getContentResolver(), "enable_freeform_support", 0) != 0;
    FreeformUtils.SupportInfo supportInfo = new FreeformUtils.SupportInfo();
    supportInfo.androidSupport = support || Build.VERSION.SDK_INT <= 25 && Settings.Global.getInt(context.getContentResolver(), "force_resizable_activities", 0) != 0;
    supportInfo.specName = RomUtils.getRomInfo().getName();
    // A ROM name of "unknown", in any letter case, is stored as an empty string.
    if ("unknown".equalsIgnoreCase(supportInfo.specName)) {
      supportInfo.specName = "";
    }

    // Branches are tested in order and the first match wins. Each match sets the flag, whether the
    // vendor path counts as supported, and a description. API thresholds differ per vendor: this
    // branch needs SDK 30 or higher, while the one after it needs 29 or higher.
    if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT >= 30) {
      supportInfo.specSupport = true;
      supportInfo.specDescription = ">= Android 11";
      supportInfo.flag = 5;
    } else if (RomUtils.isOppo() && Build.VERSION.SDK_INT >= 29) {
      supportInfo.specSupport = true;
      supportInfo.specDescription = ">= Android 10";
      supportInfo.flag = 100;
    } else if (RomUtils.isOneplus() && Build.VERSION.SDK_INT > 29) {
      supportInfo.specSupport = true;
      supportInfo.specDescription = ">= Android 12";
      supportInfo.flag = 100;
    } else if (isHarmonyOs() || (RomUtils.isHuawei() || isHonor() || isNova()) && Build.VERSION.SDK_INT >= 29) {
      supportInfo.specSupport = true;
      supportInfo.specDescription = isHarmonyOs()? "HarmonyOS": ">= Android 10";
      supportInfo.flag = 102;
    } else if (RomUtils.isVivo() && Build.VERSION.SDK_INT >= 30) {
      supportInfo.specSupport = false;
      supportInfo.specDescription = ResourceStrings.getString( R.string.freeform_support_no );
      supportInfo.flag = 5;
    } else if (RomUtils.isSamsung() && Build.VERSION.SDK_INT >= 29) {
      supportInfo.specSupport = true;
      supportInfo.specDescription = ">= Android 10";
      supportInfo.flag = 5;
    } else if (RomUtils.isMeizu() && Build.VERSION.SDK_INT >= 29) {
      supportInfo.specSupport = false;
      supportInfo.specDescription = ResourceStrings.getString( R.string.freeform_support_no );
      supportInfo.flag = 5;
    } else {
      supportInfo.specSupport = false;
      supportInfo.flag = 5;
      supportInfo.specDescription = ResourceStrings.getString( R.string.freeform_support_app );
    }

    return supportInfo;
  }


  public static boolean isHarmonyOs()
  {
    try
    {
      // The static getOsBrand is called reflectively; if the class or method is absent, or the
      // call fails, the trace is printed and false is returned.
      Class buildExClass = Class.forName("com.huawei.system.BuildEx");
      Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
      String result = String.valueOf( osBrand );
      // String.valueOf turns a null brand into "null", which fails the comparison.
      return "harmony".equalsIgnoreCase( result );
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    } // end try
  } // end isHarmonyOs ()


  public static boolean isHonor()
  {
    // Compares the RomUtils ROM name case-insensitively.
    return "honor".equalsIgnoreCase( RomUtils.getRomInfo().getName() );
  } // end isHonor ()


  public static boolean isNova()
  {
    // Same check as isHonor, against a different name.
    return "nova".equalsIgnoreCase( RomUtils.getRomInfo().getName() );
  } // end isNova ()


  /**
   * Result of getSupportInfo: the flag to pass as windowing mode, the ROM name and description,
   * and the two support sources.
   */
  public static class SupportInfo
  {
    private boolean specSupport;
    private boolean androidSupport;
    private String specName;
    private String specDescription;
    /**
     * Defaults to 5, the same value the fallback branch of getSupportInfo assigns.
     */
    private int flag = 5;

    public int getFlag()
    {
      return this.flag;
    }


    public String getSpecName()
    {
      return this.specName;
    }


    public String getSpecDescription()
    {
      return this.specDescription;
    }


    public boolean isSupported()
    {
      // Support from either the vendor path or the platform check is enough.
      return this.specSupport || this.androidSupport;
    }

    @Override
    public String toString()
    {
      // specDescription is not included in this string.
      return "SupportInfo{" +
              "specSupport=" + specSupport +
              ", androidSupport=" + androidSupport +
              ", specName='" + specName + '\'' +
              ", flag=" + flag +
              '}';
    }
  }

} // end class
