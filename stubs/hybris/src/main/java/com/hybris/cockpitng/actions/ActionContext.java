package com.hybris.cockpitng.actions;

/**
 * Stand-in of the back office's action context for this project: the data that an action is performed on.
 */
public class ActionContext<T>
{
	private final T data;

	public ActionContext(final T data)
	{
		this.data = data;
	}

	public T getData()
	{
		return data;
	}
}
