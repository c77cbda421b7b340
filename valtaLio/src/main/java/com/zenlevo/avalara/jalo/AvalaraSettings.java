package com.zenlevo.avalara.jalo;

/**
 * Jalo class of the AvalaraSettings type; all its attributes come from {@link GeneratedAvalaraSettings}.
 */
public class AvalaraSettings extends GeneratedAvalaraSettings
{
	// nothing beyond the generated attributes
}
