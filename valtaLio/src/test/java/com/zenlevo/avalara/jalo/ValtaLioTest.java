/*
 * Placeholder in-container test: setUp and tearDown are empty, and the only test asserts a
 * constant true. It therefore passes whenever the transactional test framework starts and runs it,
 * and it checks no connector behaviour.
 */
package com.zenlevo.avalara.jalo;

import de.hybris.platform.testframework.HybrisJUnit4TransactionalTest;

import org.fest.assertions.Assertions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-container JUnit4 test for the connector extension, based on {@link HybrisJUnit4TransactionalTest}.
 */
public class ValtaLioTest extends HybrisJUnit4TransactionalTest {
    private static final Logger LOG = LoggerFactory.getLogger(ValtaLioTest.class);

    @Before
    public void setUp() {

    }

    @After
    public void tearDown() {

    }


    @Test
    public void testValtaLio ()
    {
        Assertions.assertThat(true).isTrue();
    }
}
