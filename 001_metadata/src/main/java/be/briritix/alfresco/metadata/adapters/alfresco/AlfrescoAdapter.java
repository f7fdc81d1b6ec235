/*
 * Translates Alfresco node references, qualified names and property values to and from strings and
 * string lists for the adapter base. Outgoing values are flattened to strings with the default
 * type converter. Incoming values are typed by looking the property up in the data dictionary, so
 * convertPropertyValue(String, List) first resolves its key through convertQName(String). For
 * prefixed keys, that step needs the namespace service.
 */
package be.briritix.alfresco.metadata.adapters.alfresco;

import be.briritix.alfresco.metadata.AbstractAdapter;
import be.briritix.alfresco.metadata.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.alfresco.service.cmr.dictionary.DataTypeDefinition;
import org.alfresco.service.cmr.dictionary.DictionaryService;
import org.alfresco.service.cmr.dictionary.PropertyDefinition;
import org.alfresco.service.cmr.repository.NodeRef;
import org.alfresco.service.cmr.repository.NodeService;
import org.alfresco.service.cmr.repository.datatype.DefaultTypeConverter;
import org.alfresco.service.namespace.NamespaceService;
import org.alfresco.service.namespace.QName;

/**
 * Adapter for Alfresco nodes: property values are typed through the data dictionary,
 * dates are written as ISO 8601 strings (by the type converter).
 */
public class AlfrescoAdapter extends AbstractAdapter<NodeRef, QName, Serializable> {

    private final DictionaryService dictionaryService;
    private final NamespaceService namespaceService;

    /**
     * @param dictionaryService gives the data type of a property
     * @param nodeService       not needed by the conversions
     * @param namespaceService  resolves prefixed names ({@code prefix:local})
     */
    public AlfrescoAdapter(DictionaryService dictionaryService, NodeService nodeService, NamespaceService namespaceService) {
        this.dictionaryService = dictionaryService;
        this.namespaceService = namespaceService;
    }

    @Override
    public String convertNodeRef(NodeRef nodeRef) {
        return nodeRef == null ? null : nodeRef.toString();
    }

    @Override
    public String convertQName(QName qName) {
        return qName.toString();
    }

    @Override
    public List<String> convertPropertyValue(QName key, Serializable value) {
        if (value == null) {
            return null;
        }
        List<String> ret = new ArrayList<String>();
        // A collection value is flattened item by item, and any other value becomes a one-item
        // list. So a multi-valued [2, 3] gives ["2", "3"], and a single 42 gives ["42"].
        for (Object item : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value)) {
            ret.add(DefaultTypeConverter.INSTANCE.convert(String.class, item));
        }
        return ret;
    }

    @Override
    public NodeRef convertNodeRef(String nodeRef) {
        return nodeRef == null ? null : new NodeRef(nodeRef);
    }

    /**
     * Accepts {@code {uri}local} and {@code prefix:local}.
     */
    @Override
    public QName convertQName(String qName) {
        if (qName.startsWith("{")) {
            return QName.createQName(qName);
        }
        // A key that does not start with a brace must contain a colon. The text before the first
        // colon is the prefix looked up in the namespace service, and the rest is the local name;
        // for example, acc:vat splits into acc and vat.
        int colon = qName.indexOf(':');
        return QName.createQName(namespaceService.getNamespaceURI(qName.substring(0, colon)), qName.substring(colon + 1));
    }

    /**
     * Types the value as the data dictionary declares the property; undeclared properties stay strings.
     */
    @Override
    public Serializable convertPropertyValue(String key, List<String> value) {
        PropertyDefinition definition = dictionaryService.getProperty(convertQName(key));
        if (definition == null) {
            // For a property the dictionary does not declare, one item gives the bare string, and
            // anything else, including an empty list, gives a copy of the list.
            return value.size() == 1 ? value.get(0) : new ArrayList<String>(value);
        }
        ArrayList<Serializable> ret = new ArrayList<Serializable>();
        for (String item : value) {
            ret.add(convertValue(definition.getDataType(), item));
        }
        // Multi-valued properties keep the whole converted list; single-valued ones take the
        // result of Util.firstOrDefault on it, with null as the default.
        return definition.isMultiValued() ? ret : Util.firstOrDefault(ret, null);
    }

    private static Serializable convertValue(DataTypeDefinition dataType, String value) {
        try {
            // The target class comes from the data type's Java class name and is loaded by
            // reflection. If that class cannot be loaded, the error becomes an
            // IllegalStateException naming the data type.
            return (Serializable) DefaultTypeConverter.INSTANCE.convert(Class.forName(dataType.getJavaClassName()), value);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unknown data type " + dataType.getName(), e);
        }
    }
}
