/* Stand-in for the Alfred feature-flag library's router: the members this extension uses. */
package eu.xenit.alfred.edge.featureflags;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers whether a feature flag is on, with a value per thread (one request runs on one thread).
 */
public class FeatureFlagRouter {
    private final ThreadLocal<Map<String, Boolean>> threadValues = ThreadLocal.withInitial(HashMap::new);

    /**
     * Set the value of a flag for the current thread.
     *
     * @param flag    name of the flag
     * @param enabled value of the flag
     */
    public void setThreadValue(String flag, boolean enabled) {
        threadValues.get().put(flag, enabled);
    }

    /**
     * Whether a flag is on for the current thread; off unless set.
     *
     * @param flag name of the flag
     * @return {@code true} if the flag is on
     */
    public boolean isEnabled(String flag) {
        return threadValues.get().getOrDefault(flag, false);
    }
}
