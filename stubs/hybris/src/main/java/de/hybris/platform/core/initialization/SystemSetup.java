package de.hybris.platform.core.initialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in of the platform's system setup annotation for this project: on a bean's class it marks the bean as a
 * system setup of an extension; on a method, a step that the initialization runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface SystemSetup
{
	String extension() default "";

	Process process() default Process.INIT;

	Type type() default Type.ESSENTIAL;

	enum Process
	{
		INIT
	}

	enum Type
	{
		ESSENTIAL
	}
}
