package be.briritix.ecm.alfresco.utils;

import eu.xenit.apix.data.ContentData;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds and reads Base64 contentIds wrapping a JSON object, and rewrites the contentUrl inside
 * them.
 */
public class ContentUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContentUtil.class);

    private static final String KEY_CONTENT_URL = "contentUrl";

    /**
     * Generates a unique id based on the content url, file name and some extra fields.
     * The format of the contentId looks like this:
     * <pre>
     * {
     * 		"fileName": "testfile.doc",
     * 		"contentUrl": "swarm://storage-node-1.example/nl/dossier/00042/1448970973670_17-063288PROT.doc",
     * 		"mimeType": "application/msword",
     * 		"encoding": "UTF-16",
     * 		"size": 201728
     * }
     * </pre>
     * This data is then Base64 encoded, in a single line, without prefix or suffix.
     *
     * @param fileName    Filename
     * @param contentData contentData
     * @return ContentId
     */
    public static String generateContentId(String fileName, ContentData contentData) {
        // org.json drops a key whose value is null, so a null mime type or encoding is simply
        // absent; getContentData tolerates that, but a null contentUrl or fileName makes the
        // readers below fail.
        JSONObject json = new JSONObject();
        try {
            json.put("fileName", fileName);
            json.put(KEY_CONTENT_URL, contentData.getContentUrl());
            json.put("mimeType", contentData.getMimetype());
            json.put("encoding", contentData.getEncoding());
            json.put("size", contentData.getSize());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Error while creating contentId", e);
        }

        // The guard avoids serialising the JSON a second time when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("generated contentId: {}", json.toString());
        }

        // Encoded from UTF-8 bytes; contentIdToJSON decodes with the same charset, so the two must
        // change together.
        return Base64.encodeBase64String(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Return the ContentData contained inside the given contentId instance.
     *
     * @param contentId Content Id
     * @return ContentData
     */
    public static ContentData getContentData(String contentId) {
        try {
            JSONObject json = contentIdToJSON(contentId);

            String mimeType = json.has("mimeType") ? json.getString("mimeType") : null;
            String encoding = json.has("encoding") ? json.getString("encoding") : null;

            // contentUrl and size are mandatory here: a missing key throws JSONException, reported
            // as IllegalArgumentException.
            return new ContentData(json.getString(KEY_CONTENT_URL), mimeType, json.getLong("size"), encoding, null);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Error while parsing contentId", e);
        }
    }

    /**
     * Extract the fileName from the given contentId.
     *
     * @param contentId ContentId
     * @return File Name
     */
    public static String getFileName(String contentId) {
        try {
            JSONObject json = contentIdToJSON(contentId);

            return json.getString("fileName");
        } catch (JSONException e) {
            throw new IllegalArgumentException("Error while parsing contentId", e);
        }
    }

    private static JSONObject contentIdToJSON(String contentId) throws JSONException {
        String jsonString = new String(Base64.decodeBase64(contentId), StandardCharsets.UTF_8);
        return new JSONObject(jsonString);
    }

    /**
     * Castorify it. Change inner contentUrl from swarm:// to castor://. Can be null.
     */
    public static String castorifyContentId(String contentId) {
        if (contentId == null) {
            return null;
        }

        String decodedContentId = new String(Base64.decodeBase64(contentId), StandardCharsets.UTF_8);
        String contentIdWithCastorInContentUrl = decodedContentId.replaceAll("swarm://", "castor://");
        return Base64.encodeBase64String(contentIdWithCastorInContentUrl.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * - Change cluster name in ** contentId. - clusterName denotes the server cluster name that is used in the documentStore, e.g.
     * "db-repl.cluster.example"
     */
    public static String replaceClusterName(String contentIdString, String newClusterName) {
        if (contentIdString == null) {
            return null;
        }
        if (newClusterName == null || newClusterName.isEmpty()) {
            return contentIdString;
        }

        try {
            JSONObject contentId = contentIdToJSON(contentIdString);
            // A missing key already throws here, so the check below rejects an empty URL.
            String contentUrlBefore = contentId.getString(KEY_CONTENT_URL);

            if (contentUrlBefore == null || contentUrlBefore.isEmpty()) {
                String message = "ContentId: '" + contentIdString + "' doesn't contain a contentUrl";
                throw new IllegalArgumentException(message);
            }

            if (!contentUrlBefore.matches(".*://.*/.*")) {
                return contentIdString;
            }

            // only the host part between "://" and the first "/" is replaced
            String contentUrlAfter = contentUrlBefore.replaceAll("://[^/]*/", "://" + newClusterName + "/");
            contentId.put(KEY_CONTENT_URL, contentUrlAfter);

            return Base64.encodeBase64String(contentId.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Error while parsing contentId", e);
        }
    }

}
