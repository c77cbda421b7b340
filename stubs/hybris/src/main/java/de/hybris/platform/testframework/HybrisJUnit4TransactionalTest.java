package de.hybris.platform.testframework;

/**
 * Stand-in of the platform's transactional JUnit 4 test base for this project; the project's test that extends it
 * needs nothing from it.
 */
public abstract class HybrisJUnit4TransactionalTest
{
}
