/*
 * Stand-in for Alfresco's data dictionary and namespace registry: the cm:/sys: basics below plus every
 * alfresco/model/*.xml on the class path (Alfresco content model XML: namespaces, imports, types and aspects
 * with parents, properties, defaults, overrides and mandatory aspects).
 */
package stubs.repository;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.alfresco.service.cmr.dictionary.DataTypeDefinition;
import org.alfresco.service.cmr.dictionary.DictionaryService;
import org.alfresco.service.cmr.dictionary.PropertyDefinition;
import org.alfresco.service.namespace.NamespaceService;
import org.alfresco.service.namespace.QName;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ContentModels implements DictionaryService, NamespaceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContentModels.class);

    private static final String BASICS = """
            <model name="cm:basics" xmlns="http://www.alfresco.org/model/dictionary/1.0">
              <namespaces>
                <namespace uri="http://www.alfresco.org/model/dictionary/1.0" prefix="d"/>
                <namespace uri="http://www.alfresco.org/model/system/1.0" prefix="sys"/>
                <namespace uri="http://www.alfresco.org/model/content/1.0" prefix="cm"/>
              </namespaces>
              <types>
                <type name="sys:base"><mandatory-aspects><aspect>sys:referenceable</aspect></mandatory-aspects></type>
                <type name="cm:cmobject"><parent>sys:base</parent>
                  <properties><property name="cm:name"><type>d:text</type></property></properties>
                  <mandatory-aspects><aspect>cm:auditable</aspect></mandatory-aspects></type>
                <type name="cm:content"><parent>cm:cmobject</parent></type>
                <type name="cm:folder"><parent>cm:cmobject</parent></type>
              </types>
              <aspects>
                <aspect name="sys:referenceable"><properties>
                  <property name="sys:node-uuid"><type>d:text</type></property></properties></aspect>
                <aspect name="cm:auditable"><properties>
                  <property name="cm:created"><type>d:datetime</type></property>
                  <property name="cm:creator"><type>d:text</type></property>
                  <property name="cm:modified"><type>d:datetime</type></property>
                  <property name="cm:modifier"><type>d:text</type></property></properties></aspect>
                <aspect name="cm:titled"><properties>
                  <property name="cm:title"><type>d:mltext</type></property>
                  <property name="cm:description"><type>d:mltext</type></property></properties></aspect>
                <aspect name="cm:versionable"><properties>
                  <property name="cm:autoVersion"><type>d:boolean</type><default>true</default></property>
                  <property name="cm:autoVersionOnUpdateProps"><type>d:boolean</type><default>false</default></property></properties></aspect>
                <aspect name="cm:emailed"><properties>
                  <property name="cm:originator"><type>d:text</type></property>
                  <property name="cm:addressee"><type>d:text</type></property>
                  <property name="cm:subjectline"><type>d:text</type></property></properties></aspect>
              </aspects>
            </model>
            """;

    /**
     * Data types missing from this map, such as d:long and d:float, report java.lang.Object in
     * this stub, whereas Alfresco maps them to Long and Float.
     */
    private static final Map<QName, String> JAVA_CLASSES = Map.ofEntries(
            Map.entry(DataTypeDefinition.TEXT, "java.lang.String"),
            Map.entry(DataTypeDefinition.MLTEXT, "java.lang.String"),
            Map.entry(DataTypeDefinition.DATE, "java.util.Date"),
            Map.entry(DataTypeDefinition.DATETIME, "java.util.Date"),
            Map.entry(DataTypeDefinition.INT, "java.lang.Integer"),
            Map.entry(DataTypeDefinition.DOUBLE, "java.lang.Double"),
            Map.entry(DataTypeDefinition.BOOLEAN, "java.lang.Boolean"));

    /** A type or aspect: its own defaults (declared and overridden) and mandatory aspects. */
    private record ClassDef(QName parent, boolean aspect, Map<QName, String> defaults, List<QName> mandatoryAspects) {
    }

    private record DataType(QName name, String javaClassName) implements DataTypeDefinition {
        @Override
        public QName getName() {
            return name;
        }

        @Override
        public String getJavaClassName() {
            return javaClassName;
        }
    }

    private record Property(QName name, DataTypeDefinition dataType, boolean multiValued, String defaultValue, QName container)
            implements PropertyDefinition {
        @Override
        public DataTypeDefinition getDataType() {
            return dataType;
        }

        @Override
        public boolean isMultiValued() {
            return multiValued;
        }
    }

    private final Map<String, String> namespaces = new LinkedHashMap<>();
    private final Map<QName, ClassDef> classes = new HashMap<>();
    private final Map<QName, Property> properties = new HashMap<>();

    public ContentModels() {
        try {
            load(new ByteArrayInputStream(BASICS.getBytes(StandardCharsets.UTF_8)));
            for (Resource model : new PathMatchingResourcePatternResolver().getResources("classpath*:alfresco/model/*.xml")) {
                LOGGER.info("Loading content model {}", model);
                try (InputStream in = model.getInputStream()) {
                    load(in);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the content models", e);
        }
    }

    @Override
    public PropertyDefinition getProperty(QName propertyName) {
        return properties.get(propertyName);
    }

    @Override
    public boolean isSubClass(QName className, QName ofClassName) {
        for (QName c = className; c != null; c = classes.containsKey(c) ? classes.get(c).parent() : null) {
            if (c.equals(ofClassName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getNamespaceURI(String prefix) {
        // An unmapped prefix gives null in this stub, whereas Alfresco's namespace service throws
        // a NamespaceException.
        return namespaces.get(prefix);
    }

    /** Reads prefix:local or {uri}local. */
    public QName qname(String name) {
        return resolve(name, namespaces);
    }

    /** Property defaults of a type or aspect: the nearest class in its parent chain wins. */
    Map<QName, String> defaults(QName className) {
        Map<QName, String> defaults = new HashMap<>();
        chain(className).forEach(c -> c.defaults().forEach(defaults::putIfAbsent));
        return defaults;
    }

    Set<QName> mandatoryAspects(QName className) {
        Set<QName> aspects = new LinkedHashSet<>();
        chain(className).forEach(c -> aspects.addAll(c.mandatoryAspects()));
        return aspects;
    }

    /** The aspect that declares the property, or null. */
    QName aspectOf(QName property) {
        Property p = properties.get(property);
        return p != null && classes.get(p.container()).aspect() ? p.container() : null;
    }

    private List<ClassDef> chain(QName className) {
        List<ClassDef> chain = new ArrayList<>();
        for (ClassDef c = classes.get(className); c != null; c = c.parent() == null ? null : classes.get(c.parent())) {
            chain.add(c);
        }
        return chain;
    }

    private void load(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element model = factory.newDocumentBuilder().parse(in).getDocumentElement();
        Map<String, String> prefixes = new HashMap<>(namespaces);
        for (Element e : children(model, "imports", "import")) {
            prefixes.put(e.getAttribute("prefix"), e.getAttribute("uri"));
        }
        for (Element e : children(model, "namespaces", "namespace")) {
            prefixes.put(e.getAttribute("prefix"), e.getAttribute("uri"));
            namespaces.put(e.getAttribute("prefix"), e.getAttribute("uri"));
        }
        for (Element e : children(model, "types", "type")) {
            define(e, false, prefixes);
        }
        for (Element e : children(model, "aspects", "aspect")) {
            define(e, true, prefixes);
        }
    }

    private void define(Element definition, boolean aspect, Map<String, String> prefixes) {
        QName name = resolve(definition.getAttribute("name"), prefixes);
        Map<QName, String> defaults = new HashMap<>();
        for (Element e : children(definition, "properties", "property")) {
            QName type = resolve(text(e, "type"), prefixes);
            Property property = new Property(resolve(e.getAttribute("name"), prefixes),
                    new DataType(type, JAVA_CLASSES.getOrDefault(type, "java.lang.Object")),
                    "true".equals(text(e, "multiple")), text(e, "default"), name);
            properties.put(property.name(), property);
            if (property.defaultValue() != null) {
                defaults.put(property.name(), property.defaultValue());
            }
        }
        for (Element e : children(definition, "overrides", "property")) {
            if (text(e, "default") != null) {
                defaults.put(resolve(e.getAttribute("name"), prefixes), text(e, "default"));
            }
        }
        List<QName> mandatoryAspects = children(definition, "mandatory-aspects", "aspect").stream()
                .map(e -> resolve(e.getTextContent().trim(), prefixes)).collect(Collectors.toList());
        String parent = text(definition, "parent");
        classes.put(name, new ClassDef(parent == null ? null : resolve(parent, prefixes), aspect, defaults, mandatoryAspects));
    }

    private static QName resolve(String name, Map<String, String> prefixes) {
        if (name.startsWith("{")) {
            return QName.createQName(name);
        }
        int colon = name.indexOf(':');
        String uri = colon < 0 ? null : prefixes.get(name.substring(0, colon));
        if (uri == null) {
            throw new IllegalArgumentException("Unknown namespace prefix in " + name);
        }
        return QName.createQName(uri, name.substring(colon + 1));
    }

    private static String text(Element parent, String name) {
        List<Element> found = elements(parent, name);
        String text = found.isEmpty() ? "" : found.get(0).getTextContent().trim();
        return text.isEmpty() ? null : text;
    }

    private static List<Element> children(Element parent, String group, String name) {
        List<Element> groups = elements(parent, group);
        return groups.isEmpty() ? List.of() : elements(groups.get(0), name);
    }

    private static List<Element> elements(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                found.add((Element) n);
            }
        }
        return found;
    }
}
