/* The host's OSGi FrameworkUtilHelper: FrameworkUtil.getBundle answers for the extension's classes with its version. */
package stubs.host;

import java.lang.reflect.Proxy;
import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.Version;
import org.osgi.framework.connect.FrameworkUtilHelper;

public class ExtensionBundle implements FrameworkUtilHelper {

    // the reactor's version, for when the extension's jar manifest names none
    private static final String BUILD_VERSION = "1.0.0-SNAPSHOT";

    @Override
    public Optional<Bundle> getBundle(Class<?> classFromBundle) {
        if (!classFromBundle.getName().startsWith("be.briritix.")) {
            return Optional.empty();
        }
        String version = Optional.ofNullable(classFromBundle.getPackage().getImplementationVersion()).orElse(BUILD_VERSION);
        Version bundleVersion = Version.parseVersion(version.replaceFirst("-", "."));
        // Only getVersion answers; other methods return null, and those with primitive results
        // throw.
        return Optional.of((Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class},
                (proxy, method, args) -> "getVersion".equals(method.getName()) ? bundleVersion : null));
    }
}
