package de.hybris.platform.jalo;

import java.util.UUID;

/**
 * Stand-in of the platform's jalo session for this project: one session, of the anonymous user.
 */
public class JaloSession
{
	private static final JaloSession CURRENT = new JaloSession();

	private final String sessionID = UUID.randomUUID().toString();
	private final SessionContext sessionContext = new SessionContext();

	public static JaloSession getCurrentSession()
	{
		return CURRENT;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	/**
	 * @return the session's user: always the anonymous one
	 */
	public String getUser()
	{
		return "anonymous";
	}

	public SessionContext getSessionContext()
	{
		return sessionContext;
	}
}
