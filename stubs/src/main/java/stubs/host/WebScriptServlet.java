/* The host's web script dispatcher: serves the @WebScript beans' @Uri handlers as Dynamic Extensions does. */
package stubs.host;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Before;
import com.github.dynamicextensionsalfresco.webscripts.annotations.ExceptionHandler;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.RequestParam;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;
import com.github.dynamicextensionsalfresco.webscripts.arguments.ArgumentResolver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.alfresco.repo.security.authentication.AuthenticationUtil;
import org.springframework.context.ApplicationContext;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;

public class WebScriptServlet extends HttpServlet {

    private static final Pattern VARIABLE = Pattern.compile("\\{([^}/]+)}");

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final List<Route> routes = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private final Collection<ArgumentResolver> resolvers;

    public WebScriptServlet(ApplicationContext context) {
        resolvers = context.getBeansOfType(ArgumentResolver.class).values();
        for (Object bean : context.getBeansWithAnnotation(WebScript.class).values()) {
            String baseUri = bean.getClass().getAnnotation(WebScript.class).baseUri();
            for (Method method : bean.getClass().getMethods()) {
                Uri uri = method.getAnnotation(Uri.class);
                if (uri != null && !method.isBridge()) {
                    Arrays.stream(uri.value()).forEach(template -> routes.add(new Route(bean, method, uri.method(), baseUri + template)));
                }
            }
        }
        // Literal segments win over {variables}, as in Surf's URI index.
        routes.sort(Comparator.comparingInt((Route r) -> -r.literalLength).thenComparingInt(r -> -r.variables.size()));
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String path = Objects.toString(request.getPathInfo(), "");
        List<Route> matching = routes.stream().filter(r -> r.pattern.matcher(path).matches()).toList();
        Optional<Route> route = matching.stream().filter(r -> r.method.name().equals(request.getMethod())).findFirst();
        if (route.isEmpty()) {
            response.sendError(matching.isEmpty() ? 404 : 405);
            return;
        }
        // Every request runs as admin in this stub, without the authentication that Alfresco's web
        // script runtime applies before a handler is called.
        AuthenticationUtil.setFullyAuthenticatedUser("admin");
        new Call(route.get(), path, request, response).run();
    }

    private static final class Route {
        final Object bean;
        final Method handler;
        final HttpMethod method;
        final Pattern pattern;
        final List<String> variables = new ArrayList<>();
        final int literalLength;

        Route(Object bean, Method handler, HttpMethod method, String template) {
            this.bean = bean;
            this.handler = handler;
            this.method = method;
            StringBuilder regex = new StringBuilder();
            Matcher m = VARIABLE.matcher(template);
            int end = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(end, m.start()))).append("([^/]*)");
                variables.add(m.group(1));
                end = m.end();
            }
            this.pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(end))).toString());
            this.literalLength = VARIABLE.matcher(template).replaceAll("").length();
        }
    }

    // One request to one handler: the @Before methods, the handler and its return value, or the @ExceptionHandler.
    private final class Call implements WebScriptRequest, WebScriptResponse {
        private final Route route;
        private final Matcher uri;
        private final HttpServletRequest request;
        private final HttpServletResponse response;

        Call(Route route, String path, HttpServletRequest request, HttpServletResponse response) {
            this.route = route;
            this.uri = route.pattern.matcher(path);
            uri.matches();
            this.request = request;
            this.response = response;
        }

        void run() throws ServletException, IOException {
            try {
                for (Method before : annotated(Before.class).toList()) {
                    invoke(before, null);
                }
                write(invoke(route.handler, null));
            } catch (Exception e) {
                Method handler = annotated(ExceptionHandler.class)
                        .filter(m -> Arrays.stream(m.getAnnotation(ExceptionHandler.class).value()).anyMatch(t -> t.isInstance(e)))
                        .findFirst().orElseThrow(() -> new ServletException(e));
                try {
                    write(invoke(handler, e));
                } catch (Exception handlerFailure) {
                    throw new ServletException(handlerFailure);
                }
            }
        }

        private Stream<Method> annotated(Class<? extends Annotation> annotation) {
            return Arrays.stream(route.bean.getClass().getMethods()).filter(m -> m.isAnnotationPresent(annotation));
        }

        private Object invoke(Method method, Exception exception) throws Exception {
            Parameter[] parameters = method.getParameters();
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(parameters[i], exception);
            }
            try {
                return method.invoke(route.bean, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Error error) {
                    throw error;
                }
                throw (Exception) e.getCause();
            }
        }

        @SuppressWarnings("unchecked")
        private Object resolve(Parameter parameter, Exception exception) throws IOException {
            Class<?> type = parameter.getType();
            UriVariable uriVariable = parameter.getAnnotation(UriVariable.class);
            if (uriVariable != null) {
                String name = uriVariable.value().isEmpty() ? parameter.getName() : uriVariable.value();
                return convert(uri.group(route.variables.indexOf(name) + 1), type);
            }
            RequestParam requestParam = parameter.getAnnotation(RequestParam.class);
            if (requestParam != null) {
                String name = requestParam.value().isEmpty() ? parameter.getName() : requestParam.value();
                String value = request.getParameter(name);
                if (value == null && !requestParam.defaultValue().isEmpty()) {
                    value = requestParam.defaultValue();
                } else if (value == null && requestParam.required()) {
                    throw new IllegalArgumentException("Request parameter '" + name + "' is required");
                }
                return convert(value, type);
            }
            if (parameter.isAnnotationPresent(RequestBody.class)) {
                return objectMapper.readValue(request.getInputStream(), objectMapper.constructType(parameter.getParameterizedType()));
            }
            Optional<Object> known = Stream.of(exception, this, request, response).filter(type::isInstance).findFirst();
            if (known.isPresent()) {
                return known.get();
            }
            Annotation annotation = parameter.getAnnotations().length > 0 ? parameter.getAnnotations()[0] : null;
            Class<? extends Annotation> annotationType = annotation != null ? annotation.annotationType() : null;
            // The first resolver (in bean order) that supports the parameter, as Dynamic Extensions does.
            return resolvers.stream()
                    .filter(r -> r.supports(type, annotationType))
                    .findFirst()
                    .map(r -> r.resolveArgument(type, annotation, parameter.getName(), this, this))
                    .orElse(null);
        }

        private Object convert(String value, Class<?> type) {
            return DefaultConversionService.getSharedInstance().convert(value, type);
        }

        private void write(Object result) throws IOException {
            Object body = result;
            if (result instanceof ResponseEntity<?> entity) {
                response.setStatus(entity.getStatusCodeValue());
                entity.getHeaders().forEach((name, values) -> values.forEach(value -> response.addHeader(name, value)));
                body = entity.getBody();
            }
            if (body != null) {
                response.setContentType("application/json;charset=UTF-8");
                objectMapper.writeValue(response.getOutputStream(), body);
            }
        }

        @Override
        public String[] getParameterNames() {
            return request.getParameterMap().keySet().toArray(new String[0]);
        }

        @Override
        public String[] getParameterValues(String name) {
            return request.getParameterValues(name);
        }

        @Override
        public String getParameter(String name) {
            return request.getParameter(name);
        }

        @Override
        public String getHeader(String name) {
            return request.getHeader(name);
        }

        @Override
        public String getServiceContextPath() {
            return request.getContextPath() + request.getServletPath();
        }

        @Override
        public String getServerPath() {
            return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
        }

        @Override
        public void setStatus(int status) {
            response.setStatus(status);
        }

        @Override
        public void setHeader(String name, String value) {
            response.setHeader(name, value);
        }

        @Override
        public void setContentType(String contentType) {
            response.setContentType(contentType);
        }

        @Override
        public void setContentEncoding(String contentEncoding) {
            response.setCharacterEncoding(contentEncoding);
        }

        @Override
        public Writer getWriter() throws IOException {
            return response.getWriter();
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return response.getOutputStream();
        }
    }
}
