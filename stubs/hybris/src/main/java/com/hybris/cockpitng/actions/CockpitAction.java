package com.hybris.cockpitng.actions;

/**
 * Stand-in of the back office's action for this project.
 *
 * @param <I> the type of the data that the action works on
 * @param <O> the type of the action's output
 */
public interface CockpitAction<I, O>
{
	ActionResult perform(ActionContext<I> context);
}
