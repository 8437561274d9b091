/*
 * Application subclass that sets process-wide defaults at startup and drives the initialization of
 * feature modules found by class name. onCreate stores the static instance, initializes an
 * activity manager and installs default pull-to-refresh header and footer factories. It then runs
 * each module's init on the main thread and starts a background thread for initTask. initTask sets
 * up logging, crash reporting and each module's initAsync. Modules are created by reflection in
 * both passes, so init and initAsync run on different instances of the same class. The static
 * getters return null until onCreate has run.
 */
package com.welrovik.module_base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import manager.ActivityManager2;

import com.welrovik.module_base.view.CustomBallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import module.ModuleInitializer;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class MyApplication
  extends Application {
  /**
   * Assigned in onCreate, and returned by all three static getters.
   */
  public static MyApplication instance;
  /**
   * Modules are initialized in array order. A name whose class cannot be found is printed and
   * skipped. A class that does not implement ModuleInitializer is instantiated but otherwise
   * ignored.
   */
  public static final String[] moduleApplicationClassNames = new String[] { "com.welrovik.module_common.ModuleApplication", "com.welrovik.module_main.ModuleApplication", "com.welrovik.module_home.ModuleApplication", "com.welrovik.module_chat.ModuleApplication", "com.welrovik.module_user.ModuleApplication" };
  /**
   * Runs on the thread from runInBackground, so logging and crash reporting are set up only after
   * onCreate has returned. Their order is logger, crash reporting, then the async module pass.
   */
  public Runnable initTask = new Runnable()
  {
    @Override
    public void run()
    {
      // Run the deferred initialization at background priority.
      Process.setThreadPriority(10);
      MyApplication.this.initLogger();
      MyApplication.this.initBugly();
      MyApplication.this.initModulesAsync();
    }
  };
  
  public final void initBugly()
  {
    try
    {
      // 128 = PackageManager.GET_META_DATA
      Object localObject = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), 128);
      localObject = ((ApplicationInfo)localObject).metaData.getString("BUGLY_APPID");
      CrashReport.initCrashReport(getApplicationContext(), (String)localObject, false);
      CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
      return;
    }
    catch (Exception ignored) {}
  }
  
  public final void initLogger()
  {
    PrettyFormatStrategy systemPrinter = PrettyFormatStrategy.newBuilder()
      .tag("Charis_android")
      .methodCount(2).methodOffset(2)
      
      .build();
    
    // isLoggable always returns false, so this adapter prints nothing for any priority or tag. The
    // format settings (two method frames, offset two) matter only if that changes.
    Logger.addLogAdapter(new AndroidLogAdapter(systemPrinter)
    {
      @Override
      public boolean isLoggable(int paramAnonymousInt, String paramAnonymousString)
      {
        return false;
      }
    });
  }
  
  public final void initRefreshCreators()
  {
    // Set from onCreate, before any activity has started.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator()
    {
      @Override
      @NonNull
      public RefreshHeader createRefreshHeader(@NonNull Context paramAnonymousContext, @NonNull RefreshLayout paramAnonymousRefreshLayout)
      {
        return new MaterialHeader(paramAnonymousContext);
      }
    });
    SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator()
    {
      @Override
      @NonNull
      public RefreshFooter createRefreshFooter(@NonNull Context paramAnonymousContext, @NonNull RefreshLayout paramAnonymousRefreshLayout)
      {
        CustomBallPulseFooter paramAnonymousRefreshLayout2 = new CustomBallPulseFooter(paramAnonymousContext);
        // The indicator, normal and animating colors all use the theme color, so the footer looks
        // the same idle and animating.
        int color_id = AppResources.ColorResources.theme_color;
        paramAnonymousRefreshLayout2.withIndicatorColor(ContextCompat.getColor(paramAnonymousContext, color_id));
        paramAnonymousRefreshLayout2.withNormalColor(ContextCompat.getColor(paramAnonymousContext, color_id));
        paramAnonymousRefreshLayout2.withAnimatingColor(ContextCompat.getColor(paramAnonymousContext, color_id));
        return paramAnonymousRefreshLayout2;
      }
    });
  }
  
  public final void runInBackground(Runnable paramRunnable)
  {
    // Starts a new unpooled thread for each call and keeps no handle to it.
    new Thread(paramRunnable).start();
  }
  
  public static MyApplication getInstance()
  {
    return instance;
  }

  public static Context getContext()
  {
    return instance;
  }

  public static Context getAppContext()
  {
    return instance;
  }
  
  @Override
  public void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
    // files can be loaded by onCreate and by the reflective module lookup.
    MultiDex.install(this);
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    ActivityManager2.getInstance().init(getApplicationContext());
    initRefreshCreators();
    initModules();
    runInBackground(initTask);
  }
  
  public final void initModules()
  {
    String[] arrayOfString = moduleApplicationClassNames;
    int i = 0;
    int j = arrayOfString.length;
    while (i < j)
    {
      String str = arrayOfString[i];
      try
      {
        // Only the three listed exceptions are caught. An exception thrown by a module constructor
        // or by init propagates out of onCreate.
        Object localObject = Class.forName(str).newInstance();
        if ((localObject instanceof ModuleInitializer)) {
          ((ModuleInitializer)localObject).init(this);
        }
      }
      catch (ClassNotFoundException|InstantiationException|IllegalAccessException paramString)
      {
        paramString.printStackTrace();
      }
      i += 1;
    }
  }
  
  public final void initModulesAsync()
  {
    String[] arrayOfString = moduleApplicationClassNames;
    int i = 0;
    int j = arrayOfString.length;
    while (i < j)
    {
      String str = arrayOfString[i];
      try
      {
        // On the background thread, an uncaught exception from a constructor or initAsync ends the
        // thread and skips the remaining modules.
        Object localObject = Class.forName(str).newInstance();
        if ((localObject instanceof ModuleInitializer)) {
          ((ModuleInitializer)localObject).initAsync(this);
        }
      }
      catch (ClassNotFoundException|InstantiationException|IllegalAccessException paramString)
      {
        paramString.printStackTrace();
      }
      i += 1;
    }
  }
}
