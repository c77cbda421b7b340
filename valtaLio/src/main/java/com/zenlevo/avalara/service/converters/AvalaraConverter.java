package com.zenlevo.avalara.service.converters;

/**
 * Interface for converter services.
 */
public interface AvalaraConverter<I, O> {
    /**
     * Implementations are injected by bean name and typed by input and output.
     */
    O convert(I source);
}
