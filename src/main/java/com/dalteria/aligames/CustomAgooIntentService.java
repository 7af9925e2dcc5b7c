/*
 * Adds nothing to AgooIntentService, so every behavior is inherited unchanged.
 */
package com.dalteria.aligames;

import com.r2.diablo.base.cloudmessage.AgooIntentService;

public class CustomAgooIntentService extends AgooIntentService {
}
