/*
 * getInstance creates the single instance on its first call and returns it afterwards. initialize,
 * initializeWithKey and activate have empty bodies, so calling them does nothing.
 */
package com.ixtatia.mm.android;

import android.content.Context;

public class GemaltoFacade implements IGemaltoFacade{
    private static GemaltoFacade instance = null;

    public static GemaltoFacade getInstance()
    {
        if(instance == null)
            instance = new GemaltoFacade();
        return instance;
    }
    public void initialize(Context context) {

    }
    public void initializeWithKey(String demo_key,Context context) {

    }
    public void activate() {}
    private GemaltoFacade(){}
}
