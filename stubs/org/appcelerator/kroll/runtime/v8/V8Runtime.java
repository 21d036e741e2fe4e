/*
 * Stand-in for the Titanium runtime's V8Runtime: the JavaScript engine is not rebuilt, so it takes
 * the entry script and runs no JavaScript.
 */
package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.KrollRuntime;

public class V8Runtime extends KrollRuntime
{
	private String source;

	@Override
	public void runModule(String source, String filename)
	{
		this.source = source;
	}

	public String getSource()
	{
		return source;
	}
}
