/*
 * Empty TiStylesheet subclass, installed as the application stylesheet at startup.
 */
package com.solvarex.newark;

import org.appcelerator.titanium.TiStylesheet;

@SuppressWarnings("all")
public final class ApplicationStylesheet extends TiStylesheet
{
}
