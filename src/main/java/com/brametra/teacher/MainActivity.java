/*
 * Activity that adds no members, so all its behavior comes from Capacitor's BridgeActivity.
 */
package com.brametra.teacher;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
