/*
 * Builds the AppContext bean by hand from the configuration's default CurrentUserProvider and
 * expects the anonymous user.
 */
package com.selbetro.travel.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TravelCoreAutoConfigurationTest {

    @Test
    public void defaultAppContextAnswersAnonymous() {
        TravelCoreAutoConfiguration configuration = new TravelCoreAutoConfiguration();
        assertEquals("anonymous", configuration.appContext(configuration.currentUserProvider()).currentUser().getUsername());
    }
}
