// Stand-in for the sign-in and billing SDK, which is not rebuilt here: the game requests pulled
// from the social network. There is no social network here, so none is ever made.
package com.galnotra.sdk.base.model;

import java.io.Serializable;

public class GameRequestResponse implements Serializable {
    private int toDataTotalCount;
    private int fromDataTotalCount;

    public int getToDataTotalCount() {
        return toDataTotalCount;
    }

    public int getFromDataTotalCount() {
        return fromDataTotalCount;
    }
}
