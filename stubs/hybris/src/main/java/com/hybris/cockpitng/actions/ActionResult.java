package com.hybris.cockpitng.actions;

/**
 * Stand-in of the back office's action result for this project: a result code and a message.
 */
public class ActionResult
{
	public static final String SUCCESS = "success";
	public static final String ERROR = "error";

	private String resultCode;
	private String resultMessage;

	public ActionResult(final String resultCode)
	{
		this.resultCode = resultCode;
	}

	public String getResultCode()
	{
		return resultCode;
	}

	public void setResultCode(final String resultCode)
	{
		this.resultCode = resultCode;
	}

	public String getResultMessage()
	{
		return resultMessage;
	}

	public void setResultMessage(final String resultMessage)
	{
		this.resultMessage = resultMessage;
	}
}
