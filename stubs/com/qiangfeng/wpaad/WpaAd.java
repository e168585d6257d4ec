// Stand-in for a pop-up ad service: it shows nothing and sends nothing.
package com.qiangfeng.wpaad;

import android.app.Activity;

public class WpaAd {
	private static WpaAd instancia;

	public static WpaAd getInstance() {
		if (instancia == null)
			instancia = new WpaAd();
		return instancia;
	}

	public void initWpa(Activity activity) {
	}

	public void showTimerWpaPopAd() {
	}
}
