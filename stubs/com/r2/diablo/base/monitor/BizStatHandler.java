// Stand-in for the Diablobase SDK's stat handler type (the SDK is not part of this project).
package com.r2.diablo.base.monitor;

public interface BizStatHandler {
}
