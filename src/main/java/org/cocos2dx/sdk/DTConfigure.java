/*
 * Holds the activity, context and tool objects that the platform classes share; DTTools stores
 * itself here when it is constructed. Each getter returns null until its setter has run. getDGame
 * casts the stored activity, so it throws ClassCastException when that activity is not a DGame.
 * The URL tools can be stored here but not read back.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Context;

import sh.shuijing.dgame.DGame;

/**
 * Holds what the platform layer shares: the game activity, its context and the tools.
 */
public class DTConfigure {
    private Activity activity;
    private Context context;
    private DTTools tools;
    private DTURLTools urlTools;

    public void setActivity(Activity argActivity) {
        activity = argActivity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setContext(Context argContext) {
        context = argContext;
    }

    public Context getContext() {
        return context;
    }

    public void setTools(DTTools argTools) {
        tools = argTools;
    }

    public DTTools getTools() {
        return tools;
    }

    public void setURLTools(DTURLTools argURLTools) {
        urlTools = argURLTools;
    }

    public DGame getDGame() {
        return (DGame) activity;
    }
}
