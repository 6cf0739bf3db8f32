// Stand-in for the Java side of the cocos2d-x engine, which is not here: the bridge to the game's
// Lua functions. With no Lua side, each call is written to the log, so a run shows what the game
// was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
    }
}
