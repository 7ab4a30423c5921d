/*
 * Gives each model the request object fetched from the network manager when it is constructed.
 */
package com.android.speaking.base;

import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;

public class BaseModel {
    protected ApiRequest apiRequest = NetWorkManager.getRequest();
}
