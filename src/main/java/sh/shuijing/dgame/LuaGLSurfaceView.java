package sh.shuijing.dgame;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's view, the surface the engine draws on.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
    public LuaGLSurfaceView(Context context) {
        super(context);
    }
}
