/*
 * Robolectric tests that start the Newark application from the manifest and check what its startup
 * and launch leave behind. setUp takes the running application, which each test then inspects. The
 * tests cover the property defaults written to both preference stores, the registered runtime and
 * stylesheet, the metadata object, and that the launched activity hands its entry script to the
 * runtime. They also check script reads through KrollAssetHelper and that committed resource ids
 * match the packaged resources.
 */
package com.solvarex.newark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as Robolectric starts the app from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class NewarkAppTest
{
	private TiApplication app;

	@Before
	public void setUp()
	{
		// Routes Android log output to standard out so that failed runs show the app's log lines.
		ShadowLog.stream = System.out;
		app = (TiApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void appStartWritesDefaultsAndJoinsTheParts() throws Exception
	{
		assertTrue(app instanceof NewarkApplication);
		// The two stores are separate SharedPreferences files, "titanium" and "app", so each
		// default must be found in both.
		for (TiProperties properties : new TiProperties[] { app.getSystemProperties(), app.getAppProperties() }) {
			assertEquals("system", properties.getString("ti.ui.defaultunit", null));
			assertEquals("production", properties.getString("ti.deploytype", null));
		}
		assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
		// The field is protected, so reflection is the only way to read which stylesheet the
		// application set.
		java.lang.reflect.Field stylesheet = TiApplication.class.getDeclaredField("stylesheet");
		stylesheet.setAccessible(true);
		assertTrue(stylesheet.get(app) instanceof ApplicationStylesheet);
	}

	@Test
	public void launchOpensNewarkAndHandsAppJsToTheRuntime()
	{
		NewarkActivity activity = Robolectric.buildActivity(NewarkActivity.class).setup().get();
		assertEquals("Newark", activity.getTitle().toString());
		assertEquals(R.style.Theme_Titanium, activity.getThemeResId());
		// With no decoder the listed app.js reads as "", logged; an unread script would be null.
		assertEquals("", ((V8Runtime) KrollRuntime.getInstance()).getSource());
		assertEquals("Unable to load asset data.", ShadowLog.getLogsForTag("AssetCryptImpl").get(0).msg);
	}

	@Test
	public void appMetadataReachesTheHost()
	{
		ITiAppInfo info = app.getAppInfo();
		assertEquals("com.solvarex.newark", info.getId());
		assertEquals("Newark", info.getName());
		assertEquals("2.1.2", info.getVersion());
	}

	@Test
	public void unlistedScriptPathReadsAsNull()
	{
		// The leading slash makes this a different path from the "app.js" that launch reads, so
		// the registered asset crypt returns null.
		assertNull(KrollAssetHelper.readAsset("/app.js"));
	}

	@Test
	public void committedIdsEqualThePackagedResources()
	{
		Resources resources = app.getResources();
		String pkg = app.getPackageName();
		// getIdentifier returns 0 for a missing name, so any resource left out of the package
		// fails here.
		assertEquals(R.drawable.appicon, resources.getIdentifier("appicon", "drawable", pkg));
		assertEquals(R.drawable.background, resources.getIdentifier("background", "drawable", pkg));
		assertEquals(R.layout.titanium_tabgroup, resources.getIdentifier("titanium_tabgroup", "layout", pkg));
		assertEquals(R.string.app_name, resources.getIdentifier("app_name", "string", pkg));
		// The lookup uses the dotted style name, while the R field replaces the dot with an
		// underscore.
		assertEquals(R.style.Theme_Titanium, resources.getIdentifier("Theme.Titanium", "style", pkg));
	}
}
