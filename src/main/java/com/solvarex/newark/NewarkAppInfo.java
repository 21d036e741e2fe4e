/*
 * Supplies fixed application metadata to the Titanium framework through ITiAppInfo getters that
 * each return a constant. Its constructor also writes default unit and deploy-type values into
 * both the system and the app property stores. NewarkApplication creates it in onCreate and posts
 * it before the runtime starts.
 */
package com.solvarex.newark;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

@SuppressWarnings("all")
public final class NewarkAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public NewarkAppInfo(TiApplication app)
	{
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();

		// Build the initial defaults of certain system/app properties
		systemProperties.setString("ti.ui.defaultunit", "system");
		// The same two keys go into both stores so that a lookup in either one sees the same
		// defaults.
		appProperties.setString("ti.ui.defaultunit", "system");
		systemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
	}

	/**
	 * Each getter returns a literal, so changing the app's identity or metadata means editing
	 * these values.
	 */
	@Override
	public String getId()
	{
		return "com.solvarex.newark";
	}

	@Override
	public String getName()
	{
		return "Newark";
	}

	@Override
	public String getVersion()
	{
		return "2.1.2";
	}

	@Override
	public String getPublisher()
	{
		return "app_publisher";
	}

	@Override
	public String getUrl()
	{
		return "http://www.store.example";
	}

	@Override
	public String getCopyright()
	{
		return "Example Corp";
	}

	@Override
	public String getDescription()
	{
		return "Newark Mobile App";
	}

	@Override
	public String getIcon()
	{
		return "appicon.png";
	}

	/**
	 * Always reports analytics as enabled; nothing here reads a setting.
	 */
	@Override
	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	@Override
	public String getGUID()
	{
		return "YOUR_APP_GUID";
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}

	@Override
	public boolean isNavBarHidden()
	{
		return false;
	}
}
