/*
 * Keeps the dry-run switch in a named feature flag. The constructor registers the flag, isDryRun
 * reads it through the router, and enableDryRun and disableDryRun write it through setThreadValue.
 */
package be.briritix.alfresco.metadata.adapters.alfresco;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;

import eu.xenit.alfred.edge.featureflags.FeatureFlagRegistry;
import eu.xenit.alfred.edge.featureflags.FeatureFlagRouter;

/**
 * Dry run as a feature flag with one value per request thread.
 */
public class AlfrescoDryRunService implements DryRunService {
    public static final String DRY_RUN_FLAG = "ecm-api.dry-run";

    private final FeatureFlagRouter featureFlagRouter;

    public AlfrescoDryRunService(FeatureFlagRegistry featureFlagRegistry, FeatureFlagRouter featureFlagRouter) {
        // Registering in the constructor makes the flag known before the first isDryRun call.
        featureFlagRegistry.register(DRY_RUN_FLAG);
        this.featureFlagRouter = featureFlagRouter;
    }

    @Override
    public boolean isDryRun() {
        return featureFlagRouter.isEnabled(DRY_RUN_FLAG);
    }

    @Override
    public void enableDryRun() {
        featureFlagRouter.setThreadValue(DRY_RUN_FLAG, true);
    }

    @Override
    public void disableDryRun() {
        featureFlagRouter.setThreadValue(DRY_RUN_FLAG, false);
    }
}
