/*
 * The host stand-in: what Alfresco with Dynamic Extensions is for the extension. It builds the Spring context (the
 * repository stand-in's services, global-properties, the feature flags, then a component scan of be.briritix.ecm)
 * and serves the web scripts with Jetty at /alfresco/service/*. Settings (system properties): host.port (default
 * 8080), host.bind (default 127.0.0.1); a system property also overrides the same key of alfresco-global.properties.
 */
package stubs.host;

import eu.xenit.alfred.edge.featureflags.FeatureFlagRegistry;
import eu.xenit.alfred.edge.featureflags.FeatureFlagRouter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import stubs.repository.RepositoryConfiguration;

public final class WebScriptHost {

    private final Server server;
    private final ServerConnector connector;

    private WebScriptHost(Server server, ServerConnector connector) {
        this.server = server;
        this.connector = connector;
    }

    public static void main(String[] args) throws Exception {
        WebScriptHost host = start(Integer.getInteger("host.port", 8080));
        System.out.println("BririTix ECM API ready at " + host.getBaseUrl());
        host.server.join();
    }

    // port 0: a free port
    public static WebScriptHost start(int port) throws Exception {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean("global-properties", Properties.class, WebScriptHost::globalProperties);
        context.registerBean("alfresco-feature-flags-repo-FeatureFlagRegistry", FeatureFlagRegistry.class, FeatureFlagRegistry::new);
        context.registerBean("alfresco-feature-flags-repo-FeatureFlagRouter", FeatureFlagRouter.class, FeatureFlagRouter::new);
        context.register(RepositoryConfiguration.class);
        context.scan("be.briritix.ecm");
        context.refresh();

        Server server = new Server();
        // Bodies are the web scripts' own (JSON, uploaded files): never read them as form parameters.
        HttpConfiguration http = new HttpConfiguration();
        http.setFormEncodedMethods();
        ServerConnector connector = new ServerConnector(server, new HttpConnectionFactory(http));
        connector.setHost(System.getProperty("host.bind", "127.0.0.1"));
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
        handler.setContextPath("/alfresco");
        // The web application's root: its /META-INF/MANIFEST.MF carries the host's Implementation-Version.
        handler.setBaseResource(Resource.newClassPathResource("/stubs/host/webapp"));
        handler.addServlet(new ServletHolder(new WebScriptServlet(context)), "/service/*");
        server.setHandler(handler);
        server.start();
        return new WebScriptHost(server, connector);
    }

    private static Properties globalProperties() {
        Properties properties = new Properties();
        try (InputStream in = WebScriptHost.class.getClassLoader().getResourceAsStream("alfresco-global.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read alfresco-global.properties", e);
        }
        properties.stringPropertyNames().stream()
                .filter(key -> System.getProperty(key) != null)
                .forEach(key -> properties.setProperty(key, System.getProperty(key)));
        return properties;
    }

    public int getPort() {
        return connector.getLocalPort();
    }

    public String getBaseUrl() {
        return "http://" + connector.getHost() + ":" + getPort() + "/alfresco/service";
    }
}
