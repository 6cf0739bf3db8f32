/*
 * Main Cocos2d-x activity: it loads the native library, builds a shared DTConfigure, and creates
 * the U8Platform only once runtime permissions are settled. On targets of M or later it asks for
 * phone-state and storage permissions through PermissionGen, which calls initDGame on grant or
 * kills the process on denial; older targets initialize at once. Each lifecycle callback is
 * forwarded to the platform only when it exists, so events before initialization are dropped.
 * Immersive fullscreen is set on create and again whenever the window regains focus.
 */
package sh.shuijing.dgame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.sdk.DTConfigure;
import org.cocos2dx.sdk.DTHandler;
import org.cocos2dx.sdk.DTPlatform;
import org.cocos2dx.sdk.DTTools;

import sh.shuijing.platform.U8Platform;

public class DGame extends Cocos2dxActivity {

    /**
     * Runs once when the class is loaded, ahead of any instance's onCreate.
     */
    static
    {
        System.loadLibrary("hellolua"); // load android.mk -> LOCAL_MODULE
    }

    /**
     * Static handle to the most recently created activity; null until the first onCreate.
     */
    public static DGame instance;

    private DTConfigure config;
    private U8Platform platform;
    private DTHandler handler;
    private DTTools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v("DGame", "DGame.onCreate");

        // Applied before super.onCreate builds the view, and again in onWindowFocusChanged because
        // the flags can be cleared while the window is unfocused.
        hideSystemUI();

        super.onCreate(savedInstanceState);

        instance = this;

        // Activity and context are stored before the helpers below receive this config.
        config = new DTConfigure();
        config.setActivity(this);
        config.setContext(this);

        tools = new DTTools(config);
        handler = new DTHandler(config);

        // Falls back to M when the package lookup fails, so the permission path is taken in that
        // case.
        int targetSdkVersion = Build.VERSION_CODES.M;
        try {
            final PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("Cocos2dxActivity", "NameNotFoundException");
        }

        Log.v("Cocos2dxActivity", "=========@targetSdkVersion==========" + targetSdkVersion);

        // Example: a target of 23 or higher requests permissions and leaves initDGame to the
        // PermissionSuccess callback; a target of 22 initializes immediately.
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                // Blocks the UI thread for 100 ms before the request; an interrupt is only logged.
                Thread.sleep(100L);
            } catch (Exception e) {
                Log.v("Cocos2dxActivity", "Exception");
            }

            // Request code 100 matches the PermissionSuccess and PermissionFail annotations below.
            PermissionGen.needPermission(DGame.this, 100, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            });
        } else {
            initDGame();
        }
    }

    /**
     * Reached through PermissionGen on grant, or directly on pre-M targets; assigning platform
     * here is what enables all later lifecycle forwarding.
     */
    @PermissionSuccess(requestCode = 100)
    private void initDGame() {

        Log.v("Cocos2dxActivity", "=========@initDGame==========");

        platform = new U8Platform();
        platform.setConfigure(config);
        // NOTE:必须要调用这个方法初始化
        platform.gameInit();
        platform.setID();
        platform.Init();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        Log.v("Cocos2dxActivity", "=========@PermissionFail==========");

        // Ends the process outright instead of continuing without a platform.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches to the method annotated for the matching request code.
        PermissionGen.onRequestPermissionsResult(DGame.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        Log.v("DGame", "DGame.onResume");

        super.onResume();

        // JPush resume is tied to the platform existing, so neither runs before initDGame.
        if (platform != null) {
            platform.onGameResume();
            JPushInterface.onResume(this);
        }
    }

    @Override
    protected void onDestroy() {
        Log.v("DGame", "DGame.onDestroy");

        // The platform is torn down before the base activity destroys its own state.
        if (platform != null) {
            platform.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.v("DGame", "onWindowFocusChanged");

        super.onWindowFocusChanged(hasFocus);

        // Losing focus leaves the flags untouched.
        if (hasFocus) {
            Log.v("DGame", "hideSystemUI");

            hideSystemUI();
        }
    }

    // 沉浸式全屏，隐藏状态栏和导航栏
    @SuppressLint("NewApi")
    private void hideSystemUI() {
        // IMMERSIVE_STICKY lets swiped-in bars hide again on their own; the LAYOUT flags keep
        // content sized as if the bars were absent.
        int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 防止底部导航键失效

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    @SuppressLint("NewApi")
    private void showSystemUI() {
        // Keeps the layout flags but drops the hide flags, so bars reappear while content stays
        // full size.
        int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        // The Cocos2d-x base hosts this Lua-specific GL view for rendering.
        return new LuaGLSurfaceView(this);
    }

    public DTPlatform getPlatform() {
        // Null until initDGame has run.
        return platform;
    }

    @Override
    protected void onStart() {
        Log.v("DGame", "DGame.onStart");

        super.onStart();

        if (platform != null)
            platform.onGameStart();
    }

    @Override
    protected void onStop() {
        Log.v("DGame", "DGame.onStop");

        // The platform hears of stop before the base class, whereas in onStart it is told after.
        if (platform != null)
            platform.onGameStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        Log.v("DGame", "DGame.onPause");

        if (platform != null) {
            platform.pause();
            JPushInterface.onPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("DGame", "DGame.onActivityResult");

        if (platform != null) {
            // Forwarded before super, so the platform sees the result first.
            platform.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.v("DGame", "DGame.onNewIntent");

        super.onNewIntent(intent);
        if (platform != null) {
            platform.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        Log.v("DGame", "DGame.onBackPressed");

        // super is not called, so Back has no effect unless the platform handles it.
        if (platform != null) {
            platform.onBackPressed();
        }
    }
}
