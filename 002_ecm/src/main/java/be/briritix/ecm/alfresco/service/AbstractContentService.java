/*
 * Handles content upload and retrieval on top of the node and content services. Uploads are
 * screened against configurable mimetype black and white lists, wrapped with a configured maximum
 * size, stored, and answered with a generated content id. Such an id is later turned back into
 * ContentData and checked against the content store unless a dry run is active. The lists and
 * their flags are read once, in the constructor, so later property changes do not affect the
 * upload checks; subclasses supply how a node's file name is derived.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.UnsupportedMediaTypeException;
import be.briritix.ecm.alfresco.utils.ContentUtil;
import be.briritix.ecm.alfresco.utils.LimitedSizeInputStream;
import be.briritix.ecm.api.model.properties.Content;
import be.briritix.ecm.api.model.properties.ContentIdResult;

import eu.xenit.apix.content.IContentService;
import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.node.INodeService;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractContentService implements ContentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractContentService.class);

    protected INodeService nodeService;

    private IContentService contentService;

    private PropertyService propertyService;

    private DryRunService dryRunService;

    private boolean blackListEnabled;
    private List<String> blackList;

    private boolean whiteListEnabled;
    private List<String> whiteList;

    public AbstractContentService(INodeService nodeService, IContentService contentService,
            PropertyService propertyService, DryRunService dryRunService) {
        this.nodeService = nodeService;
        this.contentService = contentService;
        this.propertyService = propertyService;
        this.dryRunService = dryRunService;

        // Runs after all fields are assigned, because the list setup reads propertyService;
        // calling it earlier would dereference a null field.
        initialize();
    }

    private void initialize() {
        initializeBlackList();
        initializeWhiteList();
    }

    @Override
    public ContentIdResult createContent(String fileName, InputStream is, String mimeType, String encoding) {
        LOGGER.debug("Creating content. fileName: {}, mimeType: {}, encoding: {}", fileName, mimeType,
                encoding);

        if (!mediaTypeSupported(mimeType)) {
            throw new UnsupportedMediaTypeException(mimeType);
        }

        // The size limit is looked up on every upload, unlike the mimetype lists, which are fixed
        // at construction.
        Long maxUploadSize = propertyService.getRequiredLongProperty(PropertyService.Constants.MAX_UPLOAD_SIZE);

        LimitedSizeInputStream lsis = new LimitedSizeInputStream(is, maxUploadSize);

        ContentData contentData = nodeService.createContent(lsis, mimeType, encoding);

        // ContentUtil builds the id from the file name and the stored ContentData;
        // getContentDataSafe turns such ids back through ContentUtil.getContentData.
        return new ContentIdResult().contentId(ContentUtil.generateContentId(fileName, contentData));
    }

    @Override
    public ContentData getContentDataSafe(String contentId) {
        ContentData content = ContentUtil.getContentData(contentId);
        String contentUrl = content.getContentUrl();
        // Outside of dry run, the contentUrl must exist in the content store.
        if (contentUrl != null) {
            // In a dry run the existence check is skipped, so an id whose URL is absent from the
            // store is still accepted; a null URL is rejected in either mode.
            if (!dryRunService.isDryRun() && !contentService.contentUrlExists(contentUrl)) {
                throw new IllegalArgumentException("contentUrl " + contentUrl + " does not exist");
            }
            return content;

        } else {
            throw new IllegalArgumentException("invalid contentId " + contentId + " uploaded");
        }
    }

    @Override
    public Content getContent(NodeRef nodeRef) {
        ContentInputStream content = nodeService.getContent(nodeRef);

        Content ret = new Content();
        ret.setFileName(this.getFileName(nodeRef));
        ret.setSize(content.getSize());
        ret.setMimeType(content.getMimetype());
        // Only size, mimetype and file name are kept, so the stream opened by getContent is closed
        // here rather than handed to the caller.
        IOUtils.closeQuietly(content.getInputStream());

        return ret;
    }

    @Override
    public abstract String getFileName(NodeRef nodeRef);

    @Override
    public ContentInputStream getContentInputStream(NodeRef nodeRef) {
        // Unlike getContent, the stream is returned open, and closing it is left to the caller.
        return nodeService.getContent(nodeRef);
    }

    private boolean mediaTypeSupported(String mediaType) {
        // The blacklist is tested first, so a type on both lists is refused; an enabled blacklist
        // that is null lets every type through this check.
        if (blackListEnabled && blackList != null && blackList.contains(mediaType)) {
            LOGGER.debug("Uploading blacklisted mediaType: {}", mediaType);
            return false;
        }
        // An enabled whitelist with no list loaded refuses everything: with the flag true and
        // whiteList null, any mimeType returns false.
        if (whiteListEnabled && (whiteList == null || !whiteList.contains(mediaType))) {
            LOGGER.debug("Uploading mediaType that is not in the whiteList: {}", mediaType);
            return false;
        }
        return true;
    }

    private void initializeBlackList() {
        LOGGER.debug("Initializing mimetypes blacklist");

        blackListEnabled = propertyService.getRequiredBooleanProperty(PropertyService.Constants.BLACKLIST_ENABLED);
        // When disabled, blackList stays null, which mediaTypeSupported tolerates because it tests
        // the flag before the list.
        if (!blackListEnabled) {
            LOGGER.debug("Mimetypes blacklist not enabled");
            return;
        }

        blackList = propertyService.getListProperty(PropertyService.Constants.BLACKLIST);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Mimetypes blacklist initialized with {} elements", blackList.size());
            LOGGER.debug("Mimetypes blacklist: {}", Arrays.toString(blackList.toArray()));
        }
    }

    private void initializeWhiteList() {
        LOGGER.debug("Initializing mimetypes whitelist");

        whiteListEnabled = propertyService.getRequiredBooleanProperty(PropertyService.Constants.WHITELIST_ENABLED);
        if (!whiteListEnabled) {
            LOGGER.debug("Mimetypes whitelist not enabled");
            return;
        }

        whiteList = propertyService.getListProperty(PropertyService.Constants.WHITELIST);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Mimetypes whitelist initialized with {} elements", whiteList.size());
            LOGGER.debug("Mimetypes whitelist: {}", Arrays.toString(whiteList.toArray()));
        }
    }
}
