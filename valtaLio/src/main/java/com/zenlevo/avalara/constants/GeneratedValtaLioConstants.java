/*
 * Holds the extension name and the type, BaseStore attribute and relation name strings as
 * constants, grouped into nested classes by kind.
 */
package com.zenlevo.avalara.constants;

/**
 * Generated class for type constant declarations used by models.
 */
@Deprecated
@SuppressWarnings({"deprecation","unused","cast","PMD"})
public class GeneratedValtaLioConstants
{
	public static final String EXTENSIONNAME = "valtaLio";
	public static class TC
	{
		public static final String AVALARASETTINGS = "AvalaraSettings".intern();
	}
	public static class Attributes
	{
		public static class BaseStore
		{
			public static final String AVALARASETTING = "avalaraSetting".intern();
		}
	}
	public static class Relations
	{
		public static final String AVALARASETTINGS2BASESTORE = "AvalaraSettings2BaseStore".intern();
	}
	
	// Protected so subclasses can extend this holder while unrelated classes outside the package
	// cannot instantiate it.
	protected GeneratedValtaLioConstants()
	{
	}
	
	
}
