/*
 * Serves the contents of bundled JavaScript assets, looked up by path, through the
 * KrollAssetHelper.AssetCrypt interface. Class initialization builds one shared byte array from a
 * long string and an unmodifiable map from each asset path to an offset and length in that array.
 * readAsset finds the path's range and passes the whole array and that range by reflection to
 * TiVerify.filterDataInRange, then turns the bytes it returns into a String. All state is static
 * and is never changed after class initialization, so every instance reads the same data.
 */
package com.solvarex.newark;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Only readAsset is public. Everything it needs is set up in static initializers before any call
 * can reach it, so callers need no setup step.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
/**
 * ISO-8859-1 encodes each char from 0 to 255 as exactly one byte, so a char position in the source
 * string is also the byte position that the ranges below index.
 */
private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
/**
 * Keys are exact relative paths: a lookup with a leading slash or different case finds nothing.
 */
private static final Map<String, Range> assets = initAssets();
/**
 * The encoded scripts are hidden resources that this source does not hold, so a blank placeholder
 * as long as the ranges cover (159216 chars, nothing in it) stands in their place.
 */
private static String initAssetsBytes()
{
	return new String(new char[159216]);
}
/**
 * The ranges follow one another with no gap or overlap: each offset equals the previous offset
 * plus its length, for example 0 + 400 = 400 and 400 + 2960 = 3360. Adding or resizing an entry
 * means shifting every later offset and lengthening the source string to match.
 */
private static Map<String, Range> initAssets()
{
	// Only this local map is mutable, and it is wrapped before it is returned, so nothing can
	// alter the table after class initialization.
	final Map<String, Range> assets = new HashMap<String, Range>();
	assets.put("modules/raspberrypi/rpisearch_i18n_de.js", new Range(0, 400));
	assets.put("modules/resistorcalc/4_band.js", new Range(400, 2960));
	assets.put("view_banner_header.js", new Range(3360, 240));
	assets.put("window_layout.js", new Range(3600, 1136));
	assets.put("modules/techsupport/techsupport_i18n_de.js", new Range(4736, 384));
	assets.put("app_i18n_fr.js", new Range(5120, 784));
	assets.put("modules/settings/settings_i18n_de.js", new Range(5904, 368));
	assets.put("global_i18n_fr.js", new Range(6272, 2368));
	assets.put("modules/raspberrypi/raspberrypi_i18n_de.js", new Range(8640, 176));
	assets.put("modules/industrynews/industrynews_i18n_fr.js", new Range(8816, 240));
	assets.put("modules/settings/settings.js", new Range(9056, 2432));
	assets.put("modules/raspberrypi/rpidiscussions_i18n_it.js", new Range(11488, 176));
	assets.put("modules/industrynews/industrynews_i18n_it.js", new Range(11664, 176));
	assets.put("modules/industrynews/industrynews_i18n.js", new Range(11840, 160));
	assets.put("modules/resistorcalc/5_band.js", new Range(12000, 3328));
	assets.put("modules/techsupport/techsupport_i18n_it.js", new Range(15328, 368));
	assets.put("modules/newproducts/newproducts_i18n.js", new Range(15696, 160));
	assets.put("modules/productsearch/productsearch_i18n_fr.js", new Range(15856, 464));
	assets.put("utils_sha1.js", new Range(16320, 3664));
	assets.put("modules/raspberrypi/rpidiscussions_i18n_de.js", new Range(19984, 176));
	assets.put("modules/helpabout/helpabout_i18n_fr.js", new Range(20160, 336));
	assets.put("modules/benheckshow/benheckshow_i18n_es.js", new Range(20496, 208));
	assets.put("modules/video/video_i18n_de.js", new Range(20704, 592));
	assets.put("modules/productsearch/productsearch_i18n.js", new Range(21296, 336));
	assets.put("modules/newarknews/newarknews_i18n_fr.js", new Range(21632, 240));
	assets.put("utils_rss.js", new Range(21872, 24960));
	assets.put("app.js", new Range(46832, 1760));
	assets.put("modules/resistorcalc/6_band.js", new Range(48592, 4352));
	assets.put("modules/industrynews/industrynews.js", new Range(52944, 720));
	assets.put("modules/industrynews/industrynews_i18n_de.js", new Range(53664, 176));
	assets.put("modules/raspberrypi/rpitwitter_i18n.js", new Range(53840, 160));
	assets.put("global_i18n_it.js", new Range(54000, 2048));
	assets.put("modules/unitconverter/unitconverter_i18n_de.js", new Range(56048, 368));
	assets.put("modules/raspberrypi/rpidiscussions.js", new Range(56416, 736));
	assets.put("modules/benheckshow/benheckshow_i18n_it.js", new Range(57152, 192));
	assets.put("modules/raspberrypi/rpitwitter.js", new Range(57344, 768));
	assets.put("modules/newarknews/newarknews_i18n_es.js", new Range(58112, 208));
	assets.put("modules/raspberrypi/raspberrypi.js", new Range(58320, 2816));
	assets.put("modules/raspberrypi/rpitwitter_i18n_de.js", new Range(61136, 176));
	assets.put("modules/benheckshow/benheckshow.js", new Range(61312, 1264));
	assets.put("utils_json.js", new Range(62576, 8048));
	assets.put("modules/techsupport/techsupport.js", new Range(70624, 3392));
	assets.put("modules/unitconverter/unitconverter_i18n.js", new Range(74016, 352));
	assets.put("app_i18n_es.js", new Range(74368, 768));
	assets.put("modules/video/video_i18n_fr.js", new Range(75136, 624));
	assets.put("modules/newproducts/newproducts_i18n_it.js", new Range(75760, 208));
	assets.put("utils_video.js", new Range(75968, 7216));
	assets.put("modules/techsupport/techsupport_i18n.js", new Range(83184, 320));
	assets.put("modules/raspberrypi/raspberrypi_i18n_fr.js", new Range(83504, 176));
	assets.put("modules/newarknews/newarknews_i18n.js", new Range(83680, 160));
	assets.put("modules/raspberrypi/rpitwitter_i18n_es.js", new Range(83840, 208));
	assets.put("modules/utils/UI_IndicatorWindow.js", new Range(84048, 928));
	assets.put("modules/benheckshow/benheckshow_i18n_fr.js", new Range(84976, 224));
	assets.put("modules/productsearch/productsearch.js", new Range(85200, 1888));
	assets.put("modules/helpabout/helpabout_i18n_it.js", new Range(87088, 288));
	assets.put("modules/helpabout/helpabout_i18n_de.js", new Range(87376, 272));
	assets.put("modules/video/video_i18n_it.js", new Range(87648, 576));
	assets.put("modules/benheckshow/benheckshow_i18n.js", new Range(88224, 160));
	assets.put("modules/newarknews/newarknews.js", new Range(88384, 800));
	assets.put("modules/newproducts/newproducts.js", new Range(89184, 1472));
	assets.put("app_i18n_de.js", new Range(90656, 720));
	assets.put("modules/video/video.js", new Range(91376, 400));
	assets.put("modules/raspberrypi/raspberrypi_i18n.js", new Range(91776, 176));
	assets.put("global_i18n_de.js", new Range(91952, 2112));
	assets.put("app_i18n_it.js", new Range(94064, 736));
	assets.put("modules/raspberrypi/rpisearch_i18n.js", new Range(94800, 336));
	assets.put("modules/productsearch/productsearch_i18n_es.js", new Range(95136, 384));
	assets.put("modules/unitconverter/unitconverter_i18n_es.js", new Range(95520, 368));
	assets.put("modules/productsearch/productsearch_i18n_it.js", new Range(95888, 368));
	assets.put("app_i18n.js", new Range(96256, 720));
	assets.put("modules/newarknews/newarknews_i18n_it.js", new Range(96976, 176));
	assets.put("global_i18n_es.js", new Range(97152, 2176));
	assets.put("utils_xml.js", new Range(99328, 3616));
	assets.put("modules/productsearch/productsearch_i18n_de.js", new Range(102944, 400));
	assets.put("modules/raspberrypi/rpisearch_i18n_it.js", new Range(103344, 368));
	assets.put("modules/techsupport/techsupport_i18n_es.js", new Range(103712, 400));
	assets.put("modules/techsupport/techsupport_i18n_fr.js", new Range(104112, 416));
	assets.put("modules/raspberrypi/raspberrypi_i18n_it.js", new Range(104528, 176));
	assets.put("modules/raspberrypi/raspberrypi_i18n_es.js", new Range(104704, 176));
	assets.put("modules/raspberrypi/rpidiscussions_i18n.js", new Range(104880, 176));
	assets.put("modules/unitconverter/converter_functions.js", new Range(105056, 14992));
	assets.put("modules/resistorcalc/resistorcalc.js", new Range(120048, 144));
	assets.put("utils_country.js", new Range(120192, 9504));
	assets.put("modules/video/video_i18n_es.js", new Range(129696, 608));
	assets.put("modules/unitconverter/unitconverter_i18n_it.js", new Range(130304, 352));
	assets.put("modules/partslist/partslist.js", new Range(130656, 1968));
	assets.put("modules/settings/settings_i18n_fr.js", new Range(132624, 400));
	assets.put("modules/unitconverter/unitconverter.js", new Range(133024, 144));
	assets.put("modules/helpabout/helpabout.js", new Range(133168, 3040));
	assets.put("modules/raspberrypi/rpisearch_i18n_es.js", new Range(136208, 384));
	assets.put("modules/video/video_i18n.js", new Range(136592, 576));
	assets.put("modules/raspberrypi/rpisearch_i18n_fr.js", new Range(137168, 464));
	assets.put("modules/raspberrypi/rpiabout.js", new Range(137632, 224));
	assets.put("view_main_menu.js", new Range(137856, 4160));
	assets.put("modules/helpabout/helpabout_i18n.js", new Range(142016, 240));
	assets.put("modules/settings/settings_i18n_es.js", new Range(142256, 336));
	assets.put("modules/raspberrypi/rpitwitter_i18n_it.js", new Range(142592, 176));
	assets.put("modules/unitconverter/unitconverter_i18n_fr.js", new Range(142768, 384));
	assets.put("modules/raspberrypi/rpidiscussions_i18n_fr.js", new Range(143152, 240));
	assets.put("modules/raspberrypi/rpisearch.js", new Range(143392, 1376));
	assets.put("modules/industrynews/industrynews_i18n_es.js", new Range(144768, 208));
	assets.put("view_banner_ad.js", new Range(144976, 208));
	assets.put("modules/settings/settings_i18n_it.js", new Range(145184, 304));
	assets.put("modules/settings/settings_i18n.js", new Range(145488, 304));
	assets.put("modules/raspberrypi/rpidiscussions_i18n_es.js", new Range(145792, 208));
	assets.put("global_i18n.js", new Range(146000, 1840));
	assets.put("modules/raspberrypi/rpitwitter_i18n_fr.js", new Range(147840, 240));
	assets.put("modules/benheckshow/benheckshow_i18n_de.js", new Range(148080, 176));
	assets.put("modules/newproducts/newproducts_i18n_es.js", new Range(148256, 224));
	assets.put("modules/newproducts/newproducts_i18n_fr.js", new Range(148480, 240));
	assets.put("modules/newarknews/newarknews_i18n_de.js", new Range(148720, 176));
	assets.put("modules/helpabout/helpabout_i18n_es.js", new Range(148896, 320));
	assets.put("modules/newproducts/newproducts_i18n_de.js", new Range(149216, 208));
	// The last range ends at 149424 + 9792 = 159216, the exact length of the string built by
	// initAssetsBytes. Any range past that end would make the verifier read outside the array.
	assets.put("utils_global.js", new Range(149424, 9792));
	// A put or remove on the returned map throws UnsupportedOperationException, so the table stays
	// as built here.
	return Collections.unmodifiableMap(assets);
}
/**
 * Returns null only when the path is not in the table. A known path whose lookup in TiVerify fails
 * gives an empty String instead, because filterDataInRange returns a zero-length array on failure.
 */
@Override
public String readAsset(String path)
{
	final Range range = assets.get(path);
	// A missing entry returns before any reflection is done, so TiVerify is never looked up for
	// unknown paths.
	if (range == null) {
		return null;
	}
	// For example, "app.js" maps to Range(46832, 1760), so the verifier gets the full array with
	// offset 46832 and length 1760. The returned bytes become text in the platform's default
	// charset, not ISO-8859-1.
	return new String(filterDataInRange(assetsBytes, range.offset, range.length));
}
// The decoding is done by TiVerify, looked up by reflection; on failure an empty result is returned.
private static byte[] filterDataInRange(byte[] data, int offset, int length)
{
	// Assigned in both the try and the catch branch, so it is always set when the method returns.
	byte[] result;
	try {
		// The class is looked up by name at each call, with no caching. If it is missing,
		// ClassNotFoundException goes to the catch below.
		Class verifierClass = Class.forName("org.appcelerator.titanium.TiVerify");
		// The signature must match byte[], int, int exactly for getMethod to find it. The Class
		// object is passed as the receiver, which Method.invoke ignores only when the target
		// method is static. The result is cast to byte[], so another return type would raise
		// ClassCastException, which the catch also handles.
		result = (byte[]) verifierClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class)
			.invoke(verifierClass, data, offset, length);
	} catch (Exception e) {
		// Catching Exception also covers NoSuchMethodException, IllegalAccessException and
		// InvocationTargetException, which wraps anything the verifier throws. Errors are not
		// caught and pass on to the caller.
		Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		result = new byte[0];
	}
	return result;
}
/**
 * A plain pair of numbers, both counted in bytes of assetsBytes, which are also chars of the
 * source string. Nothing in the constructor checks for negative values or bounds.
 */
private static class Range
{
	/**
	 * The fields are package-private and not final, but nothing in this class writes them after
	 * construction.
	 */
	int offset;
	int length;
	public Range(int offset, int length)
	{
		this.offset = offset;
		this.length = length;
	}
}
}
