package com.hybris.backoffice.widgets.notificationarea.event;

/**
 * Stand-in of the back office's notification event for this project: its levels.
 */
public class NotificationEvent
{
	public enum Level
	{
		SUCCESS, FAILURE
	}
}
