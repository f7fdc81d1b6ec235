/* Stand-in for Alfresco's AuthenticationUtil: the current user per thread (default admin) and runAs. */
package org.alfresco.repo.security.authentication;

public final class AuthenticationUtil {

    /**
     * Every thread starts as admin in this stub, whereas Alfresco gives null for a thread with no
     * authenticated user.
     */
    private static final ThreadLocal<String> USER = ThreadLocal.withInitial(() -> "admin");
    private static final ThreadLocal<String> RUN_AS = new ThreadLocal<>();

    public interface RunAsWork<R> {
        R doWork() throws Exception;
    }

    private AuthenticationUtil() {
    }

    public static <R> R runAs(RunAsWork<R> work, String user) {
        String previous = RUN_AS.get();
        RUN_AS.set(user);
        try {
            return work.doWork();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            RUN_AS.set(previous);
        }
    }

    public static String getFullyAuthenticatedUser() {
        return USER.get();
    }

    public static String getRunAsUser() {
        String runAs = RUN_AS.get();
        return runAs != null ? runAs : USER.get();
    }

    public static void setFullyAuthenticatedUser(String user) {
        USER.set(user);
        RUN_AS.remove();
    }
}
