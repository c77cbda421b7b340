package com.hybris.backoffice.widgets.notificationarea.event;

/**
 * Stand-in of the back office's notification area for this project: notifications go to standard output.
 */
public class NotificationUtils
{
	public static void notifyUser(final String message, final String eventType, final NotificationEvent.Level level)
	{
		System.out.println("Notification " + level + " (" + eventType + "): " + message);
	}
}
