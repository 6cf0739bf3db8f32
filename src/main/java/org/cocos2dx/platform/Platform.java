/*
 * Fills every DTPlatform hook with a no-op; OpenLoginCenter, Login and OpenWebCenter only write a
 * verbose log entry under the tag "Platform".
 */
package org.cocos2dx.platform;

import android.util.Log;

import org.cocos2dx.sdk.DTPlatform;

public class Platform extends DTPlatform {

	@Override
	public void setID() {

	}

	@Override
	public void Init() {
		
	}

	@Override
	public void onGameCreate() {
		
	}

	@Override
	public void OpenLoginCenter() {
		Log.v("Platform", "OpenLoginCenter");
	}

	@Override
	public void FastLogin(String args) {
		
	}
	
	/**
	 * Both arguments are ignored; the call only logs and returns.
	 */
	@Override
	public void Login(String args, String ops)
    {
    	Log.v("Platform", "Platform.Login");
    }
	
	@Override
	public void Register(String args, String ops)
    {
    	
    }
    
	@Override
	public void exit()
    {
    	
    }
    
	@Override
	public void Logoff()
    {
    	
    }

    @Override
    public void OpenWebCenter()
    {
    	Log.v("Platform", "OpenWebCenter");
    }

    /**
     * Performs no purchase and has no effect, so a caller gets no outcome.
     */
    @Override
    public void Purchase(String args)
    {

    }
    
    @Override
    public void openFloatButton()
    {

    }

    @Override
    public void closeFloatButton()
    {

    }
    
    @Override
    public void pause()
    {
    	
    }
    
 
}
