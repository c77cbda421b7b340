package com.zenlevo.avalara.service;

/**
 * Spring service interface for the connector logo.
 */
public interface ValtaLioService {
    /**
     * Both methods identify the logo by logoCode.
     */
    String getHybrisLogoUrl(String logoCode);
    void createLogo(String logoCode);
}
