// Stand-in for the Diablobase SDK's web-view bridge set type (the SDK is not part of this project).
package com.r2.diablo.base.webview.handler;

public interface IWVBridgeSet {
}
