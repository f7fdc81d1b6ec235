/*
 * Builds equal but separate AML documents and create requests, and asserts that equals and
 * hashCode agree on them.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.partner.AmlDocument;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Documents and create requests that are equal hash alike, so hash sets and maps find them. */
class DocumentHashCodeTest {

    private static AmlDocument aml() {
        // A new instance on each call, so equality has to come from the values, not from identity.
        AmlDocument document = new AmlDocument();
        document.setContractNumber("P-1");
        return document;
    }

    private static void assertEqualHashCodes(Object first, Object second) {
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    void equalDocumentsHaveEqualHashCodes() {
        assertEqualHashCodes(aml(), aml());
        // The same must hold once the documents are wrapped in create requests that share one
        // content id.
        assertEqualHashCodes(new CreateDocument<AmlDocument>().contentId("c1").metadata(aml()),
                new CreateDocument<AmlDocument>().contentId("c1").metadata(aml()));
    }
}
