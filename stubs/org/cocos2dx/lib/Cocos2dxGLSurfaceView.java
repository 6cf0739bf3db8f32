// Stand-in for the Java side of the cocos2d-x engine, which is not here: the game's surface,
// given no renderer, as nothing draws here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
