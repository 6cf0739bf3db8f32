// Stand-in for the sign-in and billing SDK, which is not rebuilt here: an item's store details.
// The stand-in's store has no items, so none is ever made.
package com.galnotra.sdk.base.model;

import java.io.Serializable;

public class SkuItem implements Serializable {
    private String price;

    public String getPrice() {
        return price;
    }
}
