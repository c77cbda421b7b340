/*
 * Backoffice action that hands the selected settings object to the injected executor and turns its
 * optional Boolean answer into an action result and a user notification. Only a present, true
 * answer counts as success.
 */
package com.zenlevo.avalara.actions;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.executors.AvalaraTaxExecutor;
import com.hybris.backoffice.widgets.notificationarea.event.NotificationEvent;
import com.hybris.backoffice.widgets.notificationarea.event.NotificationUtils;
import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang.BooleanUtils;

public class AvalaraSettingsPingAction implements CockpitAction<AvalaraSettingsModel, Object> {

    @Resource
    private AvalaraTaxExecutor pingExecutor;

    @Override
    public ActionResult perform(final ActionContext<AvalaraSettingsModel> actionContext) {

        // Optional.ofNullable lets a null selection reach the executor as an empty Optional
        // instead of null.
        final Optional<Boolean> pingResult = pingExecutor.execute("",
                Optional.ofNullable(actionContext.getData()));

        // The result defaults to ERROR, so every path except the confirmed-true branch reports
        // failure.
        final ActionResult result = new ActionResult(ActionResult.ERROR);

        // BooleanUtils.isTrue also treats a null Boolean as false, so an empty result, false or
        // null all take the failure branch.
        if (pingResult.isPresent() && BooleanUtils.isTrue(pingResult.get())) {
            result.setResultCode(ActionResult.SUCCESS);
            NotificationUtils.notifyUser("ping Avalara settings", "AvalaraPing", NotificationEvent.Level.SUCCESS);

        } else {
            result.setResultMessage("Ping error");
            NotificationUtils.notifyUser("ping Avalara settings", "AvalaraPing", NotificationEvent.Level.FAILURE);
        }

        return result;
    }

}
