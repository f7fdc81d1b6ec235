/*
 * Stand-in for Alfresco's repository: the one in-memory node store behind the API-X and Alfresco services,
 * with its content store, version nodes and transactions. It is also Alfresco's NodeService and
 * TransactionService and API-X's ITransactionService. Thread-safe: every node access holds the store's lock.
 */
package stubs.repository;

import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.transaction.ITransactionService;
import eu.xenit.apix.versionhistory.Version;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.alfresco.model.ContentModel;
import org.alfresco.repo.security.authentication.AuthenticationUtil;
import org.alfresco.repo.transaction.RetryingTransactionHelper;
import org.alfresco.service.cmr.repository.NodeService;
import org.alfresco.service.namespace.QName;
import org.alfresco.service.transaction.TransactionService;
import org.alfresco.util.ISO8601DateFormat;

public class NodeStore implements NodeService, TransactionService, ITransactionService {

    private static final String WORKSPACE = "workspace://SpacesStore/";
    private static final String VERSION_STORE = "versionStore://version2Store/";
    private static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();
    private static final ThreadLocal<Map<Object, Object>> THREAD_RESOURCES = ThreadLocal.withInitial(HashMap::new);

    /** A node. Values are kept as the strings API-X hands over; each list is immutable. */
    static final class Node {
        final String ref;
        final String parent;
        final QName type;
        final Set<QName> aspects = new LinkedHashSet<>();
        final Map<QName, List<String>> properties = new LinkedHashMap<>();
        final List<Version> versions = new ArrayList<>();
        ContentData content;

        Node(String ref, String parent, QName type) {
            this.ref = ref;
            this.parent = parent;
            this.type = type;
        }

        Node copy(String newRef, String newParent) {
            Node copy = new Node(newRef, newParent, type);
            copy.aspects.addAll(aspects);
            copy.properties.putAll(properties);
            copy.versions.addAll(versions);
            copy.content = content;
            return copy;
        }
    }

    /** A unit of work that may throw anything. */
    public interface Work<R> {
        R run() throws Throwable;
    }

    /** The nodes as they were before the transaction first changed them (null: did not exist), and its resources. */
    private static final class Transaction {
        final Transaction parent;
        final Map<String, Node> before = new HashMap<>();
        final Map<Object, Object> resources = new HashMap<>();

        Transaction(Transaction parent) {
            this.parent = parent;
        }
    }

    private final ContentModels models;
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();
    private final RetryingTransactionHelper retryingTransactionHelper = new RetryingTransactionHelper(this);
    private final String companyHome;

    public NodeStore(ContentModels models) {
        this.models = models;
        this.companyHome = create(null, ContentModel.TYPE_FOLDER, Map.of(ContentModel.PROP_NAME, List.of("Company Home")), null);
    }

    // Transactions

    /**
     * Runs the work as one transaction: when it throws, its changes are undone; a nested transaction that commits
     * hands its undo records to the enclosing one. Runtime exceptions and errors pass unchanged, others are wrapped.
     */
    public <R> R inTransaction(Work<R> work) {
        Transaction tx = new Transaction(CURRENT.get());
        CURRENT.set(tx);
        boolean committed = false;
        try {
            R result = work.run();
            committed = true;
            return result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        } finally {
            CURRENT.set(tx.parent);
            end(tx, committed);
        }
    }

    @Override
    public <T> T doInTransaction(Callable<T> callable, boolean readOnly, boolean requiresNew) {
        return inTransaction(callable::call);
    }

    @Override
    public RetryingTransactionHelper getRetryingTransactionHelper() {
        return retryingTransactionHelper;
    }

    /** Resources of the current transaction, or of the current thread outside one. */
    public static Map<Object, Object> boundResources() {
        Transaction tx = CURRENT.get();
        return tx != null ? tx.resources : THREAD_RESOURCES.get();
    }

    public static Object resource(Object key) {
        for (Transaction tx = CURRENT.get(); tx != null; tx = tx.parent) {
            if (tx.resources.containsKey(key)) {
                return tx.resources.get(key);
            }
        }
        return THREAD_RESOURCES.get().get(key);
    }

    private synchronized void end(Transaction tx, boolean committed) {
        if (!committed) {
            tx.before.forEach((ref, node) -> {
                if (node == null) {
                    nodes.remove(ref);
                } else {
                    nodes.put(ref, node);
                }
            });
        } else if (tx.parent != null) {
            tx.before.forEach(tx.parent.before::putIfAbsent);
        }
    }

    /** Records the node's state for rollback before the current transaction first changes it. */
    private void touch(String ref) {
        Transaction tx = CURRENT.get();
        if (tx != null && !tx.before.containsKey(ref)) {
            Node node = nodes.get(ref);
            tx.before.put(ref, node == null ? null : node.copy(ref, node.parent));
        }
    }

    // Nodes

    String companyHome() {
        return companyHome;
    }

    /** Creates a node: the given properties, sys:node-uuid and cm:auditable, then the model's defaults and mandatory aspects. */
    synchronized String create(String parent, QName type, Map<QName, List<String>> properties, ContentData content) {
        String uuid = UUID.randomUUID().toString();
        Node node = new Node(WORKSPACE + uuid, parent, type);
        touch(node.ref);
        nodes.put(node.ref, node);
        node.content = content;
        properties.forEach((property, values) -> set(node, property, values));
        node.properties.put(ContentModel.PROP_NODE_UUID, List.of(uuid));
        node.properties.put(ContentModel.PROP_CREATED, List.of(ISO8601DateFormat.format(new Date())));
        node.properties.put(ContentModel.PROP_CREATOR, List.of(AuthenticationUtil.getRunAsUser()));
        stamp(node);
        models.defaults(type).forEach((property, value) -> node.properties.putIfAbsent(property, List.of(value)));
        models.mandatoryAspects(type).forEach(aspect -> addAspect(node, aspect));
        return node.ref;
    }

    /** Null when the node does not exist. */
    synchronized <R> R read(String ref, Function<Node, R> reader) {
        Node node = nodes.get(ref);
        return node == null ? null : reader.apply(node);
    }

    /** Changes an existing node, recorded for rollback, and updates cm:modified and cm:modifier. */
    synchronized <R> R change(String ref, Function<Node, R> change) {
        Node node = existing(ref);
        touch(ref);
        R result = change.apply(node);
        stamp(node);
        return result;
    }

    synchronized boolean delete(String ref) {
        touch(ref);
        return nodes.remove(ref) != null;
    }

    /** The first child with that cm:name (a folder if asked), or null. */
    synchronized String child(String parent, String name, boolean folder) {
        return nodes.values().stream()
                .filter(n -> parent.equals(n.parent) && List.of(name).equals(n.properties.get(ContentModel.PROP_NAME))
                        && (!folder || models.isSubClass(n.type, ContentModel.TYPE_FOLDER)))
                .map(n -> n.ref).findFirst().orElse(null);
    }

    /** Runs a query on the live nodes (no version nodes) under the store's lock. */
    synchronized <R> R search(Function<Stream<Node>, R> query) {
        return query.apply(nodes.values().stream().filter(n -> n.ref.startsWith(WORKSPACE)));
    }

    /** Sets a property, or removes it when no non-null value is given; adds the aspect that declares it. */
    void set(Node node, QName property, List<String> values) {
        List<String> kept = values.stream().filter(Objects::nonNull).collect(Collectors.toUnmodifiableList());
        if (kept.isEmpty()) {
            node.properties.remove(property);
            return;
        }
        node.properties.put(property, kept);
        QName aspect = models.aspectOf(property);
        if (aspect != null) {
            addAspect(node, aspect);
        }
    }

    /** Adds the aspect with its property defaults and mandatory aspects. */
    void addAspect(Node node, QName aspect) {
        if (node.aspects.add(aspect)) {
            models.defaults(aspect).forEach((property, value) -> node.properties.putIfAbsent(property, List.of(value)));
            models.mandatoryAspects(aspect).forEach(a -> addAspect(node, a));
        }
    }

    /** Freezes the node's current state in a version node and adds it on top of the history (1.0, 2.0, … or 1.1, …). */
    synchronized void createVersion(String ref, boolean major, String description) {
        Node node = existing(ref);
        String[] last = (node.versions.isEmpty() ? "0.0" : node.versions.get(0).getLabel()).split("\\.");
        int majorNumber = Integer.parseInt(last[0]);
        String label = major ? (majorNumber + 1) + ".0" : majorNumber + "." + (Integer.parseInt(last[1]) + 1);
        Node frozen = node.copy(VERSION_STORE + UUID.randomUUID(), null);
        frozen.versions.clear();
        touch(frozen.ref);
        nodes.put(frozen.ref, frozen);
        touch(ref);
        node.versions.add(0, new Version(label, description, new NodeRef(frozen.ref)));
    }

    private Node existing(String ref) {
        Node node = nodes.get(ref);
        if (node == null) {
            throw new IllegalArgumentException("Node does not exist: " + ref);
        }
        return node;
    }

    private static void stamp(Node node) {
        node.properties.put(ContentModel.PROP_MODIFIED, List.of(ISO8601DateFormat.format(new Date())));
        node.properties.put(ContentModel.PROP_MODIFIER, List.of(AuthenticationUtil.getRunAsUser()));
    }

    // Content

    /** Keeps the whole stream (and closes it) under a new content URL. */
    ContentData storeContent(InputStream in, String mimetype, String encoding) {
        try (InputStream stream = in) {
            byte[] bytes = stream.readAllBytes();
            String contentUrl = "store://" + UUID.randomUUID() + ".bin";
            contents.put(contentUrl, bytes);
            return new ContentData(contentUrl, mimetype, bytes.length, encoding, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    boolean contentExists(String contentUrl) {
        return contents.containsKey(contentUrl);
    }

    byte[] content(String contentUrl) {
        return contents.get(contentUrl);
    }

    // Alfresco's NodeService

    @Override
    public void removeProperty(org.alfresco.service.cmr.repository.NodeRef nodeRef, QName qname) {
        change(nodeRef.toString(), node -> node.properties.remove(qname));
    }
}
