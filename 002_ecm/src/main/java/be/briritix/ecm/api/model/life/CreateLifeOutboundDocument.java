/*
 * Wraps a LifeOutboundDocument as the metadata of a create request, and maps the request as a JAXB
 * root element so it can be bound to XML.
 */
package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Create document for Life outbound documents
 *
 */
@XmlRootElement
public class CreateLifeOutboundDocument extends CreateDocument<LifeOutboundDocument> {

    @Override
    @XmlElement
    public LifeOutboundDocument getMetadata() {
        return super.getMetadata();
    }
}
