/*
 * Checks that a content id built from a file name and content data gives both back, and how
 * reading it copes with missing or unreadable parts.
 */
package be.briritix.ecm.alfresco.utils;

import eu.xenit.apix.data.ContentData;

import java.util.Base64;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ContentUtilTest {

    @Test
    void contentIdCarriesFileNameAndContentDataAndRefusesWhatItCannotRead() {
        // The file name with its space and the size of 201728 come back unchanged after the round
        // trip.
        String contentId = ContentUtil.generateContentId("brief 1.pdf",
                new ContentData("store://a/b.bin", "application/pdf", 201728, "UTF-8", null));
        assertEquals("brief 1.pdf", ContentUtil.getFileName(contentId));
        ContentData data = ContentUtil.getContentData(contentId);
        assertEquals("store://a/b.bin", data.getContentUrl());
        assertEquals("application/pdf", data.getMimetype());
        assertEquals("UTF-8", data.getEncoding());
        assertEquals(201728, data.getSize());

        // mime type and encoding are optional; the file name is not
        String bare = Base64.getEncoder().encodeToString("{\"contentUrl\":\"store://c.bin\",\"size\":3}".getBytes());
        // A Base64 JSON id holding only the url and size still yields content data, with a null
        // mime type.
        assertNull(ContentUtil.getContentData(bare).getMimetype());
        assertThrows(IllegalArgumentException.class, () -> ContentUtil.getFileName(bare));
        // A string that is not a content id is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ContentUtil.getContentData("not-a-content-id"));
    }
}
