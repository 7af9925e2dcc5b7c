// Stand-in for the channel SDK's purchase result (the SDK is not part of this project).
package com.wf.sdk.model;

public class PayResult {
    private final String productId;

    public PayResult(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
