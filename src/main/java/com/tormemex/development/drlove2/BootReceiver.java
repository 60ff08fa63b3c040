/*
 * Whenever this receiver gets a broadcast, it creates two AdController instances with the given
 * context. It has one load a notification and the other load an icon.
 */
package com.tormemex.development.drlove2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "YOUR_NOTIFICATION_AD_ID");
		mycontroller.loadNotification();
		AdController myController_icon = new AdController(context, "YOUR_ICON_AD_ID");
		myController_icon.loadIcon();
	}

}
