/* Stand-in for the Alfred feature-flag library's registry: the members this extension uses. */
package eu.xenit.alfred.edge.featureflags;

/**
 * Registry of the known feature flags. Nothing here lists them, so a flag needs no record to be set or read.
 */
public class FeatureFlagRegistry {

    /**
     * Register a feature flag.
     *
     * @param flag name of the flag
     */
    public void register(String flag) {
    }
}
