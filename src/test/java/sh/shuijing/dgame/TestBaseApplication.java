package sh.shuijing.dgame;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The application under Robolectric, which picks it up by name: the crash reporter uploads to
 * loopback, so no run reaches outside.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        CrashReport.setServerUrl("http://127.0.0.1:9/upload");
        super.onCreate();
    }
}
