/*
 * Application entry point whose onCreate sets up app info, asset decryption, the V8 JavaScript
 * runtime and the stylesheet, in that order, and then calls postOnCreate.
 */
package com.solvarex.newark;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

@SuppressWarnings("all")
public final class NewarkApplication extends TiApplication
{
	private static final String TAG = "NewarkApplication";

	@Override
	public void onCreate()
	{
		super.onCreate();

		appInfo = new NewarkAppInfo(this);
		postAppInfo();

		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		KrollRuntime.init(this, new V8Runtime());

		stylesheet = new ApplicationStylesheet();

		// Called last, once the appInfo and stylesheet fields are set and the runtime is
		// initialised.
		postOnCreate();
	}

	/**
	 * Left empty, so no custom modules are checked for the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
