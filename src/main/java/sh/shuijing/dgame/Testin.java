/*
 * Keeps process-wide auto-login credentials as static state: setAutoLogin stores a name and
 * password and turns the flag on, and the getters read them back. Nothing shown resets the flag.
 */
package sh.shuijing.dgame;

import android.util.Log;

public class Testin
{
    private static final String TAG = "Testin";
    private static boolean isAutoLogin = false;
    private static String _username = "testin";
    private static String _password = "testinpsw";

    public Testin() {
        Log.i(TAG, "new Testin");
    }
    public static void setAutoLogin(String username, String password) {
        isAutoLogin = true;
        _username = username;
        _password = password;
    }
    public static String getPassword() {return _password;}
    public static String getUserName() {return _username;}
    public static boolean isAutoLogin() {return isAutoLogin;}
}
