// Stand-in for the sign-in and billing SDK, which is not rebuilt here: the answer to one request.
package com.galnotra.sdk;

import android.os.Bundle;

public interface SDKRemoteCallback {
    void onCallback(boolean bSuccess, int errCode, Bundle extras);
}
