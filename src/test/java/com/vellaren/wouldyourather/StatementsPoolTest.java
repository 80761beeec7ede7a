/*
 * Checks the size of the statement pool that StatementsSettings builds from the statements array
 * for free and premium players. A free player gets 100 pairs in both defaultStatements and
 * remainingStatements, and the rest are counted in extraCount. Enabling premium grows both lists
 * to the whole array, and disabling it brings remainingStatements back to 100. A remote basic
 * count must not shrink a premium player's pool.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.RemoteConfig;
import app.core.ScheduledTask;
import app.statements.StatementsSettings;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StatementsPoolTest {
    @Test
    public void freePlayersDrawFromTheBasicPairsAndPremiumPlayersFromAll() {
        App app = Device.start();
        int all = app.getResources().getStringArray(R.array.statements).length;
        assertEquals(100, StatementsSettings.defaultStatements.size());
        assertEquals(100, StatementsSettings.remainingStatements.size());
        // With 250 statements, for example, extraCount must be 150.
        assertEquals(all - 100, StatementsSettings.extraCount);

        StatementsSettings.INSTANCE.setPremiumEnabled(true);
        assertEquals(all, StatementsSettings.defaultStatements.size());
        assertEquals(all, StatementsSettings.remainingStatements.size());
        // After premium is switched off, only remainingStatements is checked, for a return to 100.
        StatementsSettings.INSTANCE.setPremiumEnabled(false);
        assertEquals(100, StatementsSettings.remainingStatements.size());
    }

    @Test
    public void aRemoteBasicCountLeavesAPremiumPlayersPoolAsItIs() {
        App app = Device.start();
        StatementsSettings.INSTANCE.setPremiumEnabled(true);
        // A remote basic count of 30, applied by running ScheduledTask(1), must leave defaultCount
        // at 100 and a premium player's remaining pool at the full array.
        RemoteConfig.basicStatementsCount = 30;
        new ScheduledTask(1).run();
        assertEquals(100, StatementsSettings.defaultCount);
        assertEquals(app.getResources().getStringArray(R.array.statements).length, StatementsSettings.remainingStatements.size());
    }
}
