/* Stand-in for the Alfred feature-flag library's registry: the members this extension uses. */
package eu.xenit.alfred.edge.featureflags;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the known feature flags.
 */
public class FeatureFlagRegistry {
    private final Set<String> flags = ConcurrentHashMap.newKeySet();

    /**
     * Register a feature flag.
     *
     * @param flag name of the flag
     */
    public void register(String flag) {
        flags.add(flag);
    }
}
