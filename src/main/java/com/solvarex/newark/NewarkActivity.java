/*
 * Empty TiRootActivity subclass, so all launch behaviour is inherited from the Titanium base.
 */
package com.solvarex.newark;

import org.appcelerator.titanium.TiRootActivity;

@SuppressWarnings("all")
public final class NewarkActivity extends TiRootActivity
{
}
