/*
 * Stand-in for the Titanium runtime's TiStylesheet: the host's styling, which this stand-in leaves
 * empty.
 */
package org.appcelerator.titanium;

public class TiStylesheet
{
}
