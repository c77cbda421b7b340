/*
 * Contract for turning a platform item into an optional tax-service result, optionally with
 * caller-supplied settings.
 */
package com.zenlevo.avalara.service.executors;

import com.zenlevo.avalara.model.AvalaraSettingsModel;

import java.util.Optional;

public interface AvalaraTaxExecutor<HybrisItem, HybrisTaxDoc> {
    Optional<HybrisTaxDoc> execute(HybrisItem hybrisItem);


    Optional<HybrisTaxDoc> execute(HybrisItem hybrisItem, Optional<AvalaraSettingsModel> avalaraSettings);
}
