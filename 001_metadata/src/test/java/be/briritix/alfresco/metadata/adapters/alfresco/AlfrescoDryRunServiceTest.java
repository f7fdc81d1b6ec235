/*
 * Checks that the dry-run flag of AlfrescoDryRunService belongs to the thread that enabled it.
 */
package be.briritix.alfresco.metadata.adapters.alfresco;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.xenit.alfred.edge.featureflags.FeatureFlagRegistry;
import eu.xenit.alfred.edge.featureflags.FeatureFlagRouter;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class AlfrescoDryRunServiceTest {

    @Test
    void dryRunStaysOnItsOwnThread() throws Exception {
        AlfrescoDryRunService dryRunService = new AlfrescoDryRunService(new FeatureFlagRegistry(), new FeatureFlagRouter());

        dryRunService.enableDryRun();
        // supplyAsync reads the flag on a pool thread while it is still enabled here, and get
        // waits for that read to finish.
        boolean otherThread = CompletableFuture.supplyAsync(dryRunService::isDryRun).get();

        assertTrue(dryRunService.isDryRun());
        assertFalse(otherThread);
        dryRunService.disableDryRun();
        assertFalse(dryRunService.isDryRun());
    }
}
